package sam.vo.cgs.base;

import java.util.Date;

import sam.types.Decimal;
import sam.types.EntidadeMultitec;
import sam.types.PropriedadeCustom;
import sam.vo.cadastro.Aa601;
import sam.vo.cadastro.Aa62;
import sam.vo.cadastro.Aa64;
import sam.vo.cadastro.Aa65;
import sam.vo.cadastro.Aa80;
import cadastro.Ab02;
import cadastro.Ab15;
import cadastro.Ab18;
import cadastro.Ab19;
import cadastro.Ab31;
import cadastro.Ab33;
import cadastro.Ab45;
import cadastro.Ab60;
import cadastro.Ab80;

/**
 * Base entity for Ab80. It holds the persisted columns and relations and supports lazy loading: a
 * stub that carries only its id is filled from the database on demand through loadLazy.
 */
public abstract class Ab80Base extends EntidadeMultitec  {

	protected java.lang.Long ab80id;
	protected java.lang.Integer ab80versao;
	protected Aa65 aa65;
	protected Aa80 aa80;
	protected java.lang.String ab80codigo;
	protected java.lang.String ab80codaux;
	protected java.lang.String ab80codrel;
	protected java.util.Date ab80dtirel;
	protected java.util.Date ab80dtfrel;
	protected Ab19 ab19ByAb80tipo;
	protected Ab19 ab19ByAb80regtrib;
	protected java.lang.Integer ab80opcartaosat;
	protected java.lang.String ab80opcartaonfce;
	protected java.lang.Integer ab80nfexml;
	protected java.lang.Integer ab80nfedanfe;
	protected java.lang.Integer ab80b2b;
	protected java.util.Date ab80cpvda;
	protected java.util.Date ab80cuvda;
	protected sam.types.Decimal ab80cmvda;
	protected java.lang.Integer ab80cnfvda;
	protected java.util.Date ab80cdtvda;
	protected Ab02 ab02ByAb80cport;
	protected Ab19 ab19ByAb80coper;
	protected Ab18 ab18ByAb80cpcd;
	protected Ab31 ab31ByAb80ccondpagto;
	protected Ab60 ab60ByAb80ctabpreco;
	protected Ab15 ab15ByAb80cviapgto;
	protected Ab19 ab19ByAb80cramo;
	protected Ab80 ab80ByAb80cdespacho;
	protected Ab80 ab80ByAb80credespacho;
	protected java.lang.Integer ab80cdespfrete;
	protected java.lang.Integer ab80cmodfrete;
	protected java.lang.Integer ab80cdespfretered;
	protected java.lang.String ab80cabc;
	protected java.lang.Integer ab80ctitvenc;
	protected sam.types.Decimal ab80cdesctxcond;
	protected java.lang.Integer ab80cdescdias;
	protected java.lang.Integer ab80cdescdtbase;
	protected sam.types.Decimal ab80cdesctxincond;
	protected Ab33 ab33;
	protected Ab45 ab45;
	protected java.lang.String ab80cmsg0;
	protected java.lang.Integer ab80ccod0;
	protected Ab19 ab19ByAb80cmsg1;
	protected java.lang.Integer ab80ccod1;
	protected Ab19 ab19ByAb80cmsg2;
	protected java.lang.Integer ab80ccod2;
	protected Ab19 ab19ByAb80cmsg3;
	protected java.lang.Integer ab80ccod3;
	protected Ab19 ab19ByAb80cmsg4;
	protected java.lang.Integer ab80ccod4;
	protected java.lang.String ab80cstr0;
	protected java.lang.String ab80cstr1;
	protected java.lang.String ab80cstr2;
	protected java.lang.String ab80cstr3;
	protected java.lang.String ab80cstr4;
	protected sam.types.Decimal ab80cvlr0;
	protected sam.types.Decimal ab80cvlr1;
	protected sam.types.Decimal ab80cvlr2;
	protected sam.types.Decimal ab80cvlr3;
	protected sam.types.Decimal ab80cvlr4;
	protected java.lang.Integer ab80cchk0;
	protected java.lang.Integer ab80cchk1;
	protected java.lang.Integer ab80cchk2;
	protected java.lang.Integer ab80cchk3;
	protected java.lang.Integer ab80cchk4;
	protected Ab80 ab80ByAb80crep0;
	protected Ab80 ab80ByAb80crep1;
	protected Ab80 ab80ByAb80crep2;
	protected Ab80 ab80ByAb80crep3;
	protected Ab80 ab80ByAb80crep4;
	protected sam.types.Decimal ab80ctxcom0;
	protected sam.types.Decimal ab80ctxcom1;
	protected sam.types.Decimal ab80ctxcom2;
	protected sam.types.Decimal ab80ctxcom3;
	protected sam.types.Decimal ab80ctxcom4;
	protected sam.types.Decimal ab80clcvalor;
	protected java.util.Date ab80clcdata;
	protected java.util.Date ab80clcvcto;
	protected java.lang.String ab80clcobs;
	protected Aa62 aa62ByAb80cccep;
	protected java.lang.String ab80ccendereco;
	protected java.lang.String ab80cccomplem;
	protected java.lang.String ab80ccnumero;
	protected java.lang.String ab80ccbairro;
	protected Aa601 aa601ByAb80ccmunicipio;
	protected Integer ab80cccp;
	protected Aa62 aa62ByAb80cccepcp;
	protected java.lang.String ab80ccean;
	protected java.lang.String ab80ccobs;
	protected java.lang.String ab80ccemail;
	protected Aa62 aa62ByAb80cecep;
	protected java.lang.String ab80ceendereco;
	protected java.lang.String ab80cecomplem;
	protected java.lang.String ab80cenumero;
	protected java.lang.String ab80cebairro;
	protected Aa601 aa601ByAb80cemunicipio;
	protected Aa64 aa64;
	protected java.lang.Integer ab80cecp;
	protected Aa62 aa62ByAb80cecepcp;
	protected java.lang.String ab80ceean;
	protected java.lang.String ab80ceobs;
	protected java.lang.Integer ab80ceti;
	protected java.lang.String ab80ceni;
	protected java.lang.String ab80ceie;
	protected java.lang.String ab80cniautnfe0;
	protected java.lang.String ab80cniautnfe1;
	protected java.lang.String ab80cniautnfe2;
	protected Date ab80fpcpra;
	protected java.util.Date ab80fucpra;
	protected Decimal ab80fmcpra;
	protected java.lang.Integer ab80fnfcpra;
	protected java.util.Date ab80fdtcpra;
	protected Ab02 ab02ByAb80fport;
	protected Ab19 ab19ByAb80foper;
	protected Ab18 ab18ByAb80fpcd;
	protected Ab31 ab31ByAb80fcondpagto;
	protected Ab60 ab60ByAb80ftabpreco;
	protected java.lang.Integer ab80fdespfrete;

	

	/**
	 * Fills a lazy stub from the database. It fetches a full instance with the same class and id
	 * and copies its state into this object, so existing references to this object see the loaded
	 * data.
	 */
	private void loadLazy() {
		try {
			// The lookup uses the runtime class rather than Ab80Base, so a subclass reloads as its
			// own type with the id this stub already holds.
			EntidadeMultitec clasEntidadeAux = new sam.dao.kernel.EntidadeMultitecDAO().getInstancia(this.getClass(), this.getValorId());
			// A null lookup means no row exists for this class and id. The class name and id are
			// put in the message so the missing record can be identified.
			if(clasEntidadeAux == null) throw new sam.kernel.exceptions.MultitecRuntimeException("Registro Lazy não localizado no Banco de Dados. "
					+ "Classe " + this.getClass().getSimpleName() + " Id: " + this.getValorId()+"");
			
			// isLazy is cleared only after every field has been copied, so a failed load leaves
			// the entity still marked lazy and a later access can try again.
			this.ormDuplicarLazy(clasEntidadeAux);
			isLazy = false;
		} catch (Exception e) {
			// Every failure, including the not-found exception thrown just above, is wrapped again
			// here, so callers see this message with the original exception as its cause.
			throw new sam.kernel.exceptions.MultitecRuntimeException("Erro ao carregar registro Lazy.", e);
		}
	}

	
	@Override
	public void ormDuplicarLazy(EntidadeMultitec v) {
		// The cast throws ClassCastException if v is not an Ab80. Callers must pass an instance of
		// the same entity type.
		Ab80 valor = (Ab80) v;
		// The id and version are copied first along with the data, so this object takes on the
		// identity and optimistic-lock version of the loaded row.
		this.ab80id = valor.ab80id;
		this.ab80versao = valor.ab80versao;
		this.aa65 = valor.aa65;
		this.aa80 = valor.aa80;
		this.ab80codigo = valor.ab80codigo;
		this.ab80codaux = valor.ab80codaux;
		this.ab80codrel = valor.ab80codrel;
		this.ab80dtirel = valor.ab80dtirel;
		this.ab80dtfrel = valor.ab80dtfrel;
		this.ab19ByAb80tipo = valor.ab19ByAb80tipo;
		this.ab19ByAb80regtrib = valor.ab19ByAb80regtrib;
		this.ab80opcartaosat = valor.ab80opcartaosat;
		this.ab80opcartaonfce = valor.ab80opcartaonfce;
		this.ab80nfexml = valor.ab80nfexml;
		this.ab80nfedanfe = valor.ab80nfedanfe;
		this.ab80b2b = valor.ab80b2b;
		this.ab80cpvda = valor.ab80cpvda;
		this.ab80cuvda = valor.ab80cuvda;
		this.ab80cmvda = valor.ab80cmvda;
		this.ab80cnfvda = valor.ab80cnfvda;
		this.ab80cdtvda = valor.ab80cdtvda;
		this.ab02ByAb80cport = valor.ab02ByAb80cport;
		this.ab19ByAb80coper = valor.ab19ByAb80coper;
		this.ab18ByAb80cpcd = valor.ab18ByAb80cpcd;
		this.ab31ByAb80ccondpagto = valor.ab31ByAb80ccondpagto;
		this.ab60ByAb80ctabpreco = valor.ab60ByAb80ctabpreco;
		this.ab15ByAb80cviapgto = valor.ab15ByAb80cviapgto;
		this.ab19ByAb80cramo = valor.ab19ByAb80cramo;
		// These relations point back to Ab80 itself. Copying the reference does not load the
		// related record, which may still be a lazy stub of its own.
		this.ab80ByAb80cdespacho = valor.ab80ByAb80cdespacho;
		this.ab80ByAb80credespacho = valor.ab80ByAb80credespacho;
		this.ab80cdespfrete = valor.ab80cdespfrete;
		this.ab80cmodfrete = valor.ab80cmodfrete;
		this.ab80cdespfretered = valor.ab80cdespfretered;
		this.ab80cabc = valor.ab80cabc;
		this.ab80ctitvenc = valor.ab80ctitvenc;
		this.ab80cdesctxcond = valor.ab80cdesctxcond;
		this.ab80cdescdias = valor.ab80cdescdias;
		this.ab80cdescdtbase = valor.ab80cdescdtbase;
		this.ab80cdesctxincond = valor.ab80cdesctxincond;
		this.ab33 = valor.ab33;
		this.ab45 = valor.ab45;
		this.ab80cmsg0 = valor.ab80cmsg0;
		this.ab80ccod0 = valor.ab80ccod0;
		this.ab19ByAb80cmsg1 = valor.ab19ByAb80cmsg1;
		this.ab80ccod1 = valor.ab80ccod1;
		this.ab19ByAb80cmsg2 = valor.ab19ByAb80cmsg2;
		this.ab80ccod2 = valor.ab80ccod2;
		this.ab19ByAb80cmsg3 = valor.ab19ByAb80cmsg3;
		this.ab80ccod3 = valor.ab80ccod3;
		this.ab19ByAb80cmsg4 = valor.ab19ByAb80cmsg4;
		this.ab80ccod4 = valor.ab80ccod4;
		this.ab80cstr0 = valor.ab80cstr0;
		this.ab80cstr1 = valor.ab80cstr1;
		this.ab80cstr2 = valor.ab80cstr2;
		this.ab80cstr3 = valor.ab80cstr3;
		this.ab80cstr4 = valor.ab80cstr4;
		this.ab80cvlr0 = valor.ab80cvlr0;
		this.ab80cvlr1 = valor.ab80cvlr1;
		this.ab80cvlr2 = valor.ab80cvlr2;
		this.ab80cvlr3 = valor.ab80cvlr3;
		this.ab80cvlr4 = valor.ab80cvlr4;
		this.ab80cchk0 = valor.ab80cchk0;
		this.ab80cchk1 = valor.ab80cchk1;
		this.ab80cchk2 = valor.ab80cchk2;
		this.ab80cchk3 = valor.ab80cchk3;
		this.ab80cchk4 = valor.ab80cchk4;
		// The five representative slots (crep0..crep4) line up by index with the commission rates
		// ctxcom0..ctxcom4 below. The two sets of fields must stay paired when either one changes.
		this.ab80ByAb80crep0 = valor.ab80ByAb80crep0;
		this.ab80ByAb80crep1 = valor.ab80ByAb80crep1;
		this.ab80ByAb80crep2 = valor.ab80ByAb80crep2;
		this.ab80ByAb80crep3 = valor.ab80ByAb80crep3;
		this.ab80ByAb80crep4 = valor.ab80ByAb80crep4;
		this.ab80ctxcom0 = valor.ab80ctxcom0;
		this.ab80ctxcom1 = valor.ab80ctxcom1;
		this.ab80ctxcom2 = valor.ab80ctxcom2;
		this.ab80ctxcom3 = valor.ab80ctxcom3;
		this.ab80ctxcom4 = valor.ab80ctxcom4;
		this.ab80clcvalor = valor.ab80clcvalor;
		this.ab80clcdata = valor.ab80clcdata;
		this.ab80clcvcto = valor.ab80clcvcto;
		this.ab80clcobs = valor.ab80clcobs;
		// Two separate address blocks follow, one for cc fields and one for ce fields. Each has
		// its own CEP, municipality and CEP-box references, and they must not be mixed up when
		// copied.
		this.aa62ByAb80cccep = valor.aa62ByAb80cccep;
		this.ab80ccendereco = valor.ab80ccendereco;
		this.ab80cccomplem = valor.ab80cccomplem;
		this.ab80ccnumero = valor.ab80ccnumero;
		this.ab80ccbairro = valor.ab80ccbairro;
		this.aa601ByAb80ccmunicipio = valor.aa601ByAb80ccmunicipio;
		this.ab80cccp = valor.ab80cccp;
		this.aa62ByAb80cccepcp = valor.aa62ByAb80cccepcp;
		this.ab80ccean = valor.ab80ccean;
		this.ab80ccobs = valor.ab80ccobs;
		this.ab80ccemail = valor.ab80ccemail;
		this.aa62ByAb80cecep = valor.aa62ByAb80cecep;
		this.ab80ceendereco = valor.ab80ceendereco;
		this.ab80cecomplem = valor.ab80cecomplem;
		this.ab80cenumero = valor.ab80cenumero;
		this.ab80cebairro = valor.ab80cebairro;
		this.aa601ByAb80cemunicipio = valor.aa601ByAb80cemunicipio;
		this.aa64 = valor.aa64;
		this.ab80cecp = valor.ab80cecp;
		this.aa62ByAb80cecepcp = valor.aa62ByAb80cecepcp;
		this.ab80ceean = valor.ab80ceean;
		this.ab80ceobs = valor.ab80ceobs;
		this.ab80ceti = valor.ab80ceti;
		this.ab80ceni = valor.ab80ceni;
		this.ab80ceie = valor.ab80ceie;
		this.ab80cniautnfe0 = valor.ab80cniautnfe0;
		this.ab80cniautnfe1 = valor.ab80cniautnfe1;
		this.ab80cniautnfe2 = valor.ab80cniautnfe2;
		// The f-prefixed fields mirror the c-prefixed block above field for field. A column added
		// to one block usually needs its counterpart and its assignment here as well.
		this.ab80fpcpra = valor.ab80fpcpra;
		this.ab80fucpra = valor.ab80fucpra;
		this.ab80fmcpra = valor.ab80fmcpra;
		this.ab80fnfcpra = valor.ab80fnfcpra;
		this.ab80fdtcpra = valor.ab80fdtcpra;
		this.ab02ByAb80fport = valor.ab02ByAb80fport;
		this.ab19ByAb80foper = valor.ab19ByAb80foper;
		this.ab18ByAb80fpcd = valor.ab18ByAb80fpcd;
		this.ab31ByAb80fcondpagto = valor.ab31ByAb80fcondpagto;
		this.ab60ByAb80ftabpreco = valor.ab60ByAb80ftabpreco;
		this.ab15ByAb80fviapgto = valor.ab15ByAb80fviapgto;
		this.ab19ByAb80framo = valor.ab19ByAb80framo;
		this.ab80ByAb80fdespacho = valor.ab80ByAb80fdespacho;
		this.ab80ByAb80fredespacho = valor.ab80ByAb80fredespacho;
		this.ab80fdespfrete = valor.ab80fdespfrete;
		this.ab80fmodfrete = valor.ab80fmodfrete;
		this.ab80fdespfretered = valor.ab80fdespfretered;
		this.ab80fabc = valor.ab80fabc;
		this.ab80fusersam = valor.ab80fusersam;
		this.ab80fdesctxcond = valor.ab80fdesctxcond;
		this.ab80fdescdias = valor.ab80fdescdias;
		this.ab80fdescdtbase = valor.ab80fdescdtbase;
		this.ab80fmsg0 = valor.ab80fmsg0;
		this.ab80fcod0 = valor.ab80fcod0;
		this.ab19ByAb80fmsg1 = valor.ab19ByAb80fmsg1;
		this.ab80fcod1 = valor.ab80fcod1;
		this.ab19ByAb80fmsg2 = valor.ab19ByAb80fmsg2;
		this.ab80fcod2 = valor.ab80fcod2;
		this.ab19ByAb80fmsg3 = valor.ab19ByAb80fmsg3;
		this.ab80fcod3 = valor.ab80fcod3;
		this.ab19ByAb80fmsg4 = valor.ab19ByAb80fmsg4;
		this.ab80fcod4 = valor.ab80fcod4;
		this.ab80fstr0 = valor.ab80fstr0;
		this.ab80fstr1 = valor.ab80fstr1;
		this.ab80fstr2 = valor.ab80fstr2;
		this.ab80fstr3 = valor.ab80fstr3;
		this.ab80fstr4 = valor.ab80fstr4;
		this.ab80fvlr0 = valor.ab80fvlr0;
		this.ab80fvlr1 = valor.ab80fvlr1;
		this.ab80fvlr2 = valor.ab80fvlr2;
		this.ab80fvlr3 = valor.ab80fvlr3;
		this.ab80fvlr4 = valor.ab80fvlr4;
		this.ab80fchk0 = valor.ab80fchk0;
		this.ab80fchk1 = valor.ab80fchk1;
		this.ab80fchk2 = valor.ab80fchk2;
		this.ab80fchk3 = valor.ab80fchk3;
		this.ab80fchk4 = valor.ab80fchk4;
		this.ab80fccbanco = valor.ab80fccbanco;
		this.ab80fccag = valor.ab80fccag;
		this.ab80fccdigag = valor.ab80fccdigag;
		this.ab80fcccta = valor.ab80fcccta;
		this.ab80fccdigcta = valor.ab80fccdigcta;
		this.ab80frural = valor.ab80frural;
		this.ab80fempreita = valor.ab80fempreita;
		this.ab80fcno = valor.ab80fcno;
		this.ab80tstr0 = valor.ab80tstr0;
		this.ab80tstr1 = valor.ab80tstr1;
		this.ab80tvlr0 = valor.ab80tvlr0;
		this.ab80tvlr1 = valor.ab80tvlr1;
		this.ab041ByAb80tfcf = valor.ab041ByAb80tfcf;
		this.ab80rstr0 = valor.ab80rstr0;
		this.ab80rstr1 = valor.ab80rstr1;
		this.ab80rvlr0 = valor.ab80rvlr0;
		this.ab80rvlr1 = valor.ab80rvlr1;
		this.ab80ByAb80rsup = valor.ab80ByAb80rsup;
		this.aa30ByAb80ruser = valor.aa30ByAb80ruser;
		this.ab80rdepir = valor.ab80rdepir;
		this.ab80rscctxcom = valor.ab80rscctxcom;
		this.ab041ByAb80rsccfbc = valor.ab041ByAb80rsccfbc;
		this.ab041ByAb80rsccfdoc = valor.ab041ByAb80rsccfdoc;
		this.ab80rsccscf = valor.ab80rsccscf;
		this.ab80rsccsgc = valor.ab80rsccsgc;
		this.ab80rsccmsg = valor.ab80rsccmsg;
		this.ab80rsccpv = valor.ab80rsccpv;
		this.ab80rscclcto = valor.ab80rscclcto;
		this.ab80rsccdtcred = valor.ab80rsccdtcred;
		this.ab80ByAb80ententrega = valor.ab80ByAb80ententrega;
		this.ab80cli = valor.ab80cli;
		this.ab80for = valor.ab80for;
		this.ab80trans = valor.ab80trans;
		this.ab80rep = valor.ab80rep;
		this.aa30ByAb80dn = valor.aa30ByAb80dn;
		// The ab801s..ab806s values are taken over as the same collection objects as v's, not as
		// copies.
		this.ab80di = valor.ab80di;
		this.ab801s = valor.ab801s;
		this.ab802s = valor.ab802s;
		this.ab803s = valor.ab803s;
		this.ab804s = valor.ab804s;
		this.ab805s = valor.ab805s;
		this.ab806s = valor.ab806s;

		// Custom fields are not plain fields, so they are not copied by the assignments above.
		// Each one reported for this class is written back by name through setCustomFieldValue
		// with false as the last argument. A null array means the class has none, and the loop is
		// skipped.
		PropriedadeCustom[] atributosCustomizados = super.getCustomFields(this.getClass());
		if(atributosCustomizados != null)
			for(int i = 0; i < atributosCustomizados.length; i++)
				this.setCustomFieldValue(atributosCustomizados[i].getNome(), this.getCustomFieldValue(atributosCustomizados[i].getNome()), false);
	}
}
