/*
 * Maps one database row of eight columns onto typed fields for the EntidadeMultitec persistence
 * layer. ormQueryCreate reads a row starting at a column offset, and ormGetValores writes the
 * values back, both in the order of the propriedades array, with any custom fields for the class
 * placed after those eight positions. An instance built as lazy holds only its id at first. Most
 * getters and setters, and equals, hashCode and toString, first fetch the full record through
 * EntidadeMultitecDAO and copy it in with ormDuplicarLazy. Once the record has an id, each setter
 * reports a changed value by its property number.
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
import sam.vo.cadastro.Aa67;

@SuppressWarnings("unused")
public abstract class Aa67Base extends EntidadeMultitec {
	
	/**
	 * Column names and SQL types in the order used by ormQueryCreate (offset + i) and
	 * ormGetValores (valores[i]). Reordering entries breaks both mappings, and custom fields
	 * always start right after the last entry, at index 8.
	 */
	PropriedadeVO[] propriedades = {
			new PropriedadeVO("aa67id", Types.BIGINT), 
			new PropriedadeVO("aa67versao", Types.INTEGER), 
			new PropriedadeVO("aa67codigo", Types.VARCHAR), 
			new PropriedadeVO("aa67nome", Types.VARCHAR), 
			new PropriedadeVO("aa67instit", Types.INTEGER), 
			new PropriedadeVO("aa67di", Types.DATE), 
			new PropriedadeVO("aa67du", Types.VARCHAR), 
			new PropriedadeVO("aa67nv", Types.INTEGER)
			};
	
	/**
	 * Built on first use by criaRelacionamentos and cached. For this class it is always an empty
	 * list.
	 */
	private List<Relacionamento> joins;
	

	protected Long aa67id;	/* Sequencial */
	protected Integer aa67versao;	/* Versão Atual */
	protected String aa67codigo;	/* Código */
	protected String aa67nome;	/* Nome */
	protected Integer aa67instit;	/* Instit */
	protected Date aa67di;	/* Inclusao */
	protected String aa67du;	/* Atualizacao */
	protected Integer aa67nv;	/* Nivel */
	
	/**
	 * Sets version to 1 even for a lazy instance, so aa67versao reads 1 until loadLazy replaces it
	 * with the stored value.
	 */
	public Aa67Base(Long id, boolean isLazy) {
		super(isLazy);
		this.aa67id = id;


		this.aa67versao = 1;	/* Versão Atual */

	}

		/**
		 * Skips the lazy load, so the key stays readable on a lazy instance without touching the
		 * database.
		 */
		public Long getAa67id() {

		return aa67id;
	}
	
	public void setAa67id(Long aa67id) {
			this.aa67id = aa67id;
	}


		public Integer getAa67versao() {
		if (this.isLazy()) this.loadLazy();

		return aa67versao;
	}
	
	public void setAa67versao(Integer aa67versao) {
		if (this.isLazy()) this.loadLazy();

		// The number passed to informeAlteracao is the property's position in propriedades plus
		// one (versao is index 1, so 2). Changes to an object without an id are not reported.
		if (getValorId() != null && !isEquals(this.aa67versao,aa67versao))
			this.informeAlteracao(2);

			this.aa67versao = aa67versao;
	}

		public String getAa67codigo() {
		if (this.isLazy()) this.loadLazy();

		return aa67codigo;
	}
	
	public void setAa67codigo(String aa67codigo) {
		if (this.isLazy()) this.loadLazy();

		if (getValorId() != null && !isEquals(this.aa67codigo,aa67codigo))
			this.informeAlteracao(3);

			this.aa67codigo = aa67codigo;
	}

		public String getAa67nome() {
		if (this.isLazy()) this.loadLazy();

		return aa67nome;
	}
	
	public void setAa67nome(String aa67nome) {
		if (this.isLazy()) this.loadLazy();

		if (getValorId() != null && !isEquals(this.aa67nome,aa67nome))
			this.informeAlteracao(4);

			this.aa67nome = aa67nome;
	}

		public Integer getAa67instit() {
		if (this.isLazy()) this.loadLazy();

		return aa67instit;
	}
	
	public void setAa67instit(Integer aa67instit) {
		if (this.isLazy()) this.loadLazy();

		if (getValorId() != null && !isEquals(this.aa67instit,aa67instit))
			this.informeAlteracao(5);

			this.aa67instit = aa67instit;
	}

		public Date getAa67di() {
		if (this.isLazy()) this.loadLazy();

		return aa67di;
	}
	
	public void setAa67di(Date aa67di) {
		if (this.isLazy()) this.loadLazy();

		if (getValorId() != null && !isEquals(this.aa67di,aa67di))
			this.informeAlteracao(6);

			this.aa67di = aa67di;
	}

		public String getAa67du() {
		if (this.isLazy()) this.loadLazy();

		return aa67du;
	}
	
	public void setAa67du(String aa67du) {
		if (this.isLazy()) this.loadLazy();

		if (getValorId() != null && !isEquals(this.aa67du,aa67du))
			this.informeAlteracao(7);

			this.aa67du = aa67du;
	}

		public Integer getAa67nv() {
		if (this.isLazy()) this.loadLazy();

		return aa67nv;
	}
	
	public void setAa67nv(Integer aa67nv) {
		if (this.isLazy()) this.loadLazy();

		if (getValorId() != null && !isEquals(this.aa67nv,aa67nv))
			this.informeAlteracao(8);

			this.aa67nv = aa67nv;
	}

	

	@Override
	public void ormQueryCreate(IResultSetControl rc, int offset) throws Exception {
		// Fills the fields straight from the result set without a lazy load; column offset + i
		// matches propriedades[i].
		this.aa67id = rc.getLong(offset + 0);
		this.aa67versao = rc.getInteger(offset + 1);
		this.aa67codigo = rc.getString(offset + 2);
		this.aa67nome = rc.getString(offset + 3);
		this.aa67instit = rc.getInteger(offset + 4);
		this.aa67di = rc.getDate(offset + 5);
		this.aa67du = rc.getString(offset + 6);
		this.aa67nv = rc.getInteger(offset + 7);

			// Custom fields follow the eight fixed columns in getCustomFields order. For example,
			// with offset 1 and two custom fields, they are read from columns 9 and 10.
			PropriedadeCustom[] campos = super.getCustomFields(getClass());
			if(campos != null) {
				for(int i = 0; i < campos.length; i++) {
					setCustomFieldValue(campos[i].getNome(), rc.getObject(offset + 8 + i, MultiSQLType.NO_TYPED), false);
				}			
			}
	}
	
	/**
	 * Fetches the stored record for this class and id and copies it in. isLazy is cleared only
	 * after the copy succeeds, so a failure leaves the instance lazy and the next access tries
	 * again. A record that is not found raises an exception that the catch wraps again, so callers
	 * always get the outer message with the cause attached.
	 */
	private void loadLazy() {
		try {
			EntidadeMultitec multitec = new EntidadeMultitecDAO().getInstancia(this.getClass(), getValorId());
			if(multitec == null)
				throw new MultitecRuntimeException(
						"Registro Lazy não localizado no Banco de Dados. Classe " + this.getClass().getSimpleName() + " Id: " + getValorId() + "");
			ormDuplicarLazy(multitec);
			isLazy = false;
		} catch (Exception e) {
			throw new MultitecRuntimeException("Erro ao carregar registro Lazy.", e);
		}
	}
	
	@Override
	public void ormDuplicarLazy(EntidadeMultitec multitec) {		
		// The argument must be an Aa67; any other EntidadeMultitec throws ClassCastException
		// before a field is copied.
		Aa67 aux = (Aa67)multitec;

		this.aa67id = aux.aa67id;
		this.aa67versao = aux.aa67versao;
		this.aa67codigo = aux.aa67codigo;
		this.aa67nome = aux.aa67nome;
		this.aa67instit = aux.aa67instit;
		this.aa67di = aux.aa67di;
		this.aa67du = aux.aa67du;
		this.aa67nv = aux.aa67nv;

			// Custom values are copied by field name, so both objects must use the same
			// custom-field list for this class.
			PropriedadeCustom[] campos = super.getCustomFields(getClass());
			if(campos != null) {
				for(int i = 0; i < campos.length; i++) {
					this.setCustomFieldValue(campos[i].getNome(), aux.getCustomFieldValue(campos[i].getNome()), false);
				}			
			}
	}
	
	@Override
	public Object[] ormGetValores() {
		// Sized from ormGetPropriedades, so the array has room for custom fields after the eight
		// fixed values.
		Object[] valores = new Object[this.ormGetPropriedades().length];

		valores[0] = getAa67id();
		valores[1] = getAa67versao();
		valores[2] = getAa67codigo();
		valores[3] = getAa67nome();
		valores[4] = getAa67instit();
		// Converts java.util.Date to java.sql.Date for binding as a DATE column. Null stays null.
		valores[5] = getAa67di() == null ? null : new java.sql.Date(getAa67di().getTime());
		valores[6] = getAa67du();
		valores[7] = getAa67nv();

			PropriedadeCustom[] campos = super.getCustomFields(getClass());
			if(campos != null) {
				for(int i = 0; i < campos.length; i++) {
					valores[8+i] = getCustomFieldValue(campos[i].getNome());
				}			
			}

		return valores;
	}

	@Override
	public String getCampoId() {
		return "aa67id";
	}
	
	@Override
	public Long getValorId() {
		return aa67id;
	}
	
	@Override
	public void ormSetValorId(Long valorId) {
		this.aa67id = valorId;
	}

	@Override
	public String ormGetCampoVersao() {
		return "aa67versao";
	}
	
	/**
	 * Goes through the setter, so the lazy load and the change report for property 2 both apply.
	 */
	@Override
	public void ormSetValorVersao(int versao) {
		setAa67versao(versao);
	}	
	
	/**
	 * Reads the field directly without a lazy load.
	 */
	@Override
	public int ormGetValorVersao() {
		return aa67versao;
	}
	
	@Override
	public void validar() throws ValidacaoCadastroException {
		
		
		
	}
		
	@Override
	public PropriedadeVO[] ormGetPropriedades() {
		
		// With custom fields, the fixed array is passed to criaPropriedadesAgrupadas; otherwise
		// the array itself is returned.
		if(super.getCustomFields(getClass()) != null)
			return criaPropriedadesAgrupadas(this.propriedades);
		else
			return this.propriedades;
	}	
	
	@Override
	public String ormGetSequenceName() {
		return "aa_sequence";
	}
	
	@Override
	public int ormGetIndexId(int tipoReferencia) {
		// The id sits at position 0 of propriedades, so the result equals tipoReferencia.
		return 0 + tipoReferencia;
	}

	/**
	 * Returns an unmodifiable empty list because this entity declares no joins.
	 */
	private List<Relacionamento> criaRelacionamentos() {
		List<Relacionamento> joins = new ArrayList<Relacionamento>(0);
		
		try {
			return Collections.unmodifiableList(joins);
		} catch (Exception e) {
			throw new RuntimeException("Erro ao carregar lista de relacionamentos",e);
		}
	}

	@Override
	public List<Relacionamento> ormGetAllRelacionamentos() {
		if(joins == null)
			joins = criaRelacionamentos();

		return joins;
	} 
	
	
	@Override
	public List<Collection> ormGetRegistrosCascade() {
    	return null;
	}

	/**
	 * Matches join names case-insensitively and returns null on no match, which is always the case
	 * here because the list is empty.
	 */
	@Override
	public Relacionamento ormGetRelacionamentoByName(String name) throws Exception {
		if(joins == null)
			joins = criaRelacionamentos();

		for(Relacionamento r : joins) {
			if(r.getJoinName().equalsIgnoreCase(name))
				return r;
		}
		return null;

	}
	

	/**
	 * Returns a new mutable list on each call, holding only joins flagged as cascade.
	 */
	@Override
	public List<Relacionamento> ormGetRelacionamentosCascade() {
		if(joins == null)
			joins = criaRelacionamentos();

		List<Relacionamento> cascadeJoins = new ArrayList<Relacionamento>();

		for(Relacionamento r : joins) {
			if(r.isCascadeJoin())
				cascadeJoins.add(r);
		}
		
		return cascadeJoins;
	}

	/**
	 * Equality uses the class and aa67codigo only. Records with different ids but the same code
	 * are equal, and two null codes also count as equal.
	 */
	@Override
	public boolean equals(Object obj) {
		if (this.isLazy()) this.loadLazy();

	    if (this == obj) return true;

	    if (null == obj)
	      return false;

	    if (getClass() != obj.getClass())
	      return false;

	    // The exact class check above guarantees this cast succeeds. The other side is read
	    // through its getter, so a lazy argument gets loaded.
	    Aa67 outro = (Aa67) obj;	    

		if (aa67codigo == null) {
			if (outro.getAa67codigo()!= null)
				return false;
		} else if (!aa67codigo.equals(outro.getAa67codigo()))
			return false;		
		
		return true;
	}
	
	@Override
	public int hashCode() {
		if (this.isLazy()) this.loadLazy();

		// Built from the same code used by equals, with null treated as an empty string, so equal
		// objects produce the same hash.
		StringBuffer valor = new StringBuffer("");
		
		valor.append(aa67codigo == null ? "" : aa67codigo);

		return valor.toString().hashCode();
	}
	
	/**
	 * Produces name=value pairs joined by ";" in propriedades order, e.g.
	 * "aa67id=5;aa67versao=1;...". Custom fields are left out because the loop walks only the
	 * fixed array.
	 */
	@Override
	public String toString() {
		if (this.isLazy()) this.loadLazy();

		int index = 0;
		
		StringBuilder result = new StringBuilder();
		Object[] os = ormGetValores();

		for(PropriedadeVO p : this.propriedades) {
			if(index != 0)
				result.append(";");

			result.append(p.getNome()).append("=").append(os[index]);
			
			index++;
		}
	
		return result.toString();
	}

}
