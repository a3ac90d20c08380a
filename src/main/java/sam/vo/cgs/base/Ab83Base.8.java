package sam.vo.cgs.base;
import java.util.Date;

import sam.dao.kernel.EntidadeMultitecDAO;
import sam.kernel.exceptions.MultitecRuntimeException;
import sam.types.Decimal;
import sam.types.EntidadeMultitec;
import sam.types.PropriedadeCustom;
import sam.vo.cadastro.Aa19;
import sam.vo.cadastro.Aa45;
import sam.vo.cadastro.Aa46;
import sam.vo.cadastro.Aa47;
import sam.vo.cadastro.Aa49;
import sam.vo.cadastro.Aa601;
import sam.vo.cadastro.Aa62;
import sam.vo.cadastro.Aa65;
import sam.vo.cadastro.Aa66;
import cadastro.Ab19;
import cadastro.Ab20;
import cadastro.Ab83;
import cadastro.Ab94;
import cadastro.Ab96;
import cadastro.Ab97;
import cadastro.Ab98;

/**
 * Base entity holding every mapped column of the Ab83 record. It supports lazy loading: an
 * instance may hold only its id until loadLazy fills the remaining fields from the database via
 * ormDuplicarLazy.
 */
public abstract class Ab83Base extends EntidadeMultitec {

    /**
     * Identifier of the record. It is the value that loadLazy passes, through getValorId, to look
     * up the full row.
     */
    protected Long ab83id;

    protected Integer ab83versao;

    protected Aa65 aa65ByAb83empresa;

    protected String ab83codigo;

    protected String ab83nome;

    protected String ab83codaux;

    protected Aa19 aa19;

    protected String ab83endereco;

    protected String ab83complem;

    protected String ab83numero;

    protected String ab83bairro;

    protected Aa601 aa601ByAb83municipio;

    protected Aa66 aa66ByAb83pais;

    protected Aa62 aa62ByAb83cep;

    protected Integer ab83cp;

    protected String ab83ddd1;

    protected String ab83fone1;

    protected String ab83ddd2;

    protected String ab83fone2;

    protected String ab83email;

    protected String ab83pai;

    protected String ab83mae;

    /**
     * Date columns hold java.util.Date references, which can be changed in place. Because
     * ormDuplicarLazy copies the reference, these objects are shared with the instance they were
     * copied from.
     */
    protected Date ab83nasc;

    protected String ab83nat;

    protected Ab19 ab19ByAb83nac;

    protected Integer ab83tiponac;

    protected Aa66 aa66ByAb83paisorigem;

    protected Date ab83dtcheg;

    protected Aa66 aa66ByAb83paisnasc;

    protected Aa601 aa601ByAb83munnasc;

    protected Integer ab83clasestrang;

    protected String ab83portnat;

    protected Date ab83dtnat;

    protected Integer ab83conjbras;

    protected Integer ab83filhobras;

    protected Aa46 aa46;

    protected Aa49 aa49;

    protected Integer ab83deffisico;

    protected Integer ab83defvisual;

    protected Integer ab83defauditivo;

    protected Integer ab83defmental;

    protected Integer ab83defintelecto;

    protected Integer ab83defreabil;

    protected Integer ab83defcota;

    protected String ab83defobs;

    protected Integer ab83sexo;

    protected Aa47 aa47;

    protected String ab83cpf;

    protected String ab83rg;

    protected Date ab83rgexped;

    protected String ab83rgee;

    protected String ab83rgoe;

    protected String ab83rgoecod;

    protected String ab83rcomp;

    protected String ab83nit;

    protected Date ab83dtnit;

    protected String ab83habprof;

    protected String ab83crnome;

    protected String ab83crsigla;

    protected String ab83crnr;

    protected String ab83crrr;

    protected Date ab83crdtexped;

    protected Date ab83crdtvalid;

    protected String ab83ctpsnum;

    protected String ab83ctpsserie;

    protected String ab83ctpsee;

    protected Date ab83ctpsdtemis;

    protected String ab83cnh;

    protected String ab83cnhcat;

    protected Date ab83cnhdtvcto;

    protected Date ab83cnhdtexped;

    protected String ab83cnhuf;

    protected Date ab83cnhprihab;

    protected String ab83tenum;

    protected String ab83tezona;

    protected String ab83tesecao;

    protected String ab83evisto;

    protected Date ab83evaliv;

    protected Date ab83evalidctps;

    protected String ab83rnenum;

    protected String ab83rneoe;

    protected Date ab83rnedtexped;

    protected Integer ab83recapos;

    protected Integer ab83regparc;

    protected Integer ab83jortipo;

    protected String ab83jordescr;

    protected Integer ab83primempr;

    protected Date ab83dtalt;

    protected String ab83justalt;

    protected String ab83eacateg;

    protected String ab83motexame;

    protected Date ab83motdtexame;

    protected String ab83motlab;

    protected String ab83motuf;

    protected String ab83motcrm;

    protected Integer ab83motdesldir;

    protected Integer ab83tipo;

    protected Aa601 aa601ByAb83munlocaltrab;

    protected Ab20 ab20;

    protected Date ab83dtadmis;

    protected Integer ab83segdesemp;

    protected Date ab83dttransf;

    protected Aa45 aa45;

    protected Integer ab83indadmis;

    protected Integer ab83natativ;

    protected Integer ab83regjor;

    protected Date ab83dtapos;

    protected Integer ab83hs;

    protected Ab98 ab98;

    protected Integer ab83salfv;

    protected String ab83saldescr;

    /**
     * Monetary and rate columns use the project's Decimal type rather than a primitive, so a
     * missing value stays null instead of becoming zero.
     */
    protected Decimal ab83salvlr;

    protected Integer ab83saltipo;

    protected Integer ab83tpprev;

    protected Integer ab83vt0;

    protected Integer ab83vt1;

    protected Integer ab83vt2;

    protected Integer ab83vt3;

    protected Integer ab83vt4;

    protected Integer ab83dvt;

    protected Integer ab83mesdtbase;

    protected Decimal ab83txconf;

    protected Ab96 ab96ByAb83sindass1;

    protected Ab96 ab96ByAb83sindass2;

    protected Ab96 ab96ByAb83sindsindical;

    protected Ab96 ab96ByAb83sindassist;

    protected Ab96 ab96ByAb83sindconfed;

    protected Integer ab83tsind;

    protected Integer ab83cs;

    protected Ab97 ab97;

    protected Date ab83dttmpserv;

    protected Integer ab83ci;

    protected Ab94 ab94;

    protected Date ab83dtres;

    protected Date ab83dtpgres;

    protected String ab83saque;

    protected String ab83homol;

    protected Date ab83dthomol;

    /**
     * Replaces this placeholder's state with the stored record for the same class and id. The
     * fetched row must exist, or the call fails. Any failure reaches the caller as a
     * MultitecRuntimeException with the underlying error as its cause.
     */
    private void loadLazy() {
        try {
            // The lookup uses the runtime class, not Ab83Base. For a subclass instance the DAO is
            // asked for that subclass, and the returned object must still cast to Ab83 in
            // ormDuplicarLazy.
            EntidadeMultitec instancia = new EntidadeMultitecDAO().getInstancia(this.getClass(), getValorId());
            // A null result means no row matched the id. It is rejected here so that
            // ormDuplicarLazy never receives null, which it would dereference on its first field
            // copy.
            if (instancia == null) {
                throw new MultitecRuntimeException(
                        "Registro Lazy n\u00e3o localizado no Banco de Dados. Classe " + getClass().getSimpleName() + " Id: " + getValorId() + "");
            }
            ormDuplicarLazy(instancia);
            // The flag is cleared only after every field has been copied. If the lookup or the
            // copy throws, the object stays lazy and a later access can try the load again,
            // instead of treating half-copied fields as loaded.
            isLazy = false;
        } catch (Exception e) {
            // This catch also wraps the not-found exception thrown just above. A missing record
            // therefore shows up as "Erro ao carregar registro Lazy." with the not-found message
            // in its cause, not as the top-level message.
            throw new MultitecRuntimeException("Erro ao carregar registro Lazy.", e);
        }
    }

    /**
     * Este m\u00e9todo, tr\u00e1s como par\u00e2metro, uma entidade como a entidade atual que foi carregada lazy por
     * demonstrar a necessidade de ser preenchida no banco que ap\u00f3s o 1\u00ba acesso por um campo que n\u00e3o o identify,
     * iniciar\u00e1 o preenchimento dos demais campos da classe entidade com base no registro buscado.
     * 
     * @param instancia
     *            Registro Lazy Recuperado
     */
    @Override
    public void ormDuplicarLazy(EntidadeMultitec instancia) {
        // The cast throws ClassCastException if the instance passed in is not an Ab83. Callers
        // must pass an entity of this same type, as loadLazy does by querying with getClass().
        Ab83 mEnt = (Ab83) instancia;
        // Every assignment below copies a field value or an object reference, not a deep copy.
        // Related entities such as Aa65, Aa601, Ab96 and the Date and Decimal values end up shared
        // between this object and the fetched instance. Changing one of those objects through
        // either holder changes it for both.
        this.ab83id = mEnt.ab83id;
        // The version is copied along with the data, so this object carries the same version as
        // the stored row it was filled from.
        this.ab83versao = mEnt.ab83versao;
        // Reference fields named "By" plus a column, such as aa65ByAb83empresa, keep one link per
        // column. Several of them point at the same type, for example the three Aa66 fields and
        // the five Ab96 fields. Each must be copied from its own counterpart and not from a
        // sibling of the same type.
        this.aa65ByAb83empresa = mEnt.aa65ByAb83empresa;
        this.ab83codigo = mEnt.ab83codigo;
        this.ab83nome = mEnt.ab83nome;
        this.ab83codaux = mEnt.ab83codaux;
        this.aa19 = mEnt.aa19;
        this.ab83endereco = mEnt.ab83endereco;
        this.ab83complem = mEnt.ab83complem;
        this.ab83numero = mEnt.ab83numero;
        this.ab83bairro = mEnt.ab83bairro;
        this.aa601ByAb83municipio = mEnt.aa601ByAb83municipio;
        this.aa66ByAb83pais = mEnt.aa66ByAb83pais;
        this.aa62ByAb83cep = mEnt.aa62ByAb83cep;
        this.ab83cp = mEnt.ab83cp;
        this.ab83ddd1 = mEnt.ab83ddd1;
        this.ab83fone1 = mEnt.ab83fone1;
        this.ab83ddd2 = mEnt.ab83ddd2;
        this.ab83fone2 = mEnt.ab83fone2;
        this.ab83email = mEnt.ab83email;
        this.ab83pai = mEnt.ab83pai;
        this.ab83mae = mEnt.ab83mae;
        this.ab83nasc = mEnt.ab83nasc;
        this.ab83nat = mEnt.ab83nat;
        this.ab19ByAb83nac = mEnt.ab19ByAb83nac;
        this.ab83tiponac = mEnt.ab83tiponac;
        this.aa66ByAb83paisorigem = mEnt.aa66ByAb83paisorigem;
        this.ab83dtcheg = mEnt.ab83dtcheg;
        this.aa66ByAb83paisnasc = mEnt.aa66ByAb83paisnasc;
        this.aa601ByAb83munnasc = mEnt.aa601ByAb83munnasc;
        this.ab83clasestrang = mEnt.ab83clasestrang;
        this.ab83portnat = mEnt.ab83portnat;
        this.ab83dtnat = mEnt.ab83dtnat;
        this.ab83conjbras = mEnt.ab83conjbras;
        this.ab83filhobras = mEnt.ab83filhobras;
        this.aa46 = mEnt.aa46;
        this.aa49 = mEnt.aa49;
        this.ab83deffisico = mEnt.ab83deffisico;
        this.ab83defvisual = mEnt.ab83defvisual;
        this.ab83defauditivo = mEnt.ab83defauditivo;
        this.ab83defmental = mEnt.ab83defmental;
        this.ab83defintelecto = mEnt.ab83defintelecto;
        this.ab83defreabil = mEnt.ab83defreabil;
        this.ab83defcota = mEnt.ab83defcota;
        this.ab83defobs = mEnt.ab83defobs;
        this.ab83sexo = mEnt.ab83sexo;
        this.aa47 = mEnt.aa47;
        this.ab83cpf = mEnt.ab83cpf;
        this.ab83rg = mEnt.ab83rg;
        this.ab83rgexped = mEnt.ab83rgexped;
        this.ab83rgee = mEnt.ab83rgee;
        this.ab83rgoe = mEnt.ab83rgoe;
        this.ab83rgoecod = mEnt.ab83rgoecod;
        this.ab83rcomp = mEnt.ab83rcomp;
        this.ab83nit = mEnt.ab83nit;
        this.ab83dtnit = mEnt.ab83dtnit;
        this.ab83habprof = mEnt.ab83habprof;
        this.ab83crnome = mEnt.ab83crnome;
        this.ab83crsigla = mEnt.ab83crsigla;
        this.ab83crnr = mEnt.ab83crnr;
        this.ab83crrr = mEnt.ab83crrr;
        this.ab83crdtexped = mEnt.ab83crdtexped;
        this.ab83crdtvalid = mEnt.ab83crdtvalid;
        this.ab83ctpsnum = mEnt.ab83ctpsnum;
        this.ab83ctpsserie = mEnt.ab83ctpsserie;
        this.ab83ctpsee = mEnt.ab83ctpsee;
        this.ab83ctpsdtemis = mEnt.ab83ctpsdtemis;
        this.ab83cnh = mEnt.ab83cnh;
        this.ab83cnhcat = mEnt.ab83cnhcat;
        this.ab83cnhdtvcto = mEnt.ab83cnhdtvcto;
        this.ab83cnhdtexped = mEnt.ab83cnhdtexped;
        this.ab83cnhuf = mEnt.ab83cnhuf;
        this.ab83cnhprihab = mEnt.ab83cnhprihab;
        this.ab83tenum = mEnt.ab83tenum;
        this.ab83tezona = mEnt.ab83tezona;
        this.ab83tesecao = mEnt.ab83tesecao;
        this.ab83evisto = mEnt.ab83evisto;
        this.ab83evaliv = mEnt.ab83evaliv;
        this.ab83evalidctps = mEnt.ab83evalidctps;
        this.ab83rnenum = mEnt.ab83rnenum;
        this.ab83rneoe = mEnt.ab83rneoe;
        this.ab83rnedtexped = mEnt.ab83rnedtexped;
        this.ab83recapos = mEnt.ab83recapos;
        this.ab83regparc = mEnt.ab83regparc;
        this.ab83jortipo = mEnt.ab83jortipo;
        this.ab83jordescr = mEnt.ab83jordescr;
        this.ab83primempr = mEnt.ab83primempr;
        this.ab83dtalt = mEnt.ab83dtalt;
        this.ab83justalt = mEnt.ab83justalt;
        this.ab83eacateg = mEnt.ab83eacateg;
        this.ab83motexame = mEnt.ab83motexame;
        this.ab83motdtexame = mEnt.ab83motdtexame;
        this.ab83motlab = mEnt.ab83motlab;
        this.ab83motuf = mEnt.ab83motuf;
        this.ab83motcrm = mEnt.ab83motcrm;
        this.ab83motdesldir = mEnt.ab83motdesldir;
        this.ab83tipo = mEnt.ab83tipo;
        this.aa601ByAb83munlocaltrab = mEnt.aa601ByAb83munlocaltrab;
        this.ab20 = mEnt.ab20;
        this.ab83dtadmis = mEnt.ab83dtadmis;
        this.ab83segdesemp = mEnt.ab83segdesemp;
        this.ab83dttransf = mEnt.ab83dttransf;
        this.aa45 = mEnt.aa45;
        this.ab83indadmis = mEnt.ab83indadmis;
        this.ab83natativ = mEnt.ab83natativ;
        this.ab83regjor = mEnt.ab83regjor;
        this.ab83dtapos = mEnt.ab83dtapos;
        this.ab83hs = mEnt.ab83hs;
        this.ab98 = mEnt.ab98;
        this.ab83salfv = mEnt.ab83salfv;
        this.ab83saldescr = mEnt.ab83saldescr;
        this.ab83salvlr = mEnt.ab83salvlr;
        this.ab83saltipo = mEnt.ab83saltipo;
        this.ab83tpprev = mEnt.ab83tpprev;
        this.ab83vt0 = mEnt.ab83vt0;
        this.ab83vt1 = mEnt.ab83vt1;
        this.ab83vt2 = mEnt.ab83vt2;
        this.ab83vt3 = mEnt.ab83vt3;
        this.ab83vt4 = mEnt.ab83vt4;
        this.ab83dvt = mEnt.ab83dvt;
        this.ab83mesdtbase = mEnt.ab83mesdtbase;
        this.ab83txconf = mEnt.ab83txconf;
        this.ab96ByAb83sindass1 = mEnt.ab96ByAb83sindass1;
        this.ab96ByAb83sindass2 = mEnt.ab96ByAb83sindass2;
        this.ab96ByAb83sindsindical = mEnt.ab96ByAb83sindsindical;
        this.ab96ByAb83sindassist = mEnt.ab96ByAb83sindassist;
        this.ab96ByAb83sindconfed = mEnt.ab96ByAb83sindconfed;
        this.ab83tsind = mEnt.ab83tsind;
        this.ab83cs = mEnt.ab83cs;
        this.ab97 = mEnt.ab97;
        this.ab83dttmpserv = mEnt.ab83dttmpserv;
        this.ab83ci = mEnt.ab83ci;
        this.ab94 = mEnt.ab94;
        this.ab83dtres = mEnt.ab83dtres;
        this.ab83dtpgres = mEnt.ab83dtpgres;
        this.ab83saque = mEnt.ab83saque;
        this.ab83homol = mEnt.ab83homol;
        this.ab83dthomol = mEnt.ab83dthomol;
        // From here the copy continues with fields held in this hierarchy that are not declared in
        // the list above. The statement list must stay in step with every field of Ab83, or an
        // unlisted field keeps its placeholder value after the lazy load.
        this.ab83dtprojres = mEnt.ab83dtprojres;
        this.ab88 = mEnt.ab88;
        this.ab83sca = mEnt.ab83sca;
        this.ab89 = mEnt.ab89;
        this.ab83aplichor = mEnt.ab83aplichor;
        this.ab83tphor = mEnt.ab83tphor;
        this.ab83hc = mEnt.ab83hc;
        this.ab83hd = mEnt.ab83hd;
        this.ab83sdofgts = mEnt.ab83sdofgts;
        this.ab83contafgts = mEnt.ab83contafgts;
        this.ab83txfgts = mEnt.ab83txfgts;
        this.ab83txsat = mEnt.ab83txsat;
        this.ab83revez = mEnt.ab83revez;
        this.ab83contribinss = mEnt.ab83contribinss;
        this.ab83txempr = mEnt.ab83txempr;
        this.ab83txauton = mEnt.ab83txauton;
        this.ab83txterc = mEnt.ab83txterc;
        this.ab83txfrete = mEnt.ab83txfrete;
        this.ab19ByAb83vincemp = mEnt.ab19ByAb83vincemp;
        this.aa44 = mEnt.aa44;
        this.ab19ByAb83oco = mEnt.ab19ByAb83oco;
        this.ab83dtic = mEnt.ab83dtic;
        this.ab83dtfc = mEnt.ab83dtfc;
        this.ab83ut = mEnt.ab83ut;
        this.ab19ByAb83cr = mEnt.ab19ByAb83cr;
        this.ab19ByAb83tsrais = mEnt.ab19ByAb83tsrais;
        this.ab19ByAb83admisrais = mEnt.ab19ByAb83admisrais;
        this.ab83aprendiz = mEnt.ab83aprendiz;
        this.ab83estagiario = mEnt.ab83estagiario;
        this.ab83estnat = mEnt.ab83estnat;
        this.ab83estnivel = mEnt.ab83estnivel;
        this.ab83estareaatu = mEnt.ab83estareaatu;
        this.ab83estapolseg = mEnt.ab83estapolseg;
        this.ab83estvlrbolsa = mEnt.ab83estvlrbolsa;
        this.ab83estdtterm = mEnt.ab83estdtterm;
        this.ab83estcpfsup = mEnt.ab83estcpfsup;
        this.ab83estnomesup = mEnt.ab83estnomesup;
        this.ab83ieecnpj = mEnt.ab83ieecnpj;
        this.ab83ieenome = mEnt.ab83ieenome;
        this.ab83ieeendereco = mEnt.ab83ieeendereco;
        this.ab83ieenumero = mEnt.ab83ieenumero;
        this.ab83ieebairro = mEnt.ab83ieebairro;
        this.aa62ByAb83ieecep = mEnt.aa62ByAb83ieecep;
        this.aa601ByAb83ieemunicipio = mEnt.aa601ByAb83ieemunicipio;
        this.ab83aiecnpj = mEnt.ab83aiecnpj;
        this.ab83aienome = mEnt.ab83aienome;
        this.ab83aieendereco = mEnt.ab83aieendereco;
        this.ab83aienumero = mEnt.ab83aienumero;
        this.ab83aiebairro = mEnt.ab83aiebairro;
        this.aa62ByAb83aiecep = mEnt.aa62ByAb83aiecep;
        this.aa601ByAb83aiemunicipio = mEnt.aa601ByAb83aiemunicipio;
        this.ab83cipa = mEnt.ab83cipa;
        this.ab83dtmolestia = mEnt.ab83dtmolestia;
        this.ab83dtexmedico = mEnt.ab83dtexmedico;
        this.ab83pat = mEnt.ab83pat;
        this.ab83alvara = mEnt.ab83alvara;
        this.ab45 = mEnt.ab45;
        this.ab83conta = mEnt.ab83conta;
        this.ab83digcta = mEnt.ab83digcta;
        this.ab83agencia = mEnt.ab83agencia;
        this.ab83digagencia = mEnt.ab83digagencia;
        this.ab19ByAb83tpcontrato = mEnt.ab19ByAb83tpcontrato;
        this.ab83pares = mEnt.ab83pares;
        this.ab83pafgts = mEnt.ab83pafgts;
        this.ab83str0 = mEnt.ab83str0;
        this.ab83str1 = mEnt.ab83str1;
        this.ab83str2 = mEnt.ab83str2;
        this.ab83str3 = mEnt.ab83str3;
        this.ab83str4 = mEnt.ab83str4;
        this.ab83data0 = mEnt.ab83data0;
        this.ab83data1 = mEnt.ab83data1;
        this.ab83data2 = mEnt.ab83data2;
        this.ab83data3 = mEnt.ab83data3;
        this.ab83data4 = mEnt.ab83data4;
        this.ab83vlr0 = mEnt.ab83vlr0;
        this.ab83vlr1 = mEnt.ab83vlr1;
        this.ab83vlr2 = mEnt.ab83vlr2;
        this.ab83vlr3 = mEnt.ab83vlr3;
        this.ab83vlr4 = mEnt.ab83vlr4;
        this.ab83vlr5 = mEnt.ab83vlr5;
        this.ab83vlr6 = mEnt.ab83vlr6;
        this.ab83vlr7 = mEnt.ab83vlr7;
        this.ab83vlr8 = mEnt.ab83vlr8;
        this.ab83vlr9 = mEnt.ab83vlr9;
        this.ab83vlr10 = mEnt.ab83vlr10;
        this.ab83vlr11 = mEnt.ab83vlr11;
        this.ab83vlr12 = mEnt.ab83vlr12;
        this.ab83vlr13 = mEnt.ab83vlr13;
        this.ab83vlr14 = mEnt.ab83vlr14;
        this.aa65ByAb83emporigem = mEnt.aa65ByAb83emporigem;
        this.ab83eacnpj = mEnt.ab83eacnpj;
        this.ab83eamatric = mEnt.ab83eamatric;
        this.ab83eaadmis = mEnt.ab83eaadmis;
        this.ab83eecnpj = mEnt.ab83eecnpj;
        this.ab83obscad = mEnt.ab83obscad;
        this.ab83obstrab = mEnt.ab83obstrab;
        this.ab83foto = mEnt.ab83foto;
        this.ab83esdti = mEnt.ab83esdti;
        this.ab83du = mEnt.ab83du;
        this.ab83nv = mEnt.ab83nv;
        this.ab831s = mEnt.ab831s;
        this.ab832s = mEnt.ab832s;
        this.ab833s = mEnt.ab833s;
        this.ab834s = mEnt.ab834s;
        // The order of the final field copies does not matter. Each statement writes a distinct
        // field and none reads another field of this object.
        this.ab836s = mEnt.ab836s;
        this.ab835s = mEnt.ab835s;

        // Custom properties are handled separately from the fixed columns above and only after
        // them. A null array means the class has no custom properties, and the loop is skipped.
        PropriedadeCustom[] pc = super.getCustomFields(this.getClass());
        if (pc != null) {
            for (int i = 0; i < pc.length; i++) {
                // Each custom property is written back with the value this object currently
                // returns for the same name, passing false as the third argument. The value is
                // read from this object, not from the fetched instance, so this step reapplies
                // existing custom values rather than copying them from the record.
                setCustomFieldValue(pc[i].getNome(), getCustomFieldValue(pc[i].getNome()), false);
            }
        }
    }

}
