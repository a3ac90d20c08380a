/*
 * Maps one database record with eighteen fixed columns, plus any custom fields, onto an entity
 * managed by the EntidadeMultitec ORM base. Values arrive in one of two ways: from a result-set
 * row through ormQueryCreate, or, for an instance created lazy with only its id, on the first
 * accessor call, which fetches the whole record through EntidadeMultitecDAO and copies it in with
 * ormDuplicarLazy. Setters report a changed value to informeAlteracao by column position once the
 * record has an id. ormGetValores returns values in the order of the propriedades array, followed
 * by custom values, so that array, the row offsets and the change numbers must stay aligned.
 * Equality and hashing use only aa01contrato.
 */
package sam.vo.cas.base;

import java.sql.Types;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import sam.dao.kernel.EntidadeMultitecDAO;
import sam.kernel.exceptions.MultitecRuntimeException;
import sam.kernel.exceptions.ValidacaoCadastroException;
import sam.types.EntidadeMultitec;
import sam.types.IResultSetControl;
import sam.types.MultiSQLType;
import sam.types.PropriedadeCustom;
import sam.types.PropriedadeVO;
import sam.types.Relacionamento;
import sam.vo.cadastro.Aa01;

abstract public class Aa01Base extends EntidadeMultitec {

	/**
	 * The column order here is shared by the ormQueryCreate offsets, the ormGetValores slots,
	 * toString and the change numbers: each setter passes the column's index plus one, so
	 * aa01contrato at index 2 reports 3 and aa01qtdlic at index 17 reports 18. Inserting or moving
	 * an entry means updating all of them.
	 */
	PropriedadeVO[] propriedades = {
		new PropriedadeVO("aa01id", Types.BIGINT),
		new PropriedadeVO("aa01versao", Types.INTEGER),
		new PropriedadeVO("aa01contrato", Types.INTEGER),
		new PropriedadeVO("aa01cliente", Types.VARCHAR),
		new PropriedadeVO("aa01cnpj", Types.VARCHAR),
		new PropriedadeVO("aa01revnome", Types.VARCHAR),
		new PropriedadeVO("aa01revddd", Types.VARCHAR),
		new PropriedadeVO("aa01revfone", Types.VARCHAR),
		new PropriedadeVO("aa01revmail", Types.VARCHAR),
		new PropriedadeVO("aa01revsite", Types.VARCHAR),
		new PropriedadeVO("aa01revsenha", Types.VARCHAR),
		new PropriedadeVO("aa01sistemas", Types.VARCHAR),
		new PropriedadeVO("aa01tipo", Types.INTEGER),
		new PropriedadeVO("aa01bloqexec", Types.DATE),
		new PropriedadeVO("aa01vervalid", Types.BIGINT),
		new PropriedadeVO("aa01dtatualiza", Types.DATE),
		new PropriedadeVO("aa01key", Types.VARCHAR),
		new PropriedadeVO("aa01qtdlic", Types.INTEGER)
	};

	/**
	 * Built on first use by the relationship methods and then cached; criaRelacionamentos only
	 * ever yields an empty list.
	 */
	private List<Relacionamento> joins;

	protected Long aa01id;
	protected Integer aa01versao;
	protected Integer aa01contrato;
	protected String aa01cliente;
	protected String aa01cnpj;
	protected String aa01revnome;
	protected String aa01revddd;
	protected String aa01revfone;
	protected String aa01revmail;
	protected String aa01revsite;
	protected String aa01revsenha;
	protected String aa01sistemas;
	protected Integer aa01tipo;
	protected Date aa01bloqexec;
	protected Long aa01vervalid;
	protected Date aa01dtatualiza;
	protected String aa01key;
	protected Integer aa01qtdlic;

	/**
	 * Only the id and a starting version of 1 are set, so with lazy true every other field stays
	 * null until an accessor triggers loadLazy.
	 */
	public Aa01Base(Long aa01id, boolean lazy) {
		super(lazy);
		this.aa01id = aa01id;
		this.aa01versao = 1;
	}

	/**
	 * Unlike the other getters this does not load, because the id is already known without a
	 * database read.
	 */
	public Long getAa01id() {
		return aa01id;
	}
	public void setAa01id(Long aa01id) {
		this.aa01id = aa01id;
	}
	/**
	 * Each getter loads first, so a lazy instance never hands out its placeholder nulls.
	 */
	public Integer getAa01versao() {
		if (isLazy())
			loadLazy();
		return aa01versao;
	}
	/**
	 * Loading must come before the comparison and the assignment: loadLazy overwrites every field,
	 * so assigning first would lose the new value, and comparing first would compare against a
	 * placeholder. A record without an id reports no changes at all.
	 */
	public void setAa01versao(Integer pAa01versao) {
		if(isLazy())
			loadLazy();
		if (this.getValorId()!=null && !isEquals(this.aa01versao, pAa01versao))
			informeAlteracao(2);
		this.aa01versao = pAa01versao;
	}
	public Integer getAa01contrato() {
		if (isLazy())
			loadLazy();
		return aa01contrato;
	}
	public void setAa01contrato(Integer pAa01contrato) {
		if(isLazy())
			loadLazy();
		if (this.getValorId()!=null && !isEquals(this.aa01contrato, pAa01contrato))
			informeAlteracao(3);
		this.aa01contrato = pAa01contrato;
	}
	public String getAa01cliente() {
		if (isLazy())
			loadLazy();
		return aa01cliente;
	}
	public void setAa01cliente(String pAa01cliente) {
		if(isLazy())
			loadLazy();
		if (this.getValorId()!=null && !isEquals(this.aa01cliente, pAa01cliente))
			informeAlteracao(4);
		this.aa01cliente = pAa01cliente;
	}
	public String getAa01cnpj() {
		if (isLazy())
			loadLazy();
		return aa01cnpj;
	}
	public void setAa01cnpj(String pAa01cnpj) {
		if(isLazy())
			loadLazy();
		if (this.getValorId()!=null && !isEquals(this.aa01cnpj, pAa01cnpj))
			informeAlteracao(5);
		this.aa01cnpj = pAa01cnpj;
	}
	public String getAa01revnome() {
		if (isLazy())
			loadLazy();
		return aa01revnome;
	}
	public void setAa01revnome(String pAa01revnome) {
		if(isLazy())
			loadLazy();
		if (this.getValorId()!=null && !isEquals(this.aa01revnome, pAa01revnome))
			informeAlteracao(6);
		this.aa01revnome = pAa01revnome;
	}
	public String getAa01revddd() {
		if (isLazy())
			loadLazy();
		return aa01revddd;
	}
	public void setAa01revddd(String pAa01revddd) {
		if(isLazy())
			loadLazy();
		if (this.getValorId()!=null && !isEquals(this.aa01revddd, pAa01revddd))
			informeAlteracao(7);
		this.aa01revddd = pAa01revddd;
	}
	public String getAa01revfone() {
		if (isLazy())
			loadLazy();
		return aa01revfone;
	}
	public void setAa01revfone(String pAa01revfone) {
		if(isLazy())
			loadLazy();
		if (this.getValorId()!=null && !isEquals(this.aa01revfone, pAa01revfone))
			informeAlteracao(8);
		this.aa01revfone = pAa01revfone;
	}
	public String getAa01revmail() {
		if (isLazy())
			loadLazy();
		return aa01revmail;
	}
	public void setAa01revmail(String pAa01revmail) {
		if(isLazy())
			loadLazy();
		if (this.getValorId()!=null && !isEquals(this.aa01revmail, pAa01revmail))
			informeAlteracao(9);
		this.aa01revmail = pAa01revmail;
	}
	public String getAa01revsite() {
		if (isLazy())
			loadLazy();
		return aa01revsite;
	}
	public void setAa01revsite(String pAa01revsite) {
		if(isLazy())
			loadLazy();
		if (this.getValorId()!=null && !isEquals(this.aa01revsite, pAa01revsite))
			informeAlteracao(10);
		this.aa01revsite = pAa01revsite;
	}
	public String getAa01revsenha() {
		if (isLazy())
			loadLazy();
		return aa01revsenha;
	}
	public void setAa01revsenha(String pAa01revsenha) {
		if(isLazy())
			loadLazy();
		if (this.getValorId()!=null && !isEquals(this.aa01revsenha, pAa01revsenha))
			informeAlteracao(11);
		this.aa01revsenha = pAa01revsenha;
	}
	public String getAa01sistemas() {
		if (isLazy())
			loadLazy();
		return aa01sistemas;
	}
	public void setAa01sistemas(String pAa01sistemas) {
		if(isLazy())
			loadLazy();
		if (this.getValorId()!=null && !isEquals(this.aa01sistemas, pAa01sistemas))
			informeAlteracao(12);
		this.aa01sistemas = pAa01sistemas;
	}
	public Integer getAa01tipo() {
		if (isLazy())
			loadLazy();
		return aa01tipo;
	}
	public void setAa01tipo(Integer pAa01tipo) {
		if(isLazy())
			loadLazy();
		if (this.getValorId()!=null && !isEquals(this.aa01tipo, pAa01tipo))
			informeAlteracao(13);
		this.aa01tipo = pAa01tipo;
	}
	public Date getAa01bloqexec() {
		if (isLazy())
			loadLazy();
		return aa01bloqexec;
	}
	public void setAa01bloqexec(Date pAa01bloqexec) {
		if(isLazy())
			loadLazy();
		if (this.getValorId()!=null && !isEquals(this.aa01bloqexec, pAa01bloqexec))
			informeAlteracao(14);
		this.aa01bloqexec = pAa01bloqexec;
	}
	public Long getAa01vervalid() {
		if (isLazy())
			loadLazy();
		return aa01vervalid;
	}
	public void setAa01vervalid(Long pAa01vervalid) {
		if(isLazy())
			loadLazy();
		if (this.getValorId()!=null && !isEquals(this.aa01vervalid, pAa01vervalid))
			informeAlteracao(15);
		this.aa01vervalid = pAa01vervalid;
	}
	public Date getAa01dtatualiza() {
		if (isLazy())
			loadLazy();
		return aa01dtatualiza;
	}
	public void setAa01dtatualiza(Date pAa01dtatualiza) {
		if(isLazy())
			loadLazy();
		if (this.getValorId()!=null && !isEquals(this.aa01dtatualiza, pAa01dtatualiza))
			informeAlteracao(16);
		this.aa01dtatualiza = pAa01dtatualiza;
	}
	public String getAa01key() {
		if (isLazy())
			loadLazy();
		return aa01key;
	}
	public void setAa01key(String pAa01key) {
		if(isLazy())
			loadLazy();
		if (this.getValorId()!=null && !isEquals(this.aa01key, pAa01key))
			informeAlteracao(17);
		this.aa01key = pAa01key;
	}
	public Integer getAa01qtdlic() {
		if (isLazy())
			loadLazy();
		return aa01qtdlic;
	}
	/**
	 * The last fixed column, at index 17, so it reports 18.
	 */
	public void setAa01qtdlic(Integer pAa01qtdlic) {
		if(isLazy())
			loadLazy();
		if (this.getValorId()!=null && !isEquals(this.aa01qtdlic, pAa01qtdlic))
			informeAlteracao(18);
		this.aa01qtdlic = pAa01qtdlic;
	}

	/**
	 * Reads the eighteen fixed columns from index to index+17 and custom fields from index+18
	 * onward, in getCustomFields order. With index 1, aa01id comes from column 1, aa01qtdlic from
	 * column 18 and the first custom field from column 19. No change is reported for values set
	 * here.
	 */
	public void ormQueryCreate(IResultSetControl rc, int index) throws Exception {
		this.aa01id = rc.getLong(index+0);
		this.aa01versao = rc.getInteger(index+1);
		this.aa01contrato = rc.getInteger(index+2);
		this.aa01cliente = rc.getString(index+3);
		this.aa01cnpj = rc.getString(index+4);
		this.aa01revnome = rc.getString(index+5);
		this.aa01revddd = rc.getString(index+6);
		this.aa01revfone = rc.getString(index+7);
		this.aa01revmail = rc.getString(index+8);
		this.aa01revsite = rc.getString(index+9);
		this.aa01revsenha = rc.getString(index+10);
		this.aa01sistemas = rc.getString(index+11);
		this.aa01tipo = rc.getInteger(index+12);
		this.aa01bloqexec = rc.getDate(index+13);
		this.aa01vervalid = rc.getLong(index+14);
		this.aa01dtatualiza = rc.getDate(index+15);
		this.aa01key = rc.getString(index+16);
		this.aa01qtdlic = rc.getInteger(index+17);
		//Carrega propriedades customizadas
		PropriedadeCustom[] pcustomList = super.getCustomFields(this.getClass());
		// A null array means the class has no custom fields, so only the fixed columns are read.
		if (pcustomList!=null) {
			for (int i=0; i<pcustomList.length; i++) {
				this.setCustomFieldValue(pcustomList[i].getNome(),rc.getObject(index+18+i, MultiSQLType.NO_TYPED), false);	
			}
		}
	}

	/**
	 * Fetches the record by this instance's id through a new DAO and copies it over this object. A
	 * missing row throws MultitecRuntimeException, which the catch below wraps again as its cause,
	 * as it does for any other failure.
	 */
	private void loadLazy() {
		EntidadeMultitecDAO edao;
		EntidadeMultitec obean;
		try {
			edao = new EntidadeMultitecDAO();
			obean = edao.getInstancia(this.getClass(), this.getValorId());
			if (obean==null)
				throw new MultitecRuntimeException("Registro Lazy não localizado no Banco de Dados. Classe "+this.getClass().getSimpleName()+" Id: "+getValorId()+"");
			this.ormDuplicarLazy(obean);
			// Cleared only after the copy succeeds, so after a failure the instance stays lazy and
			// the next accessor tries again.
			this.isLazy = false;
		} catch (Exception e) {
			throw new MultitecRuntimeException("Erro ao carregar registro Lazy.",e);
		}
	}

	/**
	 * Overwrites every field, including id and version, with those of pobanrgo, which must be an
	 * Aa01 or the cast throws ClassCastException. Any value set on this instance before the copy
	 * is lost.
	 */
	public void ormDuplicarLazy(EntidadeMultitec pobanrgo) {
		Aa01 obean = (Aa01)pobanrgo;
		this.aa01id = obean.aa01id;
		this.aa01versao = obean.aa01versao;
		this.aa01contrato = obean.aa01contrato;
		this.aa01cliente = obean.aa01cliente;
		this.aa01cnpj = obean.aa01cnpj;
		this.aa01revnome = obean.aa01revnome;
		this.aa01revddd = obean.aa01revddd;
		this.aa01revfone = obean.aa01revfone;
		this.aa01revmail = obean.aa01revmail;
		this.aa01revsite = obean.aa01revsite;
		this.aa01revsenha = obean.aa01revsenha;
		this.aa01sistemas = obean.aa01sistemas;
		this.aa01tipo = obean.aa01tipo;
		this.aa01bloqexec = obean.aa01bloqexec;
		this.aa01vervalid = obean.aa01vervalid;
		this.aa01dtatualiza = obean.aa01dtatualiza;
		this.aa01key = obean.aa01key;
		this.aa01qtdlic = obean.aa01qtdlic;
		//Carrega propriedades customizadas
		PropriedadeCustom[] pcustomlist = super.getCustomFields(this.getClass());
		if (pcustomlist!=null) {
			for (int i=0; i<pcustomlist.length; i++) {
				// Custom values are read from pobanrgo, so each one takes the loaded record's value.
				this.setCustomFieldValue(pcustomlist[i].getNome(),obean.getCustomFieldValue(pcustomlist[i].getNome()), false);	
			}
		}
	}	

	/**
	 * The array is sized by ormGetPropriedades, which includes the custom properties when present,
	 * so slots 18 and up have room. Values come through the getters, so a lazy instance is loaded
	 * before anything is read.
	 */
	public Object[] ormGetValores() {
		Object[] listaValores = new Object[this.ormGetPropriedades().length];
		listaValores[0] = getAa01id();
		listaValores[1] = getAa01versao();
		listaValores[2] = getAa01contrato();
		listaValores[3] = getAa01cliente();
		listaValores[4] = getAa01cnpj();
		listaValores[5] = getAa01revnome();
		listaValores[6] = getAa01revddd();
		listaValores[7] = getAa01revfone();
		listaValores[8] = getAa01revmail();
		listaValores[9] = getAa01revsite();
		listaValores[10] = getAa01revsenha();
		listaValores[11] = getAa01sistemas();
		listaValores[12] = getAa01tipo();
		// Converted to java.sql.Date with the same millisecond value; a null date stays null.
		listaValores[13] = getAa01bloqexec()==null?null:new java.sql.Date(getAa01bloqexec().getTime());
		listaValores[14] = getAa01vervalid();
		listaValores[15] = getAa01dtatualiza()==null?null:new java.sql.Date(getAa01dtatualiza().getTime());
		listaValores[16] = getAa01key();
		listaValores[17] = getAa01qtdlic();
		//Carrega propriedades customizadas
		PropriedadeCustom[] pcustomList = super.getCustomFields(this.getClass());
		if (pcustomList!=null) {
			for (int i=0; i<pcustomList.length; i++) {
				listaValores[18+i] = this.getCustomFieldValue(pcustomList[i].getNome());	
			}
		}
		return listaValores;
	}

	/** @see sam.types.EntidadeMultitec#getCampoId() */
	public String getCampoId() {
		return "aa01id";
	}

	/** @see sam.types.EntidadeMultitec#getValorId() */
	public Long getValorId() {
		return aa01id;
	}

	/**
	 * Assigns the id directly, so no change is reported.
	 */
	public void ormSetValorId(Long newPK) {
		this.aa01id = newPK;
	}

	/** @see sam.types.EntidadeMultitec#ormGetCampoVersao() */
	public String ormGetCampoVersao() {
		return "aa01versao";
	}

	/**
	 * Goes through the setter, so on a record with an id a different version is reported as change
	 * 2.
	 */
	public void ormSetValorVersao(int newVersion) {
		this.setAa01versao(newVersion);
	}

	public int ormGetValorVersao() {
		// Reads the field without a lazy load, so a lazy instance gives the constructor's 1.
		// Auto-unboxing throws NullPointerException if the field is null.
		return this.aa01versao;
	}

	/** @see sam.types.EntidadeMultitec#ormGetPropriedades() */
	public PropriedadeVO[] ormGetPropriedades() {
		// With custom fields, returns whatever criaPropriedadesAgrupadas builds from the fixed
		// array on each call; otherwise returns the shared array itself.
		if (super.getCustomFields(this.getClass())!=null) {
			return criaPropriedadesAgrupadas(this.propriedades);
		}
		return this.propriedades;
	}

	/** Retorna o nome da Sequence **/
	public String ormGetSequenceName() {
		return "aa_sequence";
	}

	public int ormGetIndexId(int pConserto) {
		// The id is the first column, so its position equals the offset passed in.
		return 0+pConserto;
	}

	private List<Relacionamento> criaRelacionamentos() {
		// No relationships are declared, so the returned list is empty and cannot be modified.
		ArrayList<Relacionamento> list = new ArrayList<Relacionamento>(0);
		try {
			return Collections.unmodifiableList(list);
		} catch (Exception e) {
			throw new RuntimeException("Erro ao carregar lista de relacionamentos",e);
		}
	}

	//Retorna todos os possivel relacionamentos
	public List<Relacionamento> ormGetAllRelacionamentos() {
		if (this.joins==null)
			this.joins = criaRelacionamentos();
		return this.joins;
	}

	/** @see sam.types.EntidadeMultitec#ormGetRegistrosCascade() */
	public List<Collection> ormGetRegistrosCascade() {
		return null;
	}

	/**
	 * Matches join names without regard to case and returns null when none matches. With the empty
	 * list, every name gives null.
	 */
	public Relacionamento ormGetRelacionamentoByName(String pName) throws Exception {
		if (this.joins==null)
			this.joins = criaRelacionamentos();
		for (Relacionamento r : joins) {
			if (r.getJoinName().equalsIgnoreCase(pName))
				return r;	
		}
		return null;
	}

	/** Retorna todos os relacionamentos que devem ser persistidos em cascata 
	 * @return uma Lista com valores do tipo Relacionamento*/
	public List<Relacionamento> ormGetRelacionamentosCascade() {
		if (this.joins==null)
			this.joins = criaRelacionamentos();
		// Each call builds a new mutable list of the cascade joins; here it is always empty.
		List<Relacionamento> lista = new ArrayList<Relacionamento>();
		for (Relacionamento r : joins) {
			if (r.isCascadeJoin()) {
				lista.add(r);	
			}
		}
		return lista;
	}

	@Override
	public boolean equals(Object obj) {
		if (isLazy())
			loadLazy();
		if (this == obj)
			return true;
		if (null==obj)
			return false;
		if (getClass() != obj.getClass())
			return false;
		final Aa01 other = (Aa01) obj;
		if (this.aa01contrato == null) {
			if (other.getAa01contrato()!=null)
				return false;
		} 
		else if (!this.aa01contrato.equals(other.getAa01contrato()))
			return false;
		return true;
	}

	@Override
	public int hashCode() {
		if (isLazy())
			loadLazy();
		StringBuffer szBuffer = new StringBuffer("");
		szBuffer.append(this.aa01contrato==null?"":this.aa01contrato);
		return szBuffer.toString().hashCode();
	}

	@Override
	public String toString() {
		if (isLazy())
			loadLazy();
		int i=0;
		StringBuilder o = new StringBuilder();
		Object[] valores = this.ormGetValores();
		for (PropriedadeVO p : this.propriedades) {
			if (i!=0)
				o.append(";");
			o.append(p.getNome()).append("=").append(valores[i]);
			i++;
		}
		return o.toString();
	}

	/** @see sam.types.EntidadeMultitec#validar() */
	public void validar() throws ValidacaoCadastroException {
	}

}
