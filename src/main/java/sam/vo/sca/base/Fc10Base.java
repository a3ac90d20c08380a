/*
 * Maps one 79-column database row onto typed fields and back, as an abstract entity on top of
 * EntidadeMultitec. Rows come in through ormQueryCreate, which reads columns by offset into fields
 * and wraps foreign keys in referenced objects. ormGetValores turns the fields back into an array
 * in the same column order as propriedades, reducing each reference to its id. An instance built
 * with lazy set holds only its id until an accessor calls loadLazy, which fetches the full row and
 * copies it in through ormDuplicarLazy. On an entity that has an id, setters report each change
 * through informeAlteracao with the column position plus one. Relation metadata for the 28 single
 * references and the cascading Fc101 collection is built once per instance and looked up by name
 * or by cascade flag.
 */
package sam.vo.sca.base;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Set;

import sam.dao.kernel.EntidadeMultitecDAO;
import sam.kernel.exceptions.MultitecRuntimeException;
import sam.kernel.exceptions.ValidacaoCadastroException;
import sam.types.EmptySet;
import sam.types.EntidadeMultitec;
import sam.types.IResultSetControl;
import sam.types.MultiSQLType;
import sam.types.PersistSet;
import sam.types.PropriedadeCustom;
import sam.types.PropriedadeVO;
import sam.types.Relacionamento;
import sam.vo.cadastro.Aa65;
import sam.vo.cas.base.Aa65Base;
import cadastro.Ab041;
import cadastro.Ab19;
import cadastro.Ab20;
import cadastro.Ab83;
import cadastro.Ab88;
import cadastro.Ab89;
import cadastro.Ab93;
import cadastro.Ab95;
import sam.vo.cgs.base.Ab041Base;
import sam.vo.cgs.base.Ab19Base;
import sam.vo.cgs.base.Ab20Base;
import sam.vo.cgs.base.Ab83Base;
import sam.vo.cgs.base.Ab88Base;
import sam.vo.cgs.base.Ab89Base;
import sam.vo.cgs.base.Ab93Base;
import sam.vo.cgs.base.Ab95Base;
import sam.vo.sca.Fc10;
import sam.vo.sca.Fc101;

/**
 * Representa um objeto Fc10 do tipo VO.
 */
public abstract class Fc10Base extends EntidadeMultitec {

	/**
	 * Objeto que contem o array de propriedades usado nas implementacoes do 'Arquivo VO'.
	 */
        PropriedadeVO[] propriedades = {
		new PropriedadeVO("fc10id",java.sql.Types.BIGINT),
		new PropriedadeVO("fc10versao",java.sql.Types.INTEGER),
		new PropriedadeVO("fc10empresa",java.sql.Types.BIGINT),
		new PropriedadeVO("fc10trab",java.sql.Types.BIGINT),
		new PropriedadeVO("fc10data",java.sql.Types.DATE),
		new PropriedadeVO("fc10ch",java.sql.Types.BIGINT),
		new PropriedadeVO("fc10tdia",java.sql.Types.BIGINT),
		new PropriedadeVO("fc10cc",java.sql.Types.BIGINT),
		new PropriedadeVO("fc10sit",java.sql.Types.INTEGER),
		new PropriedadeVO("fc10ma",java.sql.Types.BIGINT),
		new PropriedadeVO("fc10formula",java.sql.Types.BIGINT),
		new PropriedadeVO("fc10jlch",java.sql.Types.INTEGER),
		new PropriedadeVO("fc10jb",java.sql.Types.INTEGER),
		new PropriedadeVO("fc10vp",java.sql.Types.INTEGER),
		new PropriedadeVO("fc10vn",java.sql.Types.INTEGER),
		new PropriedadeVO("fc10jl",java.sql.Types.INTEGER),
		new PropriedadeVO("fc10div0",java.sql.Types.INTEGER),
		new PropriedadeVO("fc10div1",java.sql.Types.INTEGER),
		new PropriedadeVO("fc10div2",java.sql.Types.INTEGER),
		new PropriedadeVO("fc10div3",java.sql.Types.INTEGER),
		new PropriedadeVO("fc10div4",java.sql.Types.INTEGER),
		new PropriedadeVO("fc10com0",java.sql.Types.INTEGER),
		new PropriedadeVO("fc10com1",java.sql.Types.INTEGER),
		new PropriedadeVO("fc10com2",java.sql.Types.INTEGER),
		new PropriedadeVO("fc10com3",java.sql.Types.INTEGER),
		new PropriedadeVO("fc10com4",java.sql.Types.INTEGER),
		new PropriedadeVO("fc10hd",java.sql.Types.INTEGER),
		new PropriedadeVO("fc10hn",java.sql.Types.INTEGER),
		new PropriedadeVO("fc10hed",java.sql.Types.INTEGER),
		new PropriedadeVO("fc10hen",java.sql.Types.INTEGER),
		new PropriedadeVO("fc10dhe",java.sql.Types.BIGINT),
		new PropriedadeVO("fc10hf",java.sql.Types.INTEGER),
		new PropriedadeVO("fc10hec",java.sql.Types.INTEGER),
		new PropriedadeVO("fc10hfc",java.sql.Types.INTEGER),
		new PropriedadeVO("fc10folha00",java.sql.Types.INTEGER),
		new PropriedadeVO("fc10folha01",java.sql.Types.INTEGER),
		new PropriedadeVO("fc10folha02",java.sql.Types.INTEGER),
		new PropriedadeVO("fc10folha03",java.sql.Types.INTEGER),
		new PropriedadeVO("fc10folha04",java.sql.Types.INTEGER),
		new PropriedadeVO("fc10folha05",java.sql.Types.INTEGER),
		new PropriedadeVO("fc10folha06",java.sql.Types.INTEGER),
		new PropriedadeVO("fc10folha07",java.sql.Types.INTEGER),
		new PropriedadeVO("fc10folha08",java.sql.Types.INTEGER),
		new PropriedadeVO("fc10folha09",java.sql.Types.INTEGER),
		new PropriedadeVO("fc10folha10",java.sql.Types.INTEGER),
		new PropriedadeVO("fc10folha11",java.sql.Types.INTEGER),
		new PropriedadeVO("fc10folha12",java.sql.Types.INTEGER),
		new PropriedadeVO("fc10folha13",java.sql.Types.INTEGER),
		new PropriedadeVO("fc10folha14",java.sql.Types.INTEGER),
		new PropriedadeVO("fc10folha15",java.sql.Types.INTEGER),
		new PropriedadeVO("fc10folha16",java.sql.Types.INTEGER),
		new PropriedadeVO("fc10folha17",java.sql.Types.INTEGER),
		new PropriedadeVO("fc10folha18",java.sql.Types.INTEGER),
		new PropriedadeVO("fc10folha19",java.sql.Types.INTEGER),
		new PropriedadeVO("fc10eve00",java.sql.Types.BIGINT),
		new PropriedadeVO("fc10eve01",java.sql.Types.BIGINT),
		new PropriedadeVO("fc10eve02",java.sql.Types.BIGINT),
		new PropriedadeVO("fc10eve03",java.sql.Types.BIGINT),
		new PropriedadeVO("fc10eve04",java.sql.Types.BIGINT),
		new PropriedadeVO("fc10eve05",java.sql.Types.BIGINT),
		new PropriedadeVO("fc10eve06",java.sql.Types.BIGINT),
		new PropriedadeVO("fc10eve07",java.sql.Types.BIGINT),
		new PropriedadeVO("fc10eve08",java.sql.Types.BIGINT),
		new PropriedadeVO("fc10eve09",java.sql.Types.BIGINT),
		new PropriedadeVO("fc10eve10",java.sql.Types.BIGINT),
		new PropriedadeVO("fc10eve11",java.sql.Types.BIGINT),
		new PropriedadeVO("fc10eve12",java.sql.Types.BIGINT),
		new PropriedadeVO("fc10eve13",java.sql.Types.BIGINT),
		new PropriedadeVO("fc10eve14",java.sql.Types.BIGINT),
		new PropriedadeVO("fc10eve15",java.sql.Types.BIGINT),
		new PropriedadeVO("fc10eve16",java.sql.Types.BIGINT),
		new PropriedadeVO("fc10eve17",java.sql.Types.BIGINT),
		new PropriedadeVO("fc10eve18",java.sql.Types.BIGINT),
		new PropriedadeVO("fc10eve19",java.sql.Types.BIGINT),
		new PropriedadeVO("fc10apont",java.sql.Types.INTEGER),
		new PropriedadeVO("fc10cons",java.sql.Types.INTEGER),
		new PropriedadeVO("fc10obs",java.sql.Types.VARCHAR),
		new PropriedadeVO("fc10du",java.sql.Types.VARCHAR),
		new PropriedadeVO("fc10nv",java.sql.Types.INTEGER)
        };

    /**
     * Objeto que contem a lista de relacionamentos com outras entidades.
     */
    private List<Relacionamento> joins;
    
	/**
	 * Primary key, entry 0 of propriedades. Its getter and setter never call loadLazy, because
	 * loadLazy needs this value to find the row.
	 */
	protected Long fc10id;
	/**
	 * Row version, entry 1. The constructor starts it at 1, and ormGetValorVersao unboxes it, so
	 * it has to be non-null whenever the ORM reads the version.
	 */
	protected Integer fc10versao;
	/**
	 * Reference stored in column fc10empresa (entry 2). It is kept as an object but written as its
	 * id, and it is one of the three keys used by equals and hashCode.
	 */
	protected Aa65 aa65;
	/**
	 * Reference stored in column fc10trab (entry 3). It is the second key compared in equals and
	 * hashCode.
	 */
	protected Ab83 ab83;
	/**
	 * Value of column fc10data (entry 4). It is the third equals key, and ormGetValores writes it
	 * as a java.sql.Date.
	 */
	protected Date fc10data;
	/**
	 * Reference stored in column fc10ch (entry 5). Like aa65, ab83, ab19 and ab20, ormQueryCreate
	 * creates it even when the column is null.
	 */
	protected Ab89 ab89;
	/**
	 * Reference stored in column fc10tdia (entry 6).
	 */
	protected Ab19 ab19;
	/**
	 * Reference stored in column fc10cc (entry 7).
	 */
	protected Ab20 ab20;
	protected Integer fc10sit;
	/**
	 * Reference stored in column fc10ma (entry 9). ormQueryCreate leaves it null when the column
	 * is null.
	 */
	protected Ab95 ab95;
	/**
	 * Reference stored in column fc10formula (entry 10). It is null when that column is null.
	 */
	protected Ab041 ab041;
	protected Integer fc10jlch;
	protected Integer fc10jb;
	protected Integer fc10vp;
	protected Integer fc10vn;
	protected Integer fc10jl;
	/**
	 * fc10div0 to fc10div4 occupy entries 16 to 20 and report informeAlteracao arguments 17 to 21.
	 */
	protected Integer fc10div0;
	protected Integer fc10div1;
	protected Integer fc10div2;
	protected Integer fc10div3;
	protected Integer fc10div4;
	/**
	 * fc10com0 to fc10com4 occupy entries 21 to 25 and report arguments 22 to 26.
	 */
	protected Integer fc10com0;
	protected Integer fc10com1;
	protected Integer fc10com2;
	protected Integer fc10com3;
	protected Integer fc10com4;
	protected Integer fc10hd;
	protected Integer fc10hn;
	protected Integer fc10hed;
	protected Integer fc10hen;
	/**
	 * Reference stored in column fc10dhe (entry 30). It is null when that column is null.
	 */
	protected Ab88 ab88;
	protected Integer fc10hf;
	protected Integer fc10hec;
	protected Integer fc10hfc;
	/**
	 * The twenty fc10folhaNN values occupy entries 34 to 53 in order and report arguments 35 to
	 * 54.
	 */
	protected Integer fc10folha00;
	protected Integer fc10folha01;
	protected Integer fc10folha02;
	protected Integer fc10folha03;
	protected Integer fc10folha04;
	protected Integer fc10folha05;
	protected Integer fc10folha06;
	protected Integer fc10folha07;
	protected Integer fc10folha08;
	protected Integer fc10folha09;
	protected Integer fc10folha10;
	protected Integer fc10folha11;
	protected Integer fc10folha12;
	protected Integer fc10folha13;
	protected Integer fc10folha14;
	protected Integer fc10folha15;
	protected Integer fc10folha16;
	protected Integer fc10folha17;
	protected Integer fc10folha18;
	protected Integer fc10folha19;
	/**
	 * The twenty Ab93 references come from columns fc10eve00 to fc10eve19 (entries 54 to 73) and
	 * report arguments 55 to 74. Each one is null when its column is null.
	 */
	protected Ab93 ab93ByFc10eve00;
	protected Ab93 ab93ByFc10eve01;
	protected Ab93 ab93ByFc10eve02;
	protected Ab93 ab93ByFc10eve03;
	protected Ab93 ab93ByFc10eve04;
	protected Ab93 ab93ByFc10eve05;
	protected Ab93 ab93ByFc10eve06;
	protected Ab93 ab93ByFc10eve07;
	protected Ab93 ab93ByFc10eve08;
	protected Ab93 ab93ByFc10eve09;
	protected Ab93 ab93ByFc10eve10;
	protected Ab93 ab93ByFc10eve11;
	protected Ab93 ab93ByFc10eve12;
	protected Ab93 ab93ByFc10eve13;
	protected Ab93 ab93ByFc10eve14;
	protected Ab93 ab93ByFc10eve15;
	protected Ab93 ab93ByFc10eve16;
	protected Ab93 ab93ByFc10eve17;
	protected Ab93 ab93ByFc10eve18;
	protected Ab93 ab93ByFc10eve19;
	protected Integer fc10apont;
	protected Integer fc10cons;
	/**
	 * The two VARCHAR columns fc10obs and fc10du sit at entries 76 and 77, just before fc10nv,
	 * which is the last fixed entry at 78.
	 */
	protected String fc10obs;
	protected String fc10du;
	protected Integer fc10nv;

	//relacionamentos um pra muitos
        protected Set<Fc101> fc101s;


	/**
	 * Construtor padrao, iniciando o objeto com uma 'Collection' vazia para
	 * as entidades com relacionamento um pra muitos.
	 *
     * @param fc10id
     * 
     */
    public Fc10Base(Long fc10id,boolean lazy) {
        // The lazy flag goes to EntidadeMultitec. This class only reads it back through isLazy()
        // and clears it through super.isLazy in loadLazy.
        super(lazy);
        // Only the key is set here. On a lazy instance it is the value loadLazy passes to the DAO
        // to fetch the rest of the row.
        this.fc10id = fc10id;
            // New instances start at version 1. loadLazy, ormQueryCreate and ormDuplicarLazy
            // replace it with the stored value.
            fc10versao = 1;
    
//relacionamentos um pra muitos
        
    fc101s = new EmptySet();
    }
  
	/**
	 * Retorna o objeto 'fc10id'.
	 * 
	 * 
	 * @return obj
	 */
    public Long getFc10id() {
        // Returns the key without loading, so reading the id of a lazy instance does not query the
        // database.
        return fc10id;
    }

	/**
	 * Define o objeto 'fc10id'.
	 * 
	 * @param fc10id
	 */
    public void setFc10id(Long fc10id) {
        // Assigns the key without loadLazy or informeAlteracao. Changing it on a lazy instance
        // changes which row a later loadLazy fetches.
        this.fc10id = fc10id;
    }

	/**
	 * Retorna o objeto 'fc10versao'.
	 * 
	 * 
	 * @return obj
	 */
    public Integer getFc10versao() {
        // All the getters below follow the same pattern: a lazy instance fetches its full row on
        // the first read, and the field value is returned after that copy.
        if (isLazy()) {loadLazy();}
    
        return fc10versao;
    }

	/**
	 * Define o objeto 'fc10versao'.
	 * 
	 * @param fc10versao
	 */
    public void setFc10versao(Integer fc10versao) {
    // Loading comes first so the comparison below sees the stored value, not the constructor's
    // default. For example, if the stored version is 5 and the caller sets 1 before loading, the
    // check would compare 1 with 1 and report nothing.
    if (isLazy()) {loadLazy();}
    
        //ALTERAÇÃO
        if (getValorId() != null && ! isEquals(this.fc10versao, fc10versao)) {
            // Argument 2 is fc10versao's entry in propriedades (1) plus one, and every setter
            // follows this index-plus-one rule. Nothing is reported while getValorId() is null,
            // and the isEquals result decides whether the value counts as changed.
            informeAlteracao(2);  
        }

		// The field is assigned whether or not a change was reported, so setting an equal value
		// still replaces the object reference.
		this.fc10versao = fc10versao;
	}

	/**
	 * Retorna o objeto 'aa65'.
	 * 
	 * 
	 * @return obj
	 */
    public Aa65 getAa65() {
        if (isLazy()) {loadLazy();}
    
        return aa65;
    }

	/**
	 * Define o objeto 'aa65'.
	 * 
	 * @param aa65
	 */
    public void setAa65(Aa65Base aa65) {
    if (isLazy()) {loadLazy();}
    
        //ALTERAÇÃO
        if (getValorId() != null && ! isEquals(this.aa65, aa65)) {
            // Argument 3 corresponds to column fc10empresa at entry 2.
            informeAlteracao(3);  
        }

		// The parameter accepts any Aa65Base, but the cast throws ClassCastException for an
		// Aa65Base that is not an Aa65. A null argument passes the cast and clears the reference,
		// which ormGetValores then writes as a null id.
		this.aa65 = (Aa65) aa65;
	}

	/**
	 * Retorna o objeto 'ab83'.
	 * 
	 * 
	 * @return obj
	 */
    public Ab83 getAb83() {
        if (isLazy()) {loadLazy();}
    
        return ab83;
    }

	/**
	 * Define o objeto 'ab83'.
	 * 
	 * @param ab83
	 */
    public void setAb83(Ab83Base ab83) {
    if (isLazy()) {loadLazy();}
    
        //ALTERAÇÃO
        if (getValorId() != null && ! isEquals(this.ab83, ab83)) {
            // Argument 4 corresponds to column fc10trab at entry 3. Changing this reference also
            // changes the instance's equals and hashCode result.
            informeAlteracao(4);  
        }

		// Same cast rule as setAa65: the argument must be an Ab83 or null.
		this.ab83 = (Ab83) ab83;
	}

	/**
	 * Retorna o objeto 'fc10data'.
	 * 
	 * 
	 * @return obj
	 */
    public Date getFc10data() {
        if (isLazy()) {loadLazy();}
    
        return fc10data;
    }

	/**
	 * Define o objeto 'fc10data'.
	 * 
	 * @param fc10data
	 */
    public void setFc10data(Date fc10data) {
    if (isLazy()) {loadLazy();}
    
        //ALTERAÇÃO
        if (getValorId() != null && ! isEquals(this.fc10data, fc10data)) {
            // Argument 5 corresponds to fc10data at entry 4. The change affects equals and
            // hashCode as well as the stored row.
            informeAlteracao(5);  
        }

		// The caller's Date object is kept as is, so mutating it afterwards changes this field
		// without going through the change check above.
		this.fc10data = fc10data;
	}

	/**
	 * Retorna o objeto 'ab89'.
	 * 
	 * 
	 * @return obj
	 */
    public Ab89 getAb89() {
        if (isLazy()) {loadLazy();}
    
        return ab89;
    }

	/**
	 * Define o objeto 'ab89'.
	 * 
	 * @param ab89
	 */
    public void setAb89(Ab89Base ab89) {
    if (isLazy()) {loadLazy();}
    
        //ALTERAÇÃO
        if (getValorId() != null && ! isEquals(this.ab89, ab89)) {
            // Argument 6 corresponds to column fc10ch at entry 5.
            informeAlteracao(6);  
        }

		// The argument must be an Ab89 or null, or the cast throws.
		this.ab89 = (Ab89) ab89;
	}

	/**
	 * Retorna o objeto 'ab19'.
	 * 
	 * 
	 * @return obj
	 */
    public Ab19 getAb19() {
        if (isLazy()) {loadLazy();}
    
        return ab19;
    }

	/**
	 * Define o objeto 'ab19'.
	 * 
	 * @param ab19
	 */
    public void setAb19(Ab19Base ab19) {
    if (isLazy()) {loadLazy();}
    
        //ALTERAÇÃO
        if (getValorId() != null && ! isEquals(this.ab19, ab19)) {
            // Argument 7 corresponds to column fc10tdia at entry 6.
            informeAlteracao(7);  
        }

		this.ab19 = (Ab19) ab19;
	}

	/**
	 * Retorna o objeto 'ab20'.
	 * 
	 * 
	 * @return obj
	 */
    public Ab20 getAb20() {
        if (isLazy()) {loadLazy();}
    
        return ab20;
    }

	/**
	 * Define o objeto 'ab20'.
	 * 
	 * @param ab20
	 */
    public void setAb20(Ab20Base ab20) {
    if (isLazy()) {loadLazy();}
    
        //ALTERAÇÃO
        if (getValorId() != null && ! isEquals(this.ab20, ab20)) {
            // Argument 8 corresponds to column fc10cc at entry 7.
            informeAlteracao(8);  
        }

		this.ab20 = (Ab20) ab20;
	}

	/**
	 * Retorna o objeto 'fc10sit'.
	 * 
	 * 
	 * @return obj
	 */
    public Integer getFc10sit() {
        if (isLazy()) {loadLazy();}
    
        return fc10sit;
    }

	/**
	 * Define o objeto 'fc10sit'.
	 * 
	 * @param fc10sit
	 */
    public void setFc10sit(Integer fc10sit) {
    if (isLazy()) {loadLazy();}
    
        //ALTERAÇÃO
        if (getValorId() != null && ! isEquals(this.fc10sit, fc10sit)) {
            // Argument 9 corresponds to fc10sit at entry 8, the first plain integer after the
            // first five references.
            informeAlteracao(9);  
        }

		this.fc10sit = fc10sit;
	}

	/**
	 * Retorna o objeto 'ab95'.
	 * 
	 * 
	 * @return obj
	 */
    public Ab95 getAb95() {
        if (isLazy()) {loadLazy();}
    
        return ab95;
    }

	/**
	 * Define o objeto 'ab95'.
	 * 
	 * @param ab95
	 */
    public void setAb95(Ab95Base ab95) {
    if (isLazy()) {loadLazy();}
    
        //ALTERAÇÃO
        if (getValorId() != null && ! isEquals(this.ab95, ab95)) {
            // Argument 10 corresponds to column fc10ma at entry 9.
            informeAlteracao(10);  
        }

		this.ab95 = (Ab95) ab95;
	}

	/**
	 * Retorna o objeto 'ab041'.
	 * 
	 * 
	 * @return obj
	 */
    public Ab041 getAb041() {
        if (isLazy()) {loadLazy();}
    
        return ab041;
    }

	/**
	 * Define o objeto 'ab041'.
	 * 
	 * @param ab041
	 */
    public void setAb041(Ab041Base ab041) {
    if (isLazy()) {loadLazy();}
    
        //ALTERAÇÃO
        if (getValorId() != null && ! isEquals(this.ab041, ab041)) {
            // Argument 11 corresponds to column fc10formula at entry 10.
            informeAlteracao(11);  
        }

		this.ab041 = (Ab041) ab041;
	}

	/**
	 * Retorna o objeto 'fc10jlch'.
	 * 
	 * 
	 * @return obj
	 */
    public Integer getFc10jlch() {
        if (isLazy()) {loadLazy();}
    
        return fc10jlch;
    }

	/**
	 * Define o objeto 'fc10jlch'.
	 * 
	 * @param fc10jlch
	 */
    public void setFc10jlch(Integer fc10jlch) {
    if (isLazy()) {loadLazy();}
    
        //ALTERAÇÃO
        if (getValorId() != null && ! isEquals(this.fc10jlch, fc10jlch)) {
            // Argument 12 corresponds to fc10jlch at entry 11. The run of integer columns from
            // here to fc10hen reports 12 through 30.
            informeAlteracao(12);  
        }

		this.fc10jlch = fc10jlch;
	}

	/**
	 * Retorna o objeto 'fc10jb'.
	 * 
	 * 
	 * @return obj
	 */
    public Integer getFc10jb() {
        if (isLazy()) {loadLazy();}
    
        return fc10jb;
    }

	/**
	 * Define o objeto 'fc10jb'.
	 * 
	 * @param fc10jb
	 */
    public void setFc10jb(Integer fc10jb) {
    if (isLazy()) {loadLazy();}
    
        //ALTERAÇÃO
        if (getValorId() != null && ! isEquals(this.fc10jb, fc10jb)) {
            informeAlteracao(13);  
        }

		this.fc10jb = fc10jb;
	}

	/**
	 * Retorna o objeto 'fc10vp'.
	 * 
	 * 
	 * @return obj
	 */
    public Integer getFc10vp() {
        if (isLazy()) {loadLazy();}
    
        return fc10vp;
    }

	/**
	 * Define o objeto 'fc10vp'.
	 * 
	 * @param fc10vp
	 */
    public void setFc10vp(Integer fc10vp) {
    if (isLazy()) {loadLazy();}
    
        //ALTERAÇÃO
        if (getValorId() != null && ! isEquals(this.fc10vp, fc10vp)) {
            informeAlteracao(14);  
        }

		this.fc10vp = fc10vp;
	}

	/**
	 * Retorna o objeto 'fc10vn'.
	 * 
	 * 
	 * @return obj
	 */
    public Integer getFc10vn() {
        if (isLazy()) {loadLazy();}
    
        return fc10vn;
    }

	/**
	 * Define o objeto 'fc10vn'.
	 * 
	 * @param fc10vn
	 */
    public void setFc10vn(Integer fc10vn) {
    if (isLazy()) {loadLazy();}
    
        //ALTERAÇÃO
        if (getValorId() != null && ! isEquals(this.fc10vn, fc10vn)) {
            informeAlteracao(15);  
        }

		this.fc10vn = fc10vn;
	}

	/**
	 * Retorna o objeto 'fc10jl'.
	 * 
	 * 
	 * @return obj
	 */
    public Integer getFc10jl() {
        if (isLazy()) {loadLazy();}
    
        return fc10jl;
    }

	/**
	 * Define o objeto 'fc10jl'.
	 * 
	 * @param fc10jl
	 */
    public void setFc10jl(Integer fc10jl) {
    if (isLazy()) {loadLazy();}
    
        //ALTERAÇÃO
        if (getValorId() != null && ! isEquals(this.fc10jl, fc10jl)) {
            informeAlteracao(16);  
        }

		this.fc10jl = fc10jl;
	}

	/**
	 * Retorna o objeto 'fc10div0'.
	 * 
	 * 
	 * @return obj
	 */
    public Integer getFc10div0() {
        if (isLazy()) {loadLazy();}
    
        return fc10div0;
    }

	/**
	 * Define o objeto 'fc10div0'.
	 * 
	 * @param fc10div0
	 */
    public void setFc10div0(Integer fc10div0) {
    if (isLazy()) {loadLazy();}
    
        //ALTERAÇÃO
        if (getValorId() != null && ! isEquals(this.fc10div0, fc10div0)) {
            // Argument 17 corresponds to fc10div0 at entry 16, the first of the five div columns.
            informeAlteracao(17);  
        }

		this.fc10div0 = fc10div0;
	}

	/**
	 * Retorna o objeto 'fc10div1'.
	 * 
	 * 
	 * @return obj
	 */
    public Integer getFc10div1() {
        if (isLazy()) {loadLazy();}
    
        return fc10div1;
    }

	/**
	 * Define o objeto 'fc10div1'.
	 * 
	 * @param fc10div1
	 */
    public void setFc10div1(Integer fc10div1) {
    if (isLazy()) {loadLazy();}
    
        //ALTERAÇÃO
        if (getValorId() != null && ! isEquals(this.fc10div1, fc10div1)) {
            informeAlteracao(18);  
        }

		this.fc10div1 = fc10div1;
	}

	/**
	 * Retorna o objeto 'fc10div2'.
	 * 
	 * 
	 * @return obj
	 */
    public Integer getFc10div2() {
        if (isLazy()) {loadLazy();}
    
        return fc10div2;
    }

	/**
	 * Define o objeto 'fc10div2'.
	 * 
	 * @param fc10div2
	 */
    public void setFc10div2(Integer fc10div2) {
    if (isLazy()) {loadLazy();}
    
        //ALTERAÇÃO
        if (getValorId() != null && ! isEquals(this.fc10div2, fc10div2)) {
            informeAlteracao(19);  
        }

		this.fc10div2 = fc10div2;
	}

	/**
	 * Retorna o objeto 'fc10div3'.
	 * 
	 * 
	 * @return obj
	 */
    public Integer getFc10div3() {
        if (isLazy()) {loadLazy();}
    
        return fc10div3;
    }

	/**
	 * Define o objeto 'fc10div3'.
	 * 
	 * @param fc10div3
	 */
    public void setFc10div3(Integer fc10div3) {
    if (isLazy()) {loadLazy();}
    
        //ALTERAÇÃO
        if (getValorId() != null && ! isEquals(this.fc10div3, fc10div3)) {
            informeAlteracao(20);  
        }

		this.fc10div3 = fc10div3;
	}

	/**
	 * Retorna o objeto 'fc10div4'.
	 * 
	 * 
	 * @return obj
	 */
    public Integer getFc10div4() {
        if (isLazy()) {loadLazy();}
    
        return fc10div4;
    }

	/**
	 * Define o objeto 'fc10div4'.
	 * 
	 * @param fc10div4
	 */
    public void setFc10div4(Integer fc10div4) {
    if (isLazy()) {loadLazy();}
    
        //ALTERAÇÃO
        if (getValorId() != null && ! isEquals(this.fc10div4, fc10div4)) {
            informeAlteracao(21);  
        }

		this.fc10div4 = fc10div4;
	}

	/**
	 * Retorna o objeto 'fc10com0'.
	 * 
	 * 
	 * @return obj
	 */
    public Integer getFc10com0() {
        if (isLazy()) {loadLazy();}
    
        return fc10com0;
    }

	/**
	 * Define o objeto 'fc10com0'.
	 * 
	 * @param fc10com0
	 */
    public void setFc10com0(Integer fc10com0) {
    if (isLazy()) {loadLazy();}
    
        //ALTERAÇÃO
        if (getValorId() != null && ! isEquals(this.fc10com0, fc10com0)) {
            // Argument 22 corresponds to fc10com0 at entry 21, the first of the five com columns.
            informeAlteracao(22);  
        }

		this.fc10com0 = fc10com0;
	}

	/**
	 * Retorna o objeto 'fc10com1'.
	 * 
	 * 
	 * @return obj
	 */
    public Integer getFc10com1() {
        if (isLazy()) {loadLazy();}
    
        return fc10com1;
    }

	/**
	 * Define o objeto 'fc10com1'.
	 * 
	 * @param fc10com1
	 */
    public void setFc10com1(Integer fc10com1) {
    if (isLazy()) {loadLazy();}
    
        //ALTERAÇÃO
        if (getValorId() != null && ! isEquals(this.fc10com1, fc10com1)) {
            informeAlteracao(23);  
        }

		this.fc10com1 = fc10com1;
	}

	/**
	 * Retorna o objeto 'fc10com2'.
	 * 
	 * 
	 * @return obj
	 */
    public Integer getFc10com2() {
        if (isLazy()) {loadLazy();}
    
        return fc10com2;
    }

	/**
	 * Define o objeto 'fc10com2'.
	 * 
	 * @param fc10com2
	 */
    public void setFc10com2(Integer fc10com2) {
    if (isLazy()) {loadLazy();}
    
        //ALTERAÇÃO
        if (getValorId() != null && ! isEquals(this.fc10com2, fc10com2)) {
            informeAlteracao(24);  
        }

		this.fc10com2 = fc10com2;
	}

	/**
	 * Retorna o objeto 'fc10com3'.
	 * 
	 * 
	 * @return obj
	 */
    public Integer getFc10com3() {
        if (isLazy()) {loadLazy();}
    
        return fc10com3;
    }

	/**
	 * Define o objeto 'fc10com3'.
	 * 
	 * @param fc10com3
	 */
    public void setFc10com3(Integer fc10com3) {
    if (isLazy()) {loadLazy();}
    
        //ALTERAÇÃO
        if (getValorId() != null && ! isEquals(this.fc10com3, fc10com3)) {
            informeAlteracao(25);  
        }

		this.fc10com3 = fc10com3;
	}

	/**
	 * Retorna o objeto 'fc10com4'.
	 * 
	 * 
	 * @return obj
	 */
    public Integer getFc10com4() {
        if (isLazy()) {loadLazy();}
    
        return fc10com4;
    }

	/**
	 * Define o objeto 'fc10com4'.
	 * 
	 * @param fc10com4
	 */
    public void setFc10com4(Integer fc10com4) {
    if (isLazy()) {loadLazy();}
    
        //ALTERAÇÃO
        if (getValorId() != null && ! isEquals(this.fc10com4, fc10com4)) {
            informeAlteracao(26);  
        }

		this.fc10com4 = fc10com4;
	}

	/**
	 * Retorna o objeto 'fc10hd'.
	 * 
	 * 
	 * @return obj
	 */
    public Integer getFc10hd() {
        if (isLazy()) {loadLazy();}
    
        return fc10hd;
    }

	/**
	 * Define o objeto 'fc10hd'.
	 * 
	 * @param fc10hd
	 */
    public void setFc10hd(Integer fc10hd) {
    if (isLazy()) {loadLazy();}
    
        //ALTERAÇÃO
        if (getValorId() != null && ! isEquals(this.fc10hd, fc10hd)) {
            // Argument 27 corresponds to fc10hd at entry 26.
            informeAlteracao(27);  
        }

		this.fc10hd = fc10hd;
	}

	/**
	 * Retorna o objeto 'fc10hn'.
	 * 
	 * 
	 * @return obj
	 */
    public Integer getFc10hn() {
        if (isLazy()) {loadLazy();}
    
        return fc10hn;
    }

	/**
	 * Define o objeto 'fc10hn'.
	 * 
	 * @param fc10hn
	 */
    public void setFc10hn(Integer fc10hn) {
    if (isLazy()) {loadLazy();}
    
        //ALTERAÇÃO
        if (getValorId() != null && ! isEquals(this.fc10hn, fc10hn)) {
            informeAlteracao(28);  
        }

		this.fc10hn = fc10hn;
	}

	/**
	 * Retorna o objeto 'fc10hed'.
	 * 
	 * 
	 * @return obj
	 */
    public Integer getFc10hed() {
        if (isLazy()) {loadLazy();}
    
        return fc10hed;
    }

	/**
	 * Define o objeto 'fc10hed'.
	 * 
	 * @param fc10hed
	 */
    public void setFc10hed(Integer fc10hed) {
    if (isLazy()) {loadLazy();}
    
        //ALTERAÇÃO
        if (getValorId() != null && ! isEquals(this.fc10hed, fc10hed)) {
            informeAlteracao(29);  
        }

		this.fc10hed = fc10hed;
	}

	/**
	 * Retorna o objeto 'fc10hen'.
	 * 
	 * 
	 * @return obj
	 */
    public Integer getFc10hen() {
        if (isLazy()) {loadLazy();}
    
        return fc10hen;
    }

	/**
	 * Define o objeto 'fc10hen'.
	 * 
	 * @param fc10hen
	 */
    public void setFc10hen(Integer fc10hen) {
    if (isLazy()) {loadLazy();}
    
        //ALTERAÇÃO
        if (getValorId() != null && ! isEquals(this.fc10hen, fc10hen)) {
            // Argument 30 corresponds to fc10hen at entry 29, the entry just before the ab88
            // reference.
            informeAlteracao(30);  
        }

		this.fc10hen = fc10hen;
	}

	/**
	 * Retorna o objeto 'ab88'.
	 * 
	 * 
	 * @return obj
	 */
    public Ab88 getAb88() {
        if (isLazy()) {loadLazy();}
    
        return ab88;
    }

	/**
	 * Define o objeto 'ab88'.
	 * 
	 * @param ab88
	 */
    public void setAb88(Ab88Base ab88) {
    if (isLazy()) {loadLazy();}
    
        //ALTERAÇÃO
        if (getValorId() != null && ! isEquals(this.ab88, ab88)) {
            // Argument 31 corresponds to column fc10dhe at entry 30, where the ab88 reference is
            // stored.
            informeAlteracao(31);  
        }

		// The argument must be an Ab88 or null, or the cast throws.
		this.ab88 = (Ab88) ab88;
	}

	/**
	 * Retorna o objeto 'fc10hf'.
	 * 
	 * 
	 * @return obj
	 */
    public Integer getFc10hf() {
        if (isLazy()) {loadLazy();}
    
        return fc10hf;
    }

	/**
	 * Define o objeto 'fc10hf'.
	 * 
	 * @param fc10hf
	 */
    public void setFc10hf(Integer fc10hf) {
    if (isLazy()) {loadLazy();}
    
        //ALTERAÇÃO
        if (getValorId() != null && ! isEquals(this.fc10hf, fc10hf)) {
            // Argument 32 corresponds to fc10hf at entry 31.
            informeAlteracao(32);  
        }

		this.fc10hf = fc10hf;
	}

	/**
	 * Retorna o objeto 'fc10hec'.
	 * 
	 * 
	 * @return obj
	 */
    public Integer getFc10hec() {
        if (isLazy()) {loadLazy();}
    
        return fc10hec;
    }

	/**
	 * Define o objeto 'fc10hec'.
	 * 
	 * @param fc10hec
	 */
    public void setFc10hec(Integer fc10hec) {
    if (isLazy()) {loadLazy();}
    
        //ALTERAÇÃO
        if (getValorId() != null && ! isEquals(this.fc10hec, fc10hec)) {
            informeAlteracao(33);  
        }

		this.fc10hec = fc10hec;
	}

	/**
	 * Retorna o objeto 'fc10hfc'.
	 * 
	 * 
	 * @return obj
	 */
    public Integer getFc10hfc() {
        if (isLazy()) {loadLazy();}
    
        return fc10hfc;
    }

	/**
	 * Define o objeto 'fc10hfc'.
	 * 
	 * @param fc10hfc
	 */
    public void setFc10hfc(Integer fc10hfc) {
    if (isLazy()) {loadLazy();}
    
        //ALTERAÇÃO
        if (getValorId() != null && ! isEquals(this.fc10hfc, fc10hfc)) {
            informeAlteracao(34);  
        }

		this.fc10hfc = fc10hfc;
	}

	/**
	 * Retorna o objeto 'fc10folha00'.
	 * 
	 * 
	 * @return obj
	 */
    public Integer getFc10folha00() {
        if (isLazy()) {loadLazy();}
    
        return fc10folha00;
    }

	/**
	 * Define o objeto 'fc10folha00'.
	 * 
	 * @param fc10folha00
	 */
    public void setFc10folha00(Integer fc10folha00) {
    if (isLazy()) {loadLazy();}
    
        //ALTERAÇÃO
        if (getValorId() != null && ! isEquals(this.fc10folha00, fc10folha00)) {
            // Argument 35 corresponds to fc10folha00 at entry 34. Each later folha setter adds
            // one, up to 54 for fc10folha19.
            informeAlteracao(35);  
        }

		this.fc10folha00 = fc10folha00;
	}

	/**
	 * Retorna o objeto 'fc10folha01'.
	 * 
	 * 
	 * @return obj
	 */
    public Integer getFc10folha01() {
        if (isLazy()) {loadLazy();}
    
        return fc10folha01;
    }

	/**
	 * Define o objeto 'fc10folha01'.
	 * 
	 * @param fc10folha01
	 */
    public void setFc10folha01(Integer fc10folha01) {
    if (isLazy()) {loadLazy();}
    
        //ALTERAÇÃO
        if (getValorId() != null && ! isEquals(this.fc10folha01, fc10folha01)) {
            informeAlteracao(36);  
        }

		this.fc10folha01 = fc10folha01;
	}

	/**
	 * Retorna o objeto 'fc10folha02'.
	 * 
	 * 
	 * @return obj
	 */
    public Integer getFc10folha02() {
        if (isLazy()) {loadLazy();}
    
        return fc10folha02;
    }

	/**
	 * Define o objeto 'fc10folha02'.
	 * 
	 * @param fc10folha02
	 */
    public void setFc10folha02(Integer fc10folha02) {
    if (isLazy()) {loadLazy();}
    
        //ALTERAÇÃO
        if (getValorId() != null && ! isEquals(this.fc10folha02, fc10folha02)) {
            informeAlteracao(37);  
        }

		this.fc10folha02 = fc10folha02;
	}

	/**
	 * Retorna o objeto 'fc10folha03'.
	 * 
	 * 
	 * @return obj
	 */
    public Integer getFc10folha03() {
        if (isLazy()) {loadLazy();}
    
        return fc10folha03;
    }

	/**
	 * Define o objeto 'fc10folha03'.
	 * 
	 * @param fc10folha03
	 */
    public void setFc10folha03(Integer fc10folha03) {
    if (isLazy()) {loadLazy();}
    
        //ALTERAÇÃO
        if (getValorId() != null && ! isEquals(this.fc10folha03, fc10folha03)) {
            informeAlteracao(38);  
        }

		this.fc10folha03 = fc10folha03;
	}

	/**
	 * Retorna o objeto 'fc10folha04'.
	 * 
	 * 
	 * @return obj
	 */
    public Integer getFc10folha04() {
        if (isLazy()) {loadLazy();}
    
        return fc10folha04;
    }

	/**
	 * Define o objeto 'fc10folha04'.
	 * 
	 * @param fc10folha04
	 */
    public void setFc10folha04(Integer fc10folha04) {
    if (isLazy()) {loadLazy();}
    
        //ALTERAÇÃO
        if (getValorId() != null && ! isEquals(this.fc10folha04, fc10folha04)) {
            informeAlteracao(39);  
        }

		this.fc10folha04 = fc10folha04;
	}

	/**
	 * Retorna o objeto 'fc10folha05'.
	 * 
	 * 
	 * @return obj
	 */
    public Integer getFc10folha05() {
        if (isLazy()) {loadLazy();}
    
        return fc10folha05;
    }

	/**
	 * Define o objeto 'fc10folha05'.
	 * 
	 * @param fc10folha05
	 */
    public void setFc10folha05(Integer fc10folha05) {
    if (isLazy()) {loadLazy();}
    
        //ALTERAÇÃO
        if (getValorId() != null && ! isEquals(this.fc10folha05, fc10folha05)) {
            informeAlteracao(40);  
        }

		this.fc10folha05 = fc10folha05;
	}

	/**
	 * Retorna o objeto 'fc10folha06'.
	 * 
	 * 
	 * @return obj
	 */
    public Integer getFc10folha06() {
        if (isLazy()) {loadLazy();}
    
        return fc10folha06;
    }

	/**
	 * Define o objeto 'fc10folha06'.
	 * 
	 * @param fc10folha06
	 */
    public void setFc10folha06(Integer fc10folha06) {
    if (isLazy()) {loadLazy();}
    
        //ALTERAÇÃO
        if (getValorId() != null && ! isEquals(this.fc10folha06, fc10folha06)) {
            informeAlteracao(41);  
        }

		this.fc10folha06 = fc10folha06;
	}

	/**
	 * Retorna o objeto 'fc10folha07'.
	 * 
	 * 
	 * @return obj
	 */
    public Integer getFc10folha07() {
        if (isLazy()) {loadLazy();}
    
        return fc10folha07;
    }

	/**
	 * Define o objeto 'fc10folha07'.
	 * 
	 * @param fc10folha07
	 */
    public void setFc10folha07(Integer fc10folha07) {
    if (isLazy()) {loadLazy();}
    
        //ALTERAÇÃO
        if (getValorId() != null && ! isEquals(this.fc10folha07, fc10folha07)) {
            informeAlteracao(42);  
        }

		this.fc10folha07 = fc10folha07;
	}

	/**
	 * Retorna o objeto 'fc10folha08'.
	 * 
	 * 
	 * @return obj
	 */
    public Integer getFc10folha08() {
        if (isLazy()) {loadLazy();}
    
        return fc10folha08;
    }

	/**
	 * Define o objeto 'fc10folha08'.
	 * 
	 * @param fc10folha08
	 */
    public void setFc10folha08(Integer fc10folha08) {
    if (isLazy()) {loadLazy();}
    
        //ALTERAÇÃO
        if (getValorId() != null && ! isEquals(this.fc10folha08, fc10folha08)) {
            informeAlteracao(43);  
        }

		this.fc10folha08 = fc10folha08;
	}

	/**
	 * Retorna o objeto 'fc10folha09'.
	 * 
	 * 
	 * @return obj
	 */
    public Integer getFc10folha09() {
        if (isLazy()) {loadLazy();}
    
        return fc10folha09;
    }

	/**
	 * Define o objeto 'fc10folha09'.
	 * 
	 * @param fc10folha09
	 */
    public void setFc10folha09(Integer fc10folha09) {
    if (isLazy()) {loadLazy();}
    
        //ALTERAÇÃO
        if (getValorId() != null && ! isEquals(this.fc10folha09, fc10folha09)) {
            informeAlteracao(44);  
        }

		this.fc10folha09 = fc10folha09;
	}

	/**
	 * Retorna o objeto 'fc10folha10'.
	 * 
	 * 
	 * @return obj
	 */
    public Integer getFc10folha10() {
        if (isLazy()) {loadLazy();}
    
        return fc10folha10;
    }

	/**
	 * Define o objeto 'fc10folha10'.
	 * 
	 * @param fc10folha10
	 */
    public void setFc10folha10(Integer fc10folha10) {
    if (isLazy()) {loadLazy();}
    
        //ALTERAÇÃO
        if (getValorId() != null && ! isEquals(this.fc10folha10, fc10folha10)) {
            informeAlteracao(45);  
        }

		this.fc10folha10 = fc10folha10;
	}

	/**
	 * Retorna o objeto 'fc10folha11'.
	 * 
	 * 
	 * @return obj
	 */
    public Integer getFc10folha11() {
        if (isLazy()) {loadLazy();}
    
        return fc10folha11;
    }

	/**
	 * Define o objeto 'fc10folha11'.
	 * 
	 * @param fc10folha11
	 */
    public void setFc10folha11(Integer fc10folha11) {
    if (isLazy()) {loadLazy();}
    
        //ALTERAÇÃO
        if (getValorId() != null && ! isEquals(this.fc10folha11, fc10folha11)) {
            informeAlteracao(46);  
        }

		this.fc10folha11 = fc10folha11;
	}

	/**
	 * Retorna o objeto 'fc10folha12'.
	 * 
	 * 
	 * @return obj
	 */
    public Integer getFc10folha12() {
        if (isLazy()) {loadLazy();}
    
        return fc10folha12;
    }

	/**
	 * Define o objeto 'fc10folha12'.
	 * 
	 * @param fc10folha12
	 */
    public void setFc10folha12(Integer fc10folha12) {
    if (isLazy()) {loadLazy();}
    
        //ALTERAÇÃO
        if (getValorId() != null && ! isEquals(this.fc10folha12, fc10folha12)) {
            informeAlteracao(47);  
        }

		this.fc10folha12 = fc10folha12;
	}

	/**
	 * Retorna o objeto 'fc10folha13'.
	 * 
	 * 
	 * @return obj
	 */
    public Integer getFc10folha13() {
        if (isLazy()) {loadLazy();}
    
        return fc10folha13;
    }

	/**
	 * Define o objeto 'fc10folha13'.
	 * 
	 * @param fc10folha13
	 */
    public void setFc10folha13(Integer fc10folha13) {
    if (isLazy()) {loadLazy();}
    
        //ALTERAÇÃO
        if (getValorId() != null && ! isEquals(this.fc10folha13, fc10folha13)) {
            informeAlteracao(48);  
        }

		this.fc10folha13 = fc10folha13;
	}

	/**
	 * Retorna o objeto 'fc10folha14'.
	 * 
	 * 
	 * @return obj
	 */
    public Integer getFc10folha14() {
        if (isLazy()) {loadLazy();}
    
        return fc10folha14;
    }

	/**
	 * Define o objeto 'fc10folha14'.
	 * 
	 * @param fc10folha14
	 */
    public void setFc10folha14(Integer fc10folha14) {
    if (isLazy()) {loadLazy();}
    
        //ALTERAÇÃO
        if (getValorId() != null && ! isEquals(this.fc10folha14, fc10folha14)) {
            informeAlteracao(49);  
        }

		this.fc10folha14 = fc10folha14;
	}

	/**
	 * Retorna o objeto 'fc10folha15'.
	 * 
	 * 
	 * @return obj
	 */
    public Integer getFc10folha15() {
        if (isLazy()) {loadLazy();}
    
        return fc10folha15;
    }

	/**
	 * Define o objeto 'fc10folha15'.
	 * 
	 * @param fc10folha15
	 */
    public void setFc10folha15(Integer fc10folha15) {
    if (isLazy()) {loadLazy();}
    
        //ALTERAÇÃO
        if (getValorId() != null && ! isEquals(this.fc10folha15, fc10folha15)) {
            informeAlteracao(50);  
        }

		this.fc10folha15 = fc10folha15;
	}

	/**
	 * Retorna o objeto 'fc10folha16'.
	 * 
	 * 
	 * @return obj
	 */
    public Integer getFc10folha16() {
        if (isLazy()) {loadLazy();}
    
        return fc10folha16;
    }

	/**
	 * Define o objeto 'fc10folha16'.
	 * 
	 * @param fc10folha16
	 */
    public void setFc10folha16(Integer fc10folha16) {
    if (isLazy()) {loadLazy();}
    
        //ALTERAÇÃO
        if (getValorId() != null && ! isEquals(this.fc10folha16, fc10folha16)) {
            informeAlteracao(51);  
        }

		this.fc10folha16 = fc10folha16;
	}

	/**
	 * Retorna o objeto 'fc10folha17'.
	 * 
	 * 
	 * @return obj
	 */
    public Integer getFc10folha17() {
        if (isLazy()) {loadLazy();}
    
        return fc10folha17;
    }

	/**
	 * Define o objeto 'fc10folha17'.
	 * 
	 * @param fc10folha17
	 */
    public void setFc10folha17(Integer fc10folha17) {
    if (isLazy()) {loadLazy();}
    
        //ALTERAÇÃO
        if (getValorId() != null && ! isEquals(this.fc10folha17, fc10folha17)) {
            informeAlteracao(52);  
        }

		this.fc10folha17 = fc10folha17;
	}

	/**
	 * Retorna o objeto 'fc10folha18'.
	 * 
	 * 
	 * @return obj
	 */
    public Integer getFc10folha18() {
        if (isLazy()) {loadLazy();}
    
        return fc10folha18;
    }

	/**
	 * Define o objeto 'fc10folha18'.
	 * 
	 * @param fc10folha18
	 */
    public void setFc10folha18(Integer fc10folha18) {
    if (isLazy()) {loadLazy();}
    
        //ALTERAÇÃO
        if (getValorId() != null && ! isEquals(this.fc10folha18, fc10folha18)) {
            informeAlteracao(53);  
        }

		this.fc10folha18 = fc10folha18;
	}

	/**
	 * Retorna o objeto 'fc10folha19'.
	 * 
	 * 
	 * @return obj
	 */
    public Integer getFc10folha19() {
        if (isLazy()) {loadLazy();}
    
        return fc10folha19;
    }

	/**
	 * Define o objeto 'fc10folha19'.
	 * 
	 * @param fc10folha19
	 */
    public void setFc10folha19(Integer fc10folha19) {
    if (isLazy()) {loadLazy();}
    
        //ALTERAÇÃO
        if (getValorId() != null && ! isEquals(this.fc10folha19, fc10folha19)) {
            // Argument 54 corresponds to fc10folha19 at entry 53, the last folha column.
            informeAlteracao(54);  
        }

		this.fc10folha19 = fc10folha19;
	}

	/**
	 * Retorna o objeto 'ab93ByFc10eve00'.
	 * 
	 * 
	 * @return obj
	 */
    public Ab93 getAb93ByFc10eve00() {
        if (isLazy()) {loadLazy();}
    
        return ab93ByFc10eve00;
    }

	/**
	 * Define o objeto 'ab93ByFc10eve00'.
	 * 
	 * @param ab93ByFc10eve00
	 */
    public void setAb93ByFc10eve00(Ab93Base ab93ByFc10eve00) {
    if (isLazy()) {loadLazy();}
    
        //ALTERAÇÃO
        if (getValorId() != null && ! isEquals(this.ab93ByFc10eve00, ab93ByFc10eve00)) {
            // Argument 55 corresponds to column fc10eve00 at entry 54. The twenty event setters
            // report 55 to 74 in order.
            informeAlteracao(55);  
        }

		// The argument must be an Ab93 or null. The same Ab93 object may be assigned to several
		// event slots, because each slot is a separate field.
		this.ab93ByFc10eve00 = (Ab93) ab93ByFc10eve00;
	}

	/**
	 * Retorna o objeto 'ab93ByFc10eve01'.
	 * 
	 * 
	 * @return obj
	 */
    public Ab93 getAb93ByFc10eve01() {
        if (isLazy()) {loadLazy();}
    
        return ab93ByFc10eve01;
    }

	/**
	 * Define o objeto 'ab93ByFc10eve01'.
	 * 
	 * @param ab93ByFc10eve01
	 */
    public void setAb93ByFc10eve01(Ab93Base ab93ByFc10eve01) {
    if (isLazy()) {loadLazy();}
    
        //ALTERAÇÃO
        if (getValorId() != null && ! isEquals(this.ab93ByFc10eve01, ab93ByFc10eve01)) {
            informeAlteracao(56);  
        }

		this.ab93ByFc10eve01 = (Ab93) ab93ByFc10eve01;
	}

	/**
	 * Retorna o objeto 'ab93ByFc10eve02'.
	 * 
	 * 
	 * @return obj
	 */
    public Ab93 getAb93ByFc10eve02() {
        if (isLazy()) {loadLazy();}
    
        return ab93ByFc10eve02;
    }

	/**
	 * Define o objeto 'ab93ByFc10eve02'.
	 * 
	 * @param ab93ByFc10eve02
	 */
    public void setAb93ByFc10eve02(Ab93Base ab93ByFc10eve02) {
    if (isLazy()) {loadLazy();}
    
        //ALTERAÇÃO
        if (getValorId() != null && ! isEquals(this.ab93ByFc10eve02, ab93ByFc10eve02)) {
            informeAlteracao(57);  
        }

		this.ab93ByFc10eve02 = (Ab93) ab93ByFc10eve02;
	}

	/**
	 * Retorna o objeto 'ab93ByFc10eve03'.
	 * 
	 * 
	 * @return obj
	 */
    public Ab93 getAb93ByFc10eve03() {
        if (isLazy()) {loadLazy();}
    
        return ab93ByFc10eve03;
    }

	/**
	 * Define o objeto 'ab93ByFc10eve03'.
	 * 
	 * @param ab93ByFc10eve03
	 */
    public void setAb93ByFc10eve03(Ab93Base ab93ByFc10eve03) {
    if (isLazy()) {loadLazy();}
    
        //ALTERAÇÃO
        if (getValorId() != null && ! isEquals(this.ab93ByFc10eve03, ab93ByFc10eve03)) {
            informeAlteracao(58);  
        }

		this.ab93ByFc10eve03 = (Ab93) ab93ByFc10eve03;
	}

	/**
	 * Retorna o objeto 'ab93ByFc10eve04'.
	 * 
	 * 
	 * @return obj
	 */
    public Ab93 getAb93ByFc10eve04() {
        if (isLazy()) {loadLazy();}
    
        return ab93ByFc10eve04;
    }

	/**
	 * Define o objeto 'ab93ByFc10eve04'.
	 * 
	 * @param ab93ByFc10eve04
	 */
    public void setAb93ByFc10eve04(Ab93Base ab93ByFc10eve04) {
    if (isLazy()) {loadLazy();}
    
        //ALTERAÇÃO
        if (getValorId() != null && ! isEquals(this.ab93ByFc10eve04, ab93ByFc10eve04)) {
            informeAlteracao(59);  
        }

		this.ab93ByFc10eve04 = (Ab93) ab93ByFc10eve04;
	}

	/**
	 * Retorna o objeto 'ab93ByFc10eve05'.
	 * 
	 * 
	 * @return obj
	 */
    public Ab93 getAb93ByFc10eve05() {
        if (isLazy()) {loadLazy();}
    
        return ab93ByFc10eve05;
    }

	/**
	 * Define o objeto 'ab93ByFc10eve05'.
	 * 
	 * @param ab93ByFc10eve05
	 */
    public void setAb93ByFc10eve05(Ab93Base ab93ByFc10eve05) {
    if (isLazy()) {loadLazy();}
    
        //ALTERAÇÃO
        if (getValorId() != null && ! isEquals(this.ab93ByFc10eve05, ab93ByFc10eve05)) {
            informeAlteracao(60);  
        }

		this.ab93ByFc10eve05 = (Ab93) ab93ByFc10eve05;
	}

	/**
	 * Retorna o objeto 'ab93ByFc10eve06'.
	 * 
	 * 
	 * @return obj
	 */
    public Ab93 getAb93ByFc10eve06() {
        if (isLazy()) {loadLazy();}
    
        return ab93ByFc10eve06;
    }

	/**
	 * Define o objeto 'ab93ByFc10eve06'.
	 * 
	 * @param ab93ByFc10eve06
	 */
    public void setAb93ByFc10eve06(Ab93Base ab93ByFc10eve06) {
    if (isLazy()) {loadLazy();}
    
        //ALTERAÇÃO
        if (getValorId() != null && ! isEquals(this.ab93ByFc10eve06, ab93ByFc10eve06)) {
            informeAlteracao(61);  
        }

		this.ab93ByFc10eve06 = (Ab93) ab93ByFc10eve06;
	}

	/**
	 * Retorna o objeto 'ab93ByFc10eve07'.
	 * 
	 * 
	 * @return obj
	 */
    public Ab93 getAb93ByFc10eve07() {
        if (isLazy()) {loadLazy();}
    
        return ab93ByFc10eve07;
    }

	/**
	 * Define o objeto 'ab93ByFc10eve07'.
	 * 
	 * @param ab93ByFc10eve07
	 */
    public void setAb93ByFc10eve07(Ab93Base ab93ByFc10eve07) {
    if (isLazy()) {loadLazy();}
    
        //ALTERAÇÃO
        if (getValorId() != null && ! isEquals(this.ab93ByFc10eve07, ab93ByFc10eve07)) {
            informeAlteracao(62);  
        }

		this.ab93ByFc10eve07 = (Ab93) ab93ByFc10eve07;
	}

	/**
	 * Retorna o objeto 'ab93ByFc10eve08'.
	 * 
	 * 
	 * @return obj
	 */
    public Ab93 getAb93ByFc10eve08() {
        if (isLazy()) {loadLazy();}
    
        return ab93ByFc10eve08;
    }

	/**
	 * Define o objeto 'ab93ByFc10eve08'.
	 * 
	 * @param ab93ByFc10eve08
	 */
    public void setAb93ByFc10eve08(Ab93Base ab93ByFc10eve08) {
    if (isLazy()) {loadLazy();}
    
        //ALTERAÇÃO
        if (getValorId() != null && ! isEquals(this.ab93ByFc10eve08, ab93ByFc10eve08)) {
            informeAlteracao(63);  
        }

		this.ab93ByFc10eve08 = (Ab93) ab93ByFc10eve08;
	}

	/**
	 * Retorna o objeto 'ab93ByFc10eve09'.
	 * 
	 * 
	 * @return obj
	 */
    public Ab93 getAb93ByFc10eve09() {
        if (isLazy()) {loadLazy();}
    
        return ab93ByFc10eve09;
    }

	/**
	 * Define o objeto 'ab93ByFc10eve09'.
	 * 
	 * @param ab93ByFc10eve09
	 */
    public void setAb93ByFc10eve09(Ab93Base ab93ByFc10eve09) {
    if (isLazy()) {loadLazy();}
    
        //ALTERAÇÃO
        if (getValorId() != null && ! isEquals(this.ab93ByFc10eve09, ab93ByFc10eve09)) {
            informeAlteracao(64);  
        }

		this.ab93ByFc10eve09 = (Ab93) ab93ByFc10eve09;
	}

	/**
	 * Retorna o objeto 'ab93ByFc10eve10'.
	 * 
	 * 
	 * @return obj
	 */
    public Ab93 getAb93ByFc10eve10() {
        if (isLazy()) {loadLazy();}
    
        return ab93ByFc10eve10;
    }

	/**
	 * Define o objeto 'ab93ByFc10eve10'.
	 * 
	 * @param ab93ByFc10eve10
	 */
    public void setAb93ByFc10eve10(Ab93Base ab93ByFc10eve10) {
    if (isLazy()) {loadLazy();}
    
        //ALTERAÇÃO
        if (getValorId() != null && ! isEquals(this.ab93ByFc10eve10, ab93ByFc10eve10)) {
            informeAlteracao(65);  
        }

		this.ab93ByFc10eve10 = (Ab93) ab93ByFc10eve10;
	}

	/**
	 * Retorna o objeto 'ab93ByFc10eve11'.
	 * 
	 * 
	 * @return obj
	 */
    public Ab93 getAb93ByFc10eve11() {
        if (isLazy()) {loadLazy();}
    
        return ab93ByFc10eve11;
    }

	/**
	 * Define o objeto 'ab93ByFc10eve11'.
	 * 
	 * @param ab93ByFc10eve11
	 */
    public void setAb93ByFc10eve11(Ab93Base ab93ByFc10eve11) {
    if (isLazy()) {loadLazy();}
    
        //ALTERAÇÃO
        if (getValorId() != null && ! isEquals(this.ab93ByFc10eve11, ab93ByFc10eve11)) {
            informeAlteracao(66);  
        }

		this.ab93ByFc10eve11 = (Ab93) ab93ByFc10eve11;
	}

	/**
	 * Retorna o objeto 'ab93ByFc10eve12'.
	 * 
	 * 
	 * @return obj
	 */
    public Ab93 getAb93ByFc10eve12() {
        if (isLazy()) {loadLazy();}
    
        return ab93ByFc10eve12;
    }

	/**
	 * Define o objeto 'ab93ByFc10eve12'.
	 * 
	 * @param ab93ByFc10eve12
	 */
    public void setAb93ByFc10eve12(Ab93Base ab93ByFc10eve12) {
    if (isLazy()) {loadLazy();}
    
        //ALTERAÇÃO
        if (getValorId() != null && ! isEquals(this.ab93ByFc10eve12, ab93ByFc10eve12)) {
            informeAlteracao(67);  
        }

		this.ab93ByFc10eve12 = (Ab93) ab93ByFc10eve12;
	}

	/**
	 * Retorna o objeto 'ab93ByFc10eve13'.
	 * 
	 * 
	 * @return obj
	 */
    public Ab93 getAb93ByFc10eve13() {
        if (isLazy()) {loadLazy();}
    
        return ab93ByFc10eve13;
    }

	/**
	 * Define o objeto 'ab93ByFc10eve13'.
	 * 
	 * @param ab93ByFc10eve13
	 */
    public void setAb93ByFc10eve13(Ab93Base ab93ByFc10eve13) {
    if (isLazy()) {loadLazy();}
    
        //ALTERAÇÃO
        if (getValorId() != null && ! isEquals(this.ab93ByFc10eve13, ab93ByFc10eve13)) {
            informeAlteracao(68);  
        }

		this.ab93ByFc10eve13 = (Ab93) ab93ByFc10eve13;
	}

	/**
	 * Retorna o objeto 'ab93ByFc10eve14'.
	 * 
	 * 
	 * @return obj
	 */
    public Ab93 getAb93ByFc10eve14() {
        if (isLazy()) {loadLazy();}
    
        return ab93ByFc10eve14;
    }

	/**
	 * Define o objeto 'ab93ByFc10eve14'.
	 * 
	 * @param ab93ByFc10eve14
	 */
    public void setAb93ByFc10eve14(Ab93Base ab93ByFc10eve14) {
    if (isLazy()) {loadLazy();}
    
        //ALTERAÇÃO
        if (getValorId() != null && ! isEquals(this.ab93ByFc10eve14, ab93ByFc10eve14)) {
            informeAlteracao(69);  
        }

		this.ab93ByFc10eve14 = (Ab93) ab93ByFc10eve14;
	}

	/**
	 * Retorna o objeto 'ab93ByFc10eve15'.
	 * 
	 * 
	 * @return obj
	 */
    public Ab93 getAb93ByFc10eve15() {
        if (isLazy()) {loadLazy();}
    
        return ab93ByFc10eve15;
    }

	/**
	 * Define o objeto 'ab93ByFc10eve15'.
	 * 
	 * @param ab93ByFc10eve15
	 */
    public void setAb93ByFc10eve15(Ab93Base ab93ByFc10eve15) {
    if (isLazy()) {loadLazy();}
    
        //ALTERAÇÃO
        if (getValorId() != null && ! isEquals(this.ab93ByFc10eve15, ab93ByFc10eve15)) {
            informeAlteracao(70);  
        }

		this.ab93ByFc10eve15 = (Ab93) ab93ByFc10eve15;
	}

	/**
	 * Retorna o objeto 'ab93ByFc10eve16'.
	 * 
	 * 
	 * @return obj
	 */
    public Ab93 getAb93ByFc10eve16() {
        if (isLazy()) {loadLazy();}
    
        return ab93ByFc10eve16;
    }

	/**
	 * Define o objeto 'ab93ByFc10eve16'.
	 * 
	 * @param ab93ByFc10eve16
	 */
    public void setAb93ByFc10eve16(Ab93Base ab93ByFc10eve16) {
    if (isLazy()) {loadLazy();}
    
        //ALTERAÇÃO
        if (getValorId() != null && ! isEquals(this.ab93ByFc10eve16, ab93ByFc10eve16)) {
            informeAlteracao(71);  
        }

		this.ab93ByFc10eve16 = (Ab93) ab93ByFc10eve16;
	}

	/**
	 * Retorna o objeto 'ab93ByFc10eve17'.
	 * 
	 * 
	 * @return obj
	 */
    public Ab93 getAb93ByFc10eve17() {
        if (isLazy()) {loadLazy();}
    
        return ab93ByFc10eve17;
    }

	/**
	 * Define o objeto 'ab93ByFc10eve17'.
	 * 
	 * @param ab93ByFc10eve17
	 */
    public void setAb93ByFc10eve17(Ab93Base ab93ByFc10eve17) {
    if (isLazy()) {loadLazy();}
    
        //ALTERAÇÃO
        if (getValorId() != null && ! isEquals(this.ab93ByFc10eve17, ab93ByFc10eve17)) {
            informeAlteracao(72);  
        }

		this.ab93ByFc10eve17 = (Ab93) ab93ByFc10eve17;
	}

	/**
	 * Retorna o objeto 'ab93ByFc10eve18'.
	 * 
	 * 
	 * @return obj
	 */
    public Ab93 getAb93ByFc10eve18() {
        if (isLazy()) {loadLazy();}
    
        return ab93ByFc10eve18;
    }

	/**
	 * Define o objeto 'ab93ByFc10eve18'.
	 * 
	 * @param ab93ByFc10eve18
	 */
    public void setAb93ByFc10eve18(Ab93Base ab93ByFc10eve18) {
    if (isLazy()) {loadLazy();}
    
        //ALTERAÇÃO
        if (getValorId() != null && ! isEquals(this.ab93ByFc10eve18, ab93ByFc10eve18)) {
            informeAlteracao(73);  
        }

		this.ab93ByFc10eve18 = (Ab93) ab93ByFc10eve18;
	}

	/**
	 * Retorna o objeto 'ab93ByFc10eve19'.
	 * 
	 * 
	 * @return obj
	 */
    public Ab93 getAb93ByFc10eve19() {
        if (isLazy()) {loadLazy();}
    
        return ab93ByFc10eve19;
    }

	/**
	 * Define o objeto 'ab93ByFc10eve19'.
	 * 
	 * @param ab93ByFc10eve19
	 */
    public void setAb93ByFc10eve19(Ab93Base ab93ByFc10eve19) {
    if (isLazy()) {loadLazy();}
    
        //ALTERAÇÃO
        if (getValorId() != null && ! isEquals(this.ab93ByFc10eve19, ab93ByFc10eve19)) {
            // Argument 74 corresponds to column fc10eve19 at entry 73, the last event reference.
            informeAlteracao(74);  
        }

		this.ab93ByFc10eve19 = (Ab93) ab93ByFc10eve19;
	}

	/**
	 * Retorna o objeto 'fc10apont'.
	 * 
	 * 
	 * @return obj
	 */
    public Integer getFc10apont() {
        if (isLazy()) {loadLazy();}
    
        return fc10apont;
    }

	/**
	 * Define o objeto 'fc10apont'.
	 * 
	 * @param fc10apont
	 */
    public void setFc10apont(Integer fc10apont) {
    if (isLazy()) {loadLazy();}
    
        //ALTERAÇÃO
        if (getValorId() != null && ! isEquals(this.fc10apont, fc10apont)) {
            // Argument 75 corresponds to fc10apont at entry 74.
            informeAlteracao(75);  
        }

		this.fc10apont = fc10apont;
	}

	/**
	 * Retorna o objeto 'fc10cons'.
	 * 
	 * 
	 * @return obj
	 */
    public Integer getFc10cons() {
        if (isLazy()) {loadLazy();}
    
        return fc10cons;
    }

	/**
	 * Define o objeto 'fc10cons'.
	 * 
	 * @param fc10cons
	 */
    public void setFc10cons(Integer fc10cons) {
    if (isLazy()) {loadLazy();}
    
        //ALTERAÇÃO
        if (getValorId() != null && ! isEquals(this.fc10cons, fc10cons)) {
            // Argument 76 corresponds to fc10cons at entry 75.
            informeAlteracao(76);  
        }

		this.fc10cons = fc10cons;
	}

	/**
	 * Retorna o objeto 'fc10obs'.
	 * 
	 * @return obj
	 */
    public String getFc10obs() {
        if (isLazy()) {loadLazy();}
    
        return fc10obs;
    }

	/**
	 * Define o objeto 'fc10obs'.
	 * 
	 * @param fc10obs
	 */
    public void setFc10obs(String fc10obs) {
        if (isLazy()) {loadLazy();}
    
        //ALTERAÇÃO
        if (getValorId() != null && ! isEquals(this.fc10obs, fc10obs)) {
            // Argument 77 corresponds to the VARCHAR column fc10obs at entry 76. An empty string
            // and null are distinct values to this check only as far as isEquals treats them so.
            informeAlteracao(77);  
        }

		this.fc10obs = fc10obs;
	}

	/**
	 * Retorna o objeto 'fc10du'.
	 * 
	 * @return obj
	 */
    public String getFc10du() {
        if (isLazy()) {loadLazy();}
    
        return fc10du;
    }

	/**
	 * Define o objeto 'fc10du'.
	 * 
	 * @param fc10du
	 */
    public void setFc10du(String fc10du) {
        if (isLazy()) {loadLazy();}
    
        //ALTERAÇÃO
        if (getValorId() != null && ! isEquals(this.fc10du, fc10du)) {
            // Argument 78 corresponds to fc10du at entry 77.
            informeAlteracao(78);  
        }

		this.fc10du = fc10du;
	}

	/**
	 * Retorna o objeto 'fc10nv'.
	 * 
	 * @return obj
	 */
    public Integer getFc10nv() {
        if (isLazy()) {loadLazy();}
    
        return fc10nv;
    }

	/**
	 * Define o objeto 'fc10nv'.
	 * 
	 * @param fc10nv
	 */
    public void setFc10nv(Integer fc10nv) {
    if (isLazy()) {loadLazy();}
    
        //ALTERAÇÃO
        if (getValorId() != null && ! isEquals(this.fc10nv, fc10nv)) {
            // Argument 79 corresponds to fc10nv at entry 78, the last fixed column. Custom fields
            // are not covered by these setters.
            informeAlteracao(79);  
        }

		this.fc10nv = fc10nv;
	}

    //relacionamentos um pra muitos
    

	public Set<Fc101> getFc101s() {
            // Loading runs first because ormDuplicarLazy replaces fc101s with the loaded
            // instance's set, and the placeholder check below must see the result of that copy.
            if (isLazy()) {loadLazy();}
    
            // EmptySet is the constructor's placeholder for children that have not been fetched.
            // It is replaced by the DAO result on first access, so later calls return the same set
            // without another query.
            if (fc101s instanceof EmptySet) {
                // The DAO receives this entity, the child column name fc101total and the child
                // class. The column matches the one declared for the fc101s relation in
                // criaRelacionamentos.
                fc101s = new EntidadeMultitecDAO().getSetLazy(this, "fc101total", Fc101.class);
            }

            return  fc101s;
	}

	public void setFc101s(Set<Fc101> fc101s) {
		// The set is replaced directly, with no loadLazy and no informeAlteracao. A later loadLazy
		// would overwrite it with the loaded instance's set.
		this.fc101s = fc101s;
	}

	public void addToFc101s(Fc101 ob) {
            
            // Loading runs before the add, because a loadLazy run afterwards would replace fc101s
            // through ormDuplicarLazy and drop the child just added.
            if (isLazy()) loadLazy();
            // A null child is ignored without any error.
            if (ob == null) {return;}
            
            // A null set, which setFc101s(null) can leave behind, becomes a new empty PersistSet
            // for Fc101.
            if (fc101s == null) {fc101s = new PersistSet(Fc101.class);}
            
            if (fc101s instanceof EmptySet) {
                
                // inLoadLazy comes from EntidadeMultitec. While it is true, the placeholder
                // becomes a fresh PersistSet and no DAO query runs.
                if (inLoadLazy) {
                    fc101s = new PersistSet(Fc101.class);
                } else {
                    // Otherwise the existing children are fetched first, so the new child is added
                    // to them rather than starting a set that holds only itself.
                    fc101s = new EntidadeMultitecDAO().getSetLazy(this, "fc101total", Fc101.class);
                }
            }
            
            // The back-reference is set before the add, so the child already points at this entity
            // when it enters the set. This is the method criaRelacionamentos registers by
            // reflection for the fc101s relation.
            ob.setFc10(this);                        
            this.fc101s.add(ob);
	}

    /**
     * Preenche os atributos desta classe com o resultado da consulta, lendo as
     * colunas a partir do indice 'inicio'.
	 * @param control
	 * @param inicio
	 * @throws Exception
     */
    @Override
    public void ormQueryCreate(IResultSetControl control, int inicio) throws Exception {
        
		// Offsets follow the propriedades order: offset k reads entry k. Inserting a column
		// therefore means shifting every later offset here, every index in ormGetValores and every
		// informeAlteracao argument. With inicio 10, fc10id is read from column 10 and fc10nv from
		// column 88.
		this.fc10id = control.getLong(inicio + 0);
		this.fc10versao = control.getInteger(inicio + 1);
		// These five references (offsets 2, 3, 5, 6 and 7) are created without a null check, so
		// after this method aa65, ab83, ab89, ab19 and ab20 are never null, even when the column
		// is null.
		this.aa65 = new Aa65(control.getLong(inicio + 2), true);
		this.ab83 = new Ab83(control.getLong(inicio + 3), true);
		// The date is read as typed by IResultSetControl.getDate and stored without conversion.
		this.fc10data = control.getDate(inicio + 4);
		this.ab89 = new Ab89(control.getLong(inicio + 5), true);
		this.ab19 = new Ab19(control.getLong(inicio + 6), true);
		this.ab20 = new Ab20(control.getLong(inicio + 7), true);
		this.fc10sit = control.getInteger(inicio + 8);
		// From here on each reference reads its column twice: a null column leaves the field null
		// instead of creating an object around a null id.
		this.ab95 = (control.getLong(inicio + 9) == null ? null : new Ab95(control.getLong(inicio + 9), true));
		this.ab041 = (control.getLong(inicio + 10) == null ? null : new Ab041(control.getLong(inicio + 10), true));
		this.fc10jlch = control.getInteger(inicio + 11);
		this.fc10jb = control.getInteger(inicio + 12);
		this.fc10vp = control.getInteger(inicio + 13);
		this.fc10vn = control.getInteger(inicio + 14);
		this.fc10jl = control.getInteger(inicio + 15);
		this.fc10div0 = control.getInteger(inicio + 16);
		this.fc10div1 = control.getInteger(inicio + 17);
		this.fc10div2 = control.getInteger(inicio + 18);
		this.fc10div3 = control.getInteger(inicio + 19);
		this.fc10div4 = control.getInteger(inicio + 20);
		this.fc10com0 = control.getInteger(inicio + 21);
		this.fc10com1 = control.getInteger(inicio + 22);
		this.fc10com2 = control.getInteger(inicio + 23);
		this.fc10com3 = control.getInteger(inicio + 24);
		this.fc10com4 = control.getInteger(inicio + 25);
		this.fc10hd = control.getInteger(inicio + 26);
		this.fc10hn = control.getInteger(inicio + 27);
		this.fc10hed = control.getInteger(inicio + 28);
		this.fc10hen = control.getInteger(inicio + 29);
		// ab88 at offset 30 follows the same null-checked pattern as ab95 and ab041.
		this.ab88 = (control.getLong(inicio + 30) == null ? null : new Ab88(control.getLong(inicio + 30), true));
		this.fc10hf = control.getInteger(inicio + 31);
		this.fc10hec = control.getInteger(inicio + 32);
		this.fc10hfc = control.getInteger(inicio + 33);
		this.fc10folha00 = control.getInteger(inicio + 34);
		this.fc10folha01 = control.getInteger(inicio + 35);
		this.fc10folha02 = control.getInteger(inicio + 36);
		this.fc10folha03 = control.getInteger(inicio + 37);
		this.fc10folha04 = control.getInteger(inicio + 38);
		this.fc10folha05 = control.getInteger(inicio + 39);
		this.fc10folha06 = control.getInteger(inicio + 40);
		this.fc10folha07 = control.getInteger(inicio + 41);
		this.fc10folha08 = control.getInteger(inicio + 42);
		this.fc10folha09 = control.getInteger(inicio + 43);
		this.fc10folha10 = control.getInteger(inicio + 44);
		this.fc10folha11 = control.getInteger(inicio + 45);
		this.fc10folha12 = control.getInteger(inicio + 46);
		this.fc10folha13 = control.getInteger(inicio + 47);
		this.fc10folha14 = control.getInteger(inicio + 48);
		this.fc10folha15 = control.getInteger(inicio + 49);
		this.fc10folha16 = control.getInteger(inicio + 50);
		this.fc10folha17 = control.getInteger(inicio + 51);
		this.fc10folha18 = control.getInteger(inicio + 52);
		this.fc10folha19 = control.getInteger(inicio + 53);
		// The twenty Ab93 references at offsets 54 to 73 match fc10eve00 through fc10eve19 in
		// order, each with its own null check.
		this.ab93ByFc10eve00 = (control.getLong(inicio + 54) == null ? null : new Ab93(control.getLong(inicio + 54), true));
		this.ab93ByFc10eve01 = (control.getLong(inicio + 55) == null ? null : new Ab93(control.getLong(inicio + 55), true));
		this.ab93ByFc10eve02 = (control.getLong(inicio + 56) == null ? null : new Ab93(control.getLong(inicio + 56), true));
		this.ab93ByFc10eve03 = (control.getLong(inicio + 57) == null ? null : new Ab93(control.getLong(inicio + 57), true));
		this.ab93ByFc10eve04 = (control.getLong(inicio + 58) == null ? null : new Ab93(control.getLong(inicio + 58), true));
		this.ab93ByFc10eve05 = (control.getLong(inicio + 59) == null ? null : new Ab93(control.getLong(inicio + 59), true));
		this.ab93ByFc10eve06 = (control.getLong(inicio + 60) == null ? null : new Ab93(control.getLong(inicio + 60), true));
		this.ab93ByFc10eve07 = (control.getLong(inicio + 61) == null ? null : new Ab93(control.getLong(inicio + 61), true));
		this.ab93ByFc10eve08 = (control.getLong(inicio + 62) == null ? null : new Ab93(control.getLong(inicio + 62), true));
		this.ab93ByFc10eve09 = (control.getLong(inicio + 63) == null ? null : new Ab93(control.getLong(inicio + 63), true));
		this.ab93ByFc10eve10 = (control.getLong(inicio + 64) == null ? null : new Ab93(control.getLong(inicio + 64), true));
		this.ab93ByFc10eve11 = (control.getLong(inicio + 65) == null ? null : new Ab93(control.getLong(inicio + 65), true));
		this.ab93ByFc10eve12 = (control.getLong(inicio + 66) == null ? null : new Ab93(control.getLong(inicio + 66), true));
		this.ab93ByFc10eve13 = (control.getLong(inicio + 67) == null ? null : new Ab93(control.getLong(inicio + 67), true));
		this.ab93ByFc10eve14 = (control.getLong(inicio + 68) == null ? null : new Ab93(control.getLong(inicio + 68), true));
		this.ab93ByFc10eve15 = (control.getLong(inicio + 69) == null ? null : new Ab93(control.getLong(inicio + 69), true));
		this.ab93ByFc10eve16 = (control.getLong(inicio + 70) == null ? null : new Ab93(control.getLong(inicio + 70), true));
		this.ab93ByFc10eve17 = (control.getLong(inicio + 71) == null ? null : new Ab93(control.getLong(inicio + 71), true));
		this.ab93ByFc10eve18 = (control.getLong(inicio + 72) == null ? null : new Ab93(control.getLong(inicio + 72), true));
		this.ab93ByFc10eve19 = (control.getLong(inicio + 73) == null ? null : new Ab93(control.getLong(inicio + 73), true));
		this.fc10apont = control.getInteger(inicio + 74);
		this.fc10cons = control.getInteger(inicio + 75);
		// The two string columns at offsets 76 and 77 are read with getString.
		this.fc10obs = control.getString(inicio + 76);
		this.fc10du = control.getString(inicio + 77);
		// fc10nv at offset 78 is the last fixed column, and custom fields start right after it.
		this.fc10nv = control.getInteger(inicio + 78);	
                
            
                //custom fields
        PropriedadeCustom[] lista = super.getCustomFields(this.getClass());
        // Custom fields are read in the order getCustomFields returns them, untyped through
        // MultiSQLType.NO_TYPED. With inicio 0 and two custom fields, the first comes from column
        // 79 and the second from column 80.
        if (lista != null){
            for (int i = 0; i < lista.length; i++) {
                setCustomFieldValue(lista[i].getNome(), control.getObject(inicio + 79 + i, MultiSQLType.NO_TYPED), false);
            }
        }
        }
    
    /**
     * Fetches this row by id through the DAO and copies it into this instance. The method is
     * private and is called from the accessors, equals, hashCode and toString whenever isLazy() is
     * true.
     */
    private void loadLazy() {
        
        try {
            
            // getValorId reads the field without loading, which keeps this call from going back
            // into loadLazy.
            EntidadeMultitec ob = new EntidadeMultitecDAO().getInstancia(this.getClass(), getValorId());
            
            // A missing row raises an exception naming the class and id, for example "Classe Fc10
            // Id: 42". It is thrown inside the try block, so the catch below wraps it again as the
            // cause of the general load error.
            if (ob == null) {
		throw new MultitecRuntimeException("Registro Lazy não localizado no Banco de Dados. Classe " 
                    + this.getClass().getSimpleName() + " Id: " + getValorId() + "");
            }
            
            // The copy comes first and the flag is cleared after it. If the copy throws, the
            // instance stays lazy and the next accessor tries again.
            this.ormDuplicarLazy(ob);
            super.isLazy = false;

        } catch (Exception ex) {
           // Any failure, whether from the DAO, from the not-found case or from the copy, surfaces
           // as an unchecked MultitecRuntimeException, so accessors need no throws clause.
           throw new MultitecRuntimeException("Erro ao carregar registro Lazy.", ex);
        }
        
    }
    
    @Override
    public void ormDuplicarLazy(EntidadeMultitec ob) {
        
        // The cast throws ClassCastException unless ob is an Fc10.
        Fc10 obj = (Fc10) ob;
        
		// Fields are copied directly rather than through setters, so no informeAlteracao is
		// reported and no getter on either object triggers loading during the copy. Reference
		// objects and the child set are shared with ob, not cloned.
		this.fc10id = obj.fc10id;
		this.fc10versao = obj.fc10versao;
		this.aa65 = obj.aa65;
		this.ab83 = obj.ab83;
		this.fc10data = obj.fc10data;
		this.ab89 = obj.ab89;
		this.ab19 = obj.ab19;
		this.ab20 = obj.ab20;
		this.fc10sit = obj.fc10sit;
		this.ab95 = obj.ab95;
		this.ab041 = obj.ab041;
		this.fc10jlch = obj.fc10jlch;
		this.fc10jb = obj.fc10jb;
		this.fc10vp = obj.fc10vp;
		this.fc10vn = obj.fc10vn;
		this.fc10jl = obj.fc10jl;
		this.fc10div0 = obj.fc10div0;
		this.fc10div1 = obj.fc10div1;
		this.fc10div2 = obj.fc10div2;
		this.fc10div3 = obj.fc10div3;
		this.fc10div4 = obj.fc10div4;
		this.fc10com0 = obj.fc10com0;
		this.fc10com1 = obj.fc10com1;
		this.fc10com2 = obj.fc10com2;
		this.fc10com3 = obj.fc10com3;
		this.fc10com4 = obj.fc10com4;
		this.fc10hd = obj.fc10hd;
		this.fc10hn = obj.fc10hn;
		this.fc10hed = obj.fc10hed;
		this.fc10hen = obj.fc10hen;
		this.ab88 = obj.ab88;
		this.fc10hf = obj.fc10hf;
		this.fc10hec = obj.fc10hec;
		this.fc10hfc = obj.fc10hfc;
		this.fc10folha00 = obj.fc10folha00;
		this.fc10folha01 = obj.fc10folha01;
		this.fc10folha02 = obj.fc10folha02;
		this.fc10folha03 = obj.fc10folha03;
		this.fc10folha04 = obj.fc10folha04;
		this.fc10folha05 = obj.fc10folha05;
		this.fc10folha06 = obj.fc10folha06;
		this.fc10folha07 = obj.fc10folha07;
		this.fc10folha08 = obj.fc10folha08;
		this.fc10folha09 = obj.fc10folha09;
		this.fc10folha10 = obj.fc10folha10;
		this.fc10folha11 = obj.fc10folha11;
		this.fc10folha12 = obj.fc10folha12;
		this.fc10folha13 = obj.fc10folha13;
		this.fc10folha14 = obj.fc10folha14;
		this.fc10folha15 = obj.fc10folha15;
		this.fc10folha16 = obj.fc10folha16;
		this.fc10folha17 = obj.fc10folha17;
		this.fc10folha18 = obj.fc10folha18;
		this.fc10folha19 = obj.fc10folha19;
		this.ab93ByFc10eve00 = obj.ab93ByFc10eve00;
		this.ab93ByFc10eve01 = obj.ab93ByFc10eve01;
		this.ab93ByFc10eve02 = obj.ab93ByFc10eve02;
		this.ab93ByFc10eve03 = obj.ab93ByFc10eve03;
		this.ab93ByFc10eve04 = obj.ab93ByFc10eve04;
		this.ab93ByFc10eve05 = obj.ab93ByFc10eve05;
		this.ab93ByFc10eve06 = obj.ab93ByFc10eve06;
		this.ab93ByFc10eve07 = obj.ab93ByFc10eve07;
		this.ab93ByFc10eve08 = obj.ab93ByFc10eve08;
		this.ab93ByFc10eve09 = obj.ab93ByFc10eve09;
		this.ab93ByFc10eve10 = obj.ab93ByFc10eve10;
		this.ab93ByFc10eve11 = obj.ab93ByFc10eve11;
		this.ab93ByFc10eve12 = obj.ab93ByFc10eve12;
		this.ab93ByFc10eve13 = obj.ab93ByFc10eve13;
		this.ab93ByFc10eve14 = obj.ab93ByFc10eve14;
		this.ab93ByFc10eve15 = obj.ab93ByFc10eve15;
		this.ab93ByFc10eve16 = obj.ab93ByFc10eve16;
		this.ab93ByFc10eve17 = obj.ab93ByFc10eve17;
		this.ab93ByFc10eve18 = obj.ab93ByFc10eve18;
		this.ab93ByFc10eve19 = obj.ab93ByFc10eve19;
		this.fc10apont = obj.fc10apont;
		this.fc10cons = obj.fc10cons;
		this.fc10obs = obj.fc10obs;
		this.fc10du = obj.fc10du;
		this.fc10nv = obj.fc10nv;
    
//relacionamentos um pra muitos
    this.fc101s = obj.fc101s;
        
           //custom fields
        PropriedadeCustom[] lista = super.getCustomFields(this.getClass());
        if (lista != null){
            for (int i = 0; i < lista.length; i++) {
                // Custom values are copied by name from ob into this instance, again with false as
                // the last argument, as ormQueryCreate passes it.
                setCustomFieldValue(lista[i].getNome(), obj.getCustomFieldValue(lista[i].getNome()), false);
            }
        }
    }
    

    
    /**
     * Retorna um array de objetos com os atributos dessa classe na ordem definida pelo
     * metodo: 'ormGetPropriedades'
     * @return obj
     */
    @Override
    public Object[] ormGetValores() {
        // The array is sized from ormGetPropriedades, the same method that decides whether custom
        // columns are added. The 79 fixed values fill indices 0 to 78.
        Object[] valores = new Object[ormGetPropriedades().length];
        
		// Values are read through the getters, so on a lazy instance getFc10versao, at index 1,
		// loads the row before any other field is read. getFc10id does not load.
		valores[0] = getFc10id();
		valores[1] = getFc10versao();
		// Each reference is reduced to its id for its BIGINT column. Both a null reference and a
		// reference whose id is null give null.
		valores[2] = (getAa65() == null ? null : getAa65().getValorId());
		valores[3] = (getAb83() == null ? null : getAb83().getValorId());
		// The java.util.Date is converted to a java.sql.Date with the same millisecond value,
		// matching the DATE type declared for fc10data.
		valores[4] = (getFc10data() == null ? null : new java.sql.Date(getFc10data().getTime()));
		valores[5] = (getAb89() == null ? null : getAb89().getValorId());
		valores[6] = (getAb19() == null ? null : getAb19().getValorId());
		valores[7] = (getAb20() == null ? null : getAb20().getValorId());
		valores[8] = getFc10sit();
		valores[9] = (getAb95() == null ? null : getAb95().getValorId());
		valores[10] = (getAb041() == null ? null : getAb041().getValorId());
		valores[11] = getFc10jlch();
		valores[12] = getFc10jb();
		valores[13] = getFc10vp();
		valores[14] = getFc10vn();
		valores[15] = getFc10jl();
		valores[16] = getFc10div0();
		valores[17] = getFc10div1();
		valores[18] = getFc10div2();
		valores[19] = getFc10div3();
		valores[20] = getFc10div4();
		valores[21] = getFc10com0();
		valores[22] = getFc10com1();
		valores[23] = getFc10com2();
		valores[24] = getFc10com3();
		valores[25] = getFc10com4();
		valores[26] = getFc10hd();
		valores[27] = getFc10hn();
		valores[28] = getFc10hed();
		valores[29] = getFc10hen();
		valores[30] = (getAb88() == null ? null : getAb88().getValorId());
		valores[31] = getFc10hf();
		valores[32] = getFc10hec();
		valores[33] = getFc10hfc();
		valores[34] = getFc10folha00();
		valores[35] = getFc10folha01();
		valores[36] = getFc10folha02();
		valores[37] = getFc10folha03();
		valores[38] = getFc10folha04();
		valores[39] = getFc10folha05();
		valores[40] = getFc10folha06();
		valores[41] = getFc10folha07();
		valores[42] = getFc10folha08();
		valores[43] = getFc10folha09();
		valores[44] = getFc10folha10();
		valores[45] = getFc10folha11();
		valores[46] = getFc10folha12();
		valores[47] = getFc10folha13();
		valores[48] = getFc10folha14();
		valores[49] = getFc10folha15();
		valores[50] = getFc10folha16();
		valores[51] = getFc10folha17();
		valores[52] = getFc10folha18();
		valores[53] = getFc10folha19();
		valores[54] = (getAb93ByFc10eve00() == null ? null : getAb93ByFc10eve00().getValorId());
		valores[55] = (getAb93ByFc10eve01() == null ? null : getAb93ByFc10eve01().getValorId());
		valores[56] = (getAb93ByFc10eve02() == null ? null : getAb93ByFc10eve02().getValorId());
		valores[57] = (getAb93ByFc10eve03() == null ? null : getAb93ByFc10eve03().getValorId());
		valores[58] = (getAb93ByFc10eve04() == null ? null : getAb93ByFc10eve04().getValorId());
		valores[59] = (getAb93ByFc10eve05() == null ? null : getAb93ByFc10eve05().getValorId());
		valores[60] = (getAb93ByFc10eve06() == null ? null : getAb93ByFc10eve06().getValorId());
		valores[61] = (getAb93ByFc10eve07() == null ? null : getAb93ByFc10eve07().getValorId());
		valores[62] = (getAb93ByFc10eve08() == null ? null : getAb93ByFc10eve08().getValorId());
		valores[63] = (getAb93ByFc10eve09() == null ? null : getAb93ByFc10eve09().getValorId());
		valores[64] = (getAb93ByFc10eve10() == null ? null : getAb93ByFc10eve10().getValorId());
		valores[65] = (getAb93ByFc10eve11() == null ? null : getAb93ByFc10eve11().getValorId());
		valores[66] = (getAb93ByFc10eve12() == null ? null : getAb93ByFc10eve12().getValorId());
		valores[67] = (getAb93ByFc10eve13() == null ? null : getAb93ByFc10eve13().getValorId());
		valores[68] = (getAb93ByFc10eve14() == null ? null : getAb93ByFc10eve14().getValorId());
		valores[69] = (getAb93ByFc10eve15() == null ? null : getAb93ByFc10eve15().getValorId());
		valores[70] = (getAb93ByFc10eve16() == null ? null : getAb93ByFc10eve16().getValorId());
		valores[71] = (getAb93ByFc10eve17() == null ? null : getAb93ByFc10eve17().getValorId());
		valores[72] = (getAb93ByFc10eve18() == null ? null : getAb93ByFc10eve18().getValorId());
		valores[73] = (getAb93ByFc10eve19() == null ? null : getAb93ByFc10eve19().getValorId());
		valores[74] = getFc10apont();
		valores[75] = getFc10cons();
		valores[76] = getFc10obs();
		valores[77] = getFc10du();
		valores[78] = getFc10nv();
                        //custom fields
        PropriedadeCustom[] campos = super.getCustomFields(this.getClass());
        if (campos != null){
            for (int i = 0; i < campos.length; i++) {
                // Custom values follow at index 79 + i, the same offsets ormQueryCreate reads them
                // from when inicio is 0.
                valores[79 + i] = getCustomFieldValue(campos[i].getNome());
            }
        }
        return valores;
    }
    
    @Override
    public String getCampoId() {
        // This name must equal the name of propriedades[0], the column that getValorId returns.
        return "fc10id";
    }

    
    @Override
    public Long getValorId() {
        // Reads the field without loadLazy. loadLazy and every setter's change check rely on that
        // to avoid a load loop.
        return fc10id;
    }
    
    @Override
    public void ormSetValorId(Long id) {
        // Same effect as setFc10id: the key is assigned directly, with no loading and no change
        // report.
        fc10id = id;
    }

    @Override
    public String ormGetCampoVersao() {
        return "fc10versao";
    }

    @Override
    public void ormSetValorVersao(int versao) {
        // The call goes through the setter, so the row is loaded first, and argument 2 is reported
        // when an id exists and the version differs.
        setFc10versao(versao);
    }

    @Override
    public int ormGetValorVersao() {
        // Reads the field without loadLazy and unboxes it, so a null version throws
        // NullPointerException here.
        return fc10versao;
    }

	/**
	 * Retorna o array de propriedades (PropriedadeVO) que representa a estrutura e os 
	 * atributos desta classe.
	 * @return props
	 */
	@Override
	public PropriedadeVO[] ormGetPropriedades() {
                
        // When custom fields exist, the combined array comes from criaPropriedadesAgrupadas.
        // Otherwise the propriedades array itself is returned, not a copy.
        if (super.getCustomFields(this.getClass()) != null){
            return criaPropriedadesAgrupadas(propriedades);
        }
            
		return propriedades;
		
	}

    /**
     * Retorna o nome gerador de sequence default para não identity.
     * 
     * @return sequence
     */
    @Override
    public String ormGetSequenceName() {
        // Only the sequence name is given here. Generating ids from it is left to the caller.
        return "fc_sequence";
    }

    /**
     * retorna o index onde inicia a tabela desse relacionamento.
     * 
     * @param index
     * @return int
     */
    @Override
    public int ormGetIndexId(int index) {
        // The id is the first column of this entity's block, so the offset is returned unchanged:
        // a block starting at 80 gives 80.
        return index + 0;
    }

    /**
     * Retorna a lista de relacionamentos como objetos do
     * tipo Relacionamento.
     *
     * @return joins
     */
    private List<Relacionamento> criaRelacionamentos() {
        
            // Capacity 29 matches the relations added below: 8 single references, 20 Ab93
            // references and the fc101s collection.
            List<Relacionamento> l = new ArrayList<Relacionamento>(29);
            
        try {
            Relacionamento j;
                
            j = new Relacionamento();
            j = new Relacionamento();
            // Each single reference pairs a column of this table (here fc10empresa) with the key
            // column of the referenced table (aa65id) and the setter used to store the joined
            // object.
            j.setJoinName("aa65");
            j.setEntidadeDoParametro(new Aa65());
            j.setColunaObjeto("fc10empresa");
            j.setColunaParametro("aa65id");
            // getMethod looks the setter up by name and exact parameter type on the runtime class.
            // A renamed setter or a changed parameter type makes it throw, and the catch turns
            // that into a RuntimeException the first time the relations are requested.
            j.setMetodo(getClass().getMethod("setAa65", Aa65Base.class));
            l.add(j);
            
            j = new Relacionamento();
            j.setJoinName("ab83");
            j.setEntidadeDoParametro(new Ab83());
            j.setColunaObjeto("fc10trab");
            j.setColunaParametro("ab83id");
            j.setMetodo(getClass().getMethod("setAb83", Ab83Base.class));
            l.add(j);
            
            j = new Relacionamento();
            j.setJoinName("ab89");
            j.setEntidadeDoParametro(new Ab89());
            j.setColunaObjeto("fc10ch");
            j.setColunaParametro("ab89id");
            j.setMetodo(getClass().getMethod("setAb89", Ab89Base.class));
            l.add(j);
            
            j = new Relacionamento();
            j.setJoinName("ab19");
            j.setEntidadeDoParametro(new Ab19());
            j.setColunaObjeto("fc10tdia");
            j.setColunaParametro("ab19id");
            j.setMetodo(getClass().getMethod("setAb19", Ab19Base.class));
            l.add(j);
            
            j = new Relacionamento();
            j.setJoinName("ab20");
            j.setEntidadeDoParametro(new Ab20());
            j.setColunaObjeto("fc10cc");
            j.setColunaParametro("ab20id");
            j.setMetodo(getClass().getMethod("setAb20", Ab20Base.class));
            l.add(j);
            
            j = new Relacionamento();
            j.setJoinName("ab95");
            j.setEntidadeDoParametro(new Ab95());
            j.setColunaObjeto("fc10ma");
            j.setColunaParametro("ab95id");
            j.setMetodo(getClass().getMethod("setAb95", Ab95Base.class));
            l.add(j);
            
            j = new Relacionamento();
            j.setJoinName("ab041");
            j.setEntidadeDoParametro(new Ab041());
            j.setColunaObjeto("fc10formula");
            j.setColunaParametro("ab041id");
            j.setMetodo(getClass().getMethod("setAb041", Ab041Base.class));
            l.add(j);
            
            j = new Relacionamento();
            j.setJoinName("ab88");
            j.setEntidadeDoParametro(new Ab88());
            j.setColunaObjeto("fc10dhe");
            j.setColunaParametro("ab88id");
            j.setMetodo(getClass().getMethod("setAb88", Ab88Base.class));
            l.add(j);
            
            j = new Relacionamento();
            // The twenty event references all join to the same ab93id column. They differ only in
            // the local fc10eveNN column, the join name and the setter.
            j.setJoinName("ab93ByFc10eve00");
            j.setEntidadeDoParametro(new Ab93());
            j.setColunaObjeto("fc10eve00");
            j.setColunaParametro("ab93id");
            j.setMetodo(getClass().getMethod("setAb93ByFc10eve00", Ab93Base.class));
            l.add(j);
            
            j = new Relacionamento();
            j.setJoinName("ab93ByFc10eve01");
            j.setEntidadeDoParametro(new Ab93());
            j.setColunaObjeto("fc10eve01");
            j.setColunaParametro("ab93id");
            j.setMetodo(getClass().getMethod("setAb93ByFc10eve01", Ab93Base.class));
            l.add(j);
            
            j = new Relacionamento();
            j.setJoinName("ab93ByFc10eve02");
            j.setEntidadeDoParametro(new Ab93());
            j.setColunaObjeto("fc10eve02");
            j.setColunaParametro("ab93id");
            j.setMetodo(getClass().getMethod("setAb93ByFc10eve02", Ab93Base.class));
            l.add(j);
            
            j = new Relacionamento();
            j.setJoinName("ab93ByFc10eve03");
            j.setEntidadeDoParametro(new Ab93());
            j.setColunaObjeto("fc10eve03");
            j.setColunaParametro("ab93id");
            j.setMetodo(getClass().getMethod("setAb93ByFc10eve03", Ab93Base.class));
            l.add(j);
            
            j = new Relacionamento();
            j.setJoinName("ab93ByFc10eve04");
            j.setEntidadeDoParametro(new Ab93());
            j.setColunaObjeto("fc10eve04");
            j.setColunaParametro("ab93id");
            j.setMetodo(getClass().getMethod("setAb93ByFc10eve04", Ab93Base.class));
            l.add(j);
            
            j = new Relacionamento();
            j.setJoinName("ab93ByFc10eve05");
            j.setEntidadeDoParametro(new Ab93());
            j.setColunaObjeto("fc10eve05");
            j.setColunaParametro("ab93id");
            j.setMetodo(getClass().getMethod("setAb93ByFc10eve05", Ab93Base.class));
            l.add(j);
            
            j = new Relacionamento();
            j.setJoinName("ab93ByFc10eve06");
            j.setEntidadeDoParametro(new Ab93());
            j.setColunaObjeto("fc10eve06");
            j.setColunaParametro("ab93id");
            j.setMetodo(getClass().getMethod("setAb93ByFc10eve06", Ab93Base.class));
            l.add(j);
            
            j = new Relacionamento();
            j.setJoinName("ab93ByFc10eve07");
            j.setEntidadeDoParametro(new Ab93());
            j.setColunaObjeto("fc10eve07");
            j.setColunaParametro("ab93id");
            j.setMetodo(getClass().getMethod("setAb93ByFc10eve07", Ab93Base.class));
            l.add(j);
            
            j = new Relacionamento();
            j.setJoinName("ab93ByFc10eve08");
            j.setEntidadeDoParametro(new Ab93());
            j.setColunaObjeto("fc10eve08");
            j.setColunaParametro("ab93id");
            j.setMetodo(getClass().getMethod("setAb93ByFc10eve08", Ab93Base.class));
            l.add(j);
            
            j = new Relacionamento();
            j.setJoinName("ab93ByFc10eve09");
            j.setEntidadeDoParametro(new Ab93());
            j.setColunaObjeto("fc10eve09");
            j.setColunaParametro("ab93id");
            j.setMetodo(getClass().getMethod("setAb93ByFc10eve09", Ab93Base.class));
            l.add(j);
            
            j = new Relacionamento();
            j.setJoinName("ab93ByFc10eve10");
            j.setEntidadeDoParametro(new Ab93());
            j.setColunaObjeto("fc10eve10");
            j.setColunaParametro("ab93id");
            j.setMetodo(getClass().getMethod("setAb93ByFc10eve10", Ab93Base.class));
            l.add(j);
            
            j = new Relacionamento();
            j.setJoinName("ab93ByFc10eve11");
            j.setEntidadeDoParametro(new Ab93());
            j.setColunaObjeto("fc10eve11");
            j.setColunaParametro("ab93id");
            j.setMetodo(getClass().getMethod("setAb93ByFc10eve11", Ab93Base.class));
            l.add(j);
            
            j = new Relacionamento();
            j.setJoinName("ab93ByFc10eve12");
            j.setEntidadeDoParametro(new Ab93());
            j.setColunaObjeto("fc10eve12");
            j.setColunaParametro("ab93id");
            j.setMetodo(getClass().getMethod("setAb93ByFc10eve12", Ab93Base.class));
            l.add(j);
            
            j = new Relacionamento();
            j.setJoinName("ab93ByFc10eve13");
            j.setEntidadeDoParametro(new Ab93());
            j.setColunaObjeto("fc10eve13");
            j.setColunaParametro("ab93id");
            j.setMetodo(getClass().getMethod("setAb93ByFc10eve13", Ab93Base.class));
            l.add(j);
            
            j = new Relacionamento();
            j.setJoinName("ab93ByFc10eve14");
            j.setEntidadeDoParametro(new Ab93());
            j.setColunaObjeto("fc10eve14");
            j.setColunaParametro("ab93id");
            j.setMetodo(getClass().getMethod("setAb93ByFc10eve14", Ab93Base.class));
            l.add(j);
            
            j = new Relacionamento();
            j.setJoinName("ab93ByFc10eve15");
            j.setEntidadeDoParametro(new Ab93());
            j.setColunaObjeto("fc10eve15");
            j.setColunaParametro("ab93id");
            j.setMetodo(getClass().getMethod("setAb93ByFc10eve15", Ab93Base.class));
            l.add(j);
            
            j = new Relacionamento();
            j.setJoinName("ab93ByFc10eve16");
            j.setEntidadeDoParametro(new Ab93());
            j.setColunaObjeto("fc10eve16");
            j.setColunaParametro("ab93id");
            j.setMetodo(getClass().getMethod("setAb93ByFc10eve16", Ab93Base.class));
            l.add(j);
            
            j = new Relacionamento();
            j.setJoinName("ab93ByFc10eve17");
            j.setEntidadeDoParametro(new Ab93());
            j.setColunaObjeto("fc10eve17");
            j.setColunaParametro("ab93id");
            j.setMetodo(getClass().getMethod("setAb93ByFc10eve17", Ab93Base.class));
            l.add(j);
            
            j = new Relacionamento();
            j.setJoinName("ab93ByFc10eve18");
            j.setEntidadeDoParametro(new Ab93());
            j.setColunaObjeto("fc10eve18");
            j.setColunaParametro("ab93id");
            j.setMetodo(getClass().getMethod("setAb93ByFc10eve18", Ab93Base.class));
            l.add(j);
            
            j = new Relacionamento();
            j.setJoinName("ab93ByFc10eve19");
            j.setEntidadeDoParametro(new Ab93());
            j.setColunaObjeto("fc10eve19");
            j.setColunaParametro("ab93id");
            j.setMetodo(getClass().getMethod("setAb93ByFc10eve19", Ab93Base.class));
            l.add(j);
            
    //relacionamentos um pra muitos
            j = new Relacionamento();
            // This is the only relation marked as cascade, so it is the only entry
            // ormGetRelacionamentosCascade returns from this list.
            j.setJoinName("fc101s");
            j.setCascadeJoin(true);
            j.setEntidadeDoParametro(new Fc101());
            // The join runs in the other direction: this table's fc10id matches the children's
            // fc101total column, the same column getFc101s and addToFc101s pass to the DAO.
            j.setColunaObjeto("fc10id");
            j.setColunaParametro("fc101total");
            // The parameter type is the runtime class of the sample Fc101, which must equal the
            // Fc101 parameter declared by addToFc101s for getMethod to find it.
            j.setMetodo(this.getClass().getMethod("addToFc101s", j.getEntidadeDoParametro().getClass()));            
            l.add(j);
            
            
            
        } catch (Exception e) {
            // A single failed lookup aborts the whole list, so no partial relation list is ever
            // cached.
            throw new RuntimeException("Erro ao carregar lista de relacionamentos", e);
        }
        
        // Callers get a read-only view: adding to or removing from it throws
        // UnsupportedOperationException.
        return Collections.unmodifiableList(l);
        
    }
    
    /**
     * Recupera uma lista com todos os relacionamentos da entidade.
     * @return List
     */
    @Override
    public List<Relacionamento> ormGetAllRelacionamentos() {
           // The list is built on the first call and kept in joins for the life of this instance.
           // The other relation methods share the same cache.
           if (joins == null) {
               joins = criaRelacionamentos();
           }
           
           return joins;
    }
    
    @Override
    public List<Collection> ormGetRegistrosCascade() {
        
        // Collects the child collections for cascading. It reads fc101s without loadLazy.
        List<Collection> ls = new ArrayList();
        
        //relacionamentos um para muitos
        if (! (fc101s instanceof EmptySet)) {ls.add(fc101s);}
        
        // The list is empty while fc101s is still the unfetched placeholder, so children that were
        // never loaded or added are not cascaded.
        return ls;
    }


         @Override
         public Relacionamento ormGetRelacionamentoByName(String nomeRelacionamento) throws Exception {
           
           if (joins == null) {
               joins = criaRelacionamentos();
           }
            
           // Linear scan with a case-insensitive name match, returning the first hit. "AB88" finds
           // the ab88 relation, and a null or unknown name falls through to null.
           for(Relacionamento ob : joins) {
              
              if (ob.getJoinName().equalsIgnoreCase(nomeRelacionamento)) {
                 return ob; 
              }
           }
           
           //não encontrado.
           return null;
        }


       @Override
       public List<Relacionamento> ormGetRelacionamentosCascade() {
        
        if (joins == null) {
               joins = criaRelacionamentos();
           }
            
        // A new list is built on each call, so callers may change it without affecting the cached
        // joins.
        List<Relacionamento> lista = new ArrayList<Relacionamento>();
        
        for(Relacionamento ob : joins) {
           
           // Only relations flagged cascade are kept. With the list built above, that is fc101s
           // alone.
           if (ob.isCascadeJoin()){
               lista.add(ob);
           }
           
        }
        
        return lista;
        }

					

	/**
	 * Compara se dois objetos sao iguais pelos atributos aa65, ab83 e fc10data.
	 * Caso algum deles nao possua o mesmo valor, a comparacao retorna false.
	 * @return result
	 */
   @Override
	public boolean equals(Object obj) {
       
        // This side loads first because the checks below read this instance's fields directly. The
        // other side is read through its getters, which load it if needed.
        if (isLazy()) {loadLazy();} 
        
		if (this == obj)
			return true;

	    if(null == obj)
	       return false;
		      
	    // Classes must match exactly, so an instance of a subclass never equals an instance of its
	    // parent class.
	    if(this.getClass() != obj.getClass())
	             return false;
	        
		final Fc10 ob = (Fc10) obj;

		// References are compared by id, not by object: two distinct Aa65 objects with id 5 count
		// as equal, and two references whose ids are both null also match.
		if (this.aa65 == null) {
			if (ob.getAa65() != null)
				return false;
		} else if (ob.getAa65() == null) {
			return false;
		} else if (this.aa65.getValorId() == null) {
			if (ob.getAa65().getValorId() != null)
				return false;
		} else if (!this.aa65.getValorId().equals(ob.getAa65().getValorId())) {
			return false;
		}
		// The ab83 check repeats the same four cases: both null, one null, null id, and different
		// ids.
		if (this.ab83 == null) {
			if (ob.getAb83() != null)
				return false;
		} else if (ob.getAb83() == null) {
			return false;
		} else if (this.ab83.getValorId() == null) {
			if (ob.getAb83().getValorId() != null)
				return false;
		} else if (!this.ab83.getValorId().equals(ob.getAb83().getValorId())) {
			return false;
		}
		// Dates are compared with Date.equals, which compares millisecond values.
		if (this.fc10data == null) {
			if (ob.getFc10data() != null)
				return false;
		} else if (!this.fc10data.equals(ob.getFc10data())) {
			return false;
		}
		
		// All other columns, fc10id included, are ignored. Two rows with different ids but the
		// same aa65 id, ab83 id and fc10data are equal.
		return true;

	}
        
    /**
     * Retorna o código hash do objeto, calculado a partir dos mesmos
     * atributos usados em 'equals' (aa65, ab83 e fc10data).
     *      
     * @return int 
     */
    @Override
    public int hashCode() {
        if (isLazy()) {loadLazy();} 
        StringBuffer hc = new StringBuffer("");
        
		// A string is built from the same three keys, with null parts left empty. For aa65 id 5,
		// ab83 id 12 and a null date, the string is "512".
		hc.append(this.aa65 == null || aa65.getValorId() == null ? "" : aa65.getValorId());
		hc.append(this.ab83 == null || ab83.getValorId() == null ? "" : ab83.getValorId());
		hc.append(this.fc10data == null ? "" : fc10data);

        // The result is the String hash of that text. Ids 51 and 2 produce the same "512" text,
        // which only adds a collision, since equal objects still hash the same.
        return hc.toString().hashCode();
    }
            
    @Override
    public String toString() {
        
        if (isLazy()) {loadLazy();}
        
        int i = 0;
        StringBuilder str = new StringBuilder();
        // Values come from ormGetValores, so references print as ids and fc10data prints as a
        // java.sql.Date.
        Object[] valores = this.ormGetValores();
        
        // Only the fixed propriedades array is iterated, so just the 79 fixed columns are printed
        // even when custom values fill later slots. The output looks like
        // "fc10id=7;fc10versao=1;...".
        for (PropriedadeVO p : propriedades) {
            
            // A separator goes before every entry except the first, so the text has no leading or
            // trailing semicolon.
            if (i != 0) {
                str.append(";");
            }
            
            str.append(p.getNome()).append("=").append(valores[i]);
            i++;
        }
        
        return str.toString();
    }
	
	/**
	 * No checks are made here: the method returns normally for any field state and never throws
	 * ValidacaoCadastroException.
	 */
	@Override
	public void validar() throws ValidacaoCadastroException {
	}

}
