/*
 * Maps one stored row of seven columns onto typed fields and back, with optional lazy loading. An
 * instance built with isLazy set holds only its id until a non-id getter or setter, equals,
 * hashCode or toString calls loadLazy, which fetches the row through EntidadeMultitecDAO and
 * copies it in with ormDuplicarLazy. Setters on a record that already has an id report each real
 * change through informeAlteracao. ormQueryCreate and ormGetValores walk the columns in
 * propriedades order, with per-class custom fields placed after the fixed ones, and one join links
 * aa62municipio to an Aa601 reference.
 */
package sam.vo.cas.base;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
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
import sam.vo.cadastro.Aa601;
import sam.vo.cadastro.Aa62;

@SuppressWarnings({"serial", "unused"})
public abstract class Aa62Base extends EntidadeMultitec {

	// Column order here fixes the indexes used by ormQueryCreate, ormGetValores and toString, so
	// reordering entries means reordering all three. Position 3, aa62municipio, carries the id of
	// the aa601 reference rather than a scalar field.
	PropriedadeVO[] propriedades = { new PropriedadeVO("aa62id", java.sql.Types.BIGINT), 
			new PropriedadeVO("aa62versao", java.sql.Types.INTEGER), 
			new PropriedadeVO("aa62cep", java.sql.Types.VARCHAR), 
			new PropriedadeVO("aa62municipio", java.sql.Types.BIGINT), 
			new PropriedadeVO("aa62endereco", java.sql.Types.VARCHAR), 
			new PropriedadeVO("aa62complem", java.sql.Types.VARCHAR), 
			new PropriedadeVO("aa62bairro", java.sql.Types.VARCHAR)
	};


	// Built on first use by criaRelacionamentos and reused afterwards by all three relationship
	// lookups.
	private List<Relacionamento> joins;
	
	protected Long aa62id;
	protected Integer aa62versao;
	protected String aa62cep;
	protected Aa601 aa601;
	protected String aa62endereco;
	protected String aa62complem;
	protected String aa62bairro;
	
	// The version starts at 1 for every new instance; on a lazy instance the remaining fields stay
	// null until loadLazy fills them.
	public Aa62Base(Long valor, boolean isLazy) {
		super(isLazy);
		this.aa62id = valor;
		this.aa62versao = 1;
	}

	// Neither this getter nor its setter triggers loadLazy, because getValorId returns this same
	// field and loadLazy queries by it.
	public Long getAa62id() {
		return aa62id;
	}

	public void setAa62id(Long val) {
		this.aa62id = val;
	}

	public Integer getAa62versao() {
		if (isLazy())
			loadLazy();
		return aa62versao;
	}

	// Loading first lets the comparison see the stored value. A change is reported only when an id
	// exists and the value differs, so an unsaved record reports nothing. Each setter passes its
	// column's position in propriedades plus one, so versao at position 1 passes 2.
	public void setAa62versao(Integer val) {
		if (isLazy())
			loadLazy();

		if (getValorId() != null && !isEquals(this.aa62versao, val))
			informeAlteracao(2);
		
		this.aa62versao = val;
	}

	public String getAa62cep() {
		if (isLazy())
			loadLazy();
		return aa62cep;
	}

	public void setAa62cep(String val) {
		if (isLazy())
			loadLazy();

		if (getValorId() != null && !isEquals(this.aa62cep, val))
			informeAlteracao(3);
		
		this.aa62cep = val;
	}

	public Aa601 getAa601() {
		if (isLazy())
			loadLazy();
		return aa601;
	}

	// The parameter type must stay Aa601Base because criaRelacionamentos looks this method up by
	// reflection with that exact signature; the argument itself must be an Aa601 or null for the
	// cast to succeed.
	public void setAa601(Aa601Base val) {
		if (isLazy())
			loadLazy();

		if (getValorId() != null && !isEquals(this.aa601, val))
			informeAlteracao(4);
		
		this.aa601 = (Aa601) val;
	}

	public String getAa62endereco() {
		if (isLazy())
			loadLazy();
		return aa62endereco;
	}

	public void setAa62endereco(String val) {
		if (isLazy())
			loadLazy();

		if (getValorId() != null && !isEquals(this.aa62endereco, val))
			informeAlteracao(5);
		
		this.aa62endereco = val;
	}

	public String getAa62complem() {
		if (isLazy())
			loadLazy();
		return aa62complem;
	}

	public void setAa62complem(String val) {
		if (isLazy())
			loadLazy();

		if (getValorId() != null && !isEquals(this.aa62complem, val))
			informeAlteracao(6);
		
		this.aa62complem = val;
	}

	public String getAa62bairro() {
		if (isLazy())
			loadLazy();
		return aa62bairro;
	}

	public void setAa62bairro(String val) {
		if (isLazy())
			loadLazy();

		if (getValorId() != null && !isEquals(this.aa62bairro, val))
			informeAlteracao(7);
		
		this.aa62bairro = val;
	}


	@Override
	public void ormQueryCreate(IResultSetControl rs, int inicio) throws Exception {
		this.aa62id = rs.getLong(inicio + 0);
		this.aa62versao = rs.getInteger(inicio + 1);
		this.aa62cep = rs.getString(inicio + 2);
		this.aa601 = new Aa601(rs.getLong(inicio + 3), true);
		this.aa62endereco = rs.getString(inicio + 4);
		this.aa62complem = rs.getString(inicio + 5);
		this.aa62bairro = rs.getString(inicio + 6);
	
		// Custom Fields
		PropriedadeCustom[] campos = super.getCustomFields(getClass());
		if (campos != null) {
			for (int i = 0; i < campos.length; i++) {
				Object val = rs.getObject(inicio + 7 + i, MultiSQLType.NO_TYPED);
				setCustomFieldValue(campos[i].getNome(), val, false);
			}
		}
	}

	// A missing row and any failure while fetching both surface as MultitecRuntimeException; the
	// not-found exception is itself caught and rewrapped under the generic message. The lazy flag
	// is cleared only after the copy succeeds.
	private void loadLazy() {
		try {
			EntidadeMultitec obj = new EntidadeMultitecDAO().getInstancia(this.getClass(), getValorId());
			if (obj == null) throw new MultitecRuntimeException("Registro Lazy não localizado no Banco de Dados. Classe " + this.getClass().getSimpleName() + " Id: " + this.getValorId() + "");
			ormDuplicarLazy(obj);
			this.isLazy = false;
		} catch (Exception e) {
			throw new MultitecRuntimeException("Erro ao carregar registro Lazy.", e);
		}
	}
	
	@Override
	public void ormDuplicarLazy(EntidadeMultitec obj) {
		Aa62 x = (Aa62) obj;


		this.aa62id = x.aa62id;
		this.aa62versao = x.aa62versao;
		this.aa62cep = x.aa62cep;
		this.aa601 = x.aa601;
		this.aa62endereco = x.aa62endereco;
		this.aa62complem = x.aa62complem;
		this.aa62bairro = x.aa62bairro;
	
		// Custom Fields
		PropriedadeCustom[] campos = super.getCustomFields(getClass());
       if (campos != null) {
              for (int i = 0; i < campos.length; i++) {
                     Object valor = x.getCustomFieldValue(campos[i].getNome());
                     setCustomFieldValue(campos[i].getNome(), valor, false);
              }
       }
	}

	@Override
	public Object[] ormGetValores() {
		Object[] valores = new Object[this.ormGetPropriedades().length];
		
		valores[0] = getAa62id();
		valores[1] = getAa62versao();
		valores[2] = getAa62cep();
		valores[3] = getAa601() == null ? null : getAa601().getValorId();
		valores[4] = getAa62endereco();
		valores[5] = getAa62complem();
		valores[6] = getAa62bairro();
	
		// Custom Fields
		PropriedadeCustom[] campos = super.getCustomFields(getClass());
		if (campos != null) {
			for (int i = 0; i < campos.length; i++) {
				Object valor = getCustomFieldValue(campos[i].getNome());
				valores[7 + i] = valor;
			}
		}
		return valores;
	}
	
	public String getCampoId() {
		return "aa62id";
	}
	
	public Long getValorId() {
		return aa62id;
	}

	public void ormSetValorId(Long id) {
		this.aa62id = id;
	}
	
	public String ormGetCampoVersao() {
		return "aa62versao";
	}

	// Goes through the setter, so a version bump on a persisted record is reported as a change
	// like any other field.
	public void ormSetValorVersao(int versao) {
		setAa62versao(versao);
	}

	public int ormGetValorVersao() {
		return this.aa62versao;
	}

	// When the class has custom fields this returns the grouped array from
	// criaPropriedadesAgrupadas instead of the seven fixed entries; ormGetValores takes its length
	// from here.
	public PropriedadeVO[] ormGetPropriedades() {
		if  (super.getCustomFields(getClass()) != null) {
			return criaPropriedadesAgrupadas(propriedades);
		}
		return propriedades;
	}

	public String ormGetSequenceName() {
		return "aa_sequence";
	}
	
	
	// The id is the first property, so its index equals the index of the first property.
	public int ormGetIndexId(int indicePrimeiraPropriedade) {
		return 0 + indicePrimeiraPropriedade;
	}


	// Declares the only join: column aa62municipio of this entity matched against aa601id, with
	// results applied through setAa601. If that setter is renamed or retyped, getMethod throws and
	// the failure surfaces as RuntimeException. Wrapping the list as unmodifiable keeps callers
	// from altering the cached joins.
	private List<Relacionamento> criaRelacionamentos() {
		List<Relacionamento> objs = new ArrayList<Relacionamento>(1);

		try {
			Relacionamento x;
			x= new Relacionamento();
			x= new Relacionamento();
			x.setJoinName("aa601");
			x.setEntidadeDoParametro(new Aa601());
			x.setColunaObjeto("aa62municipio");
			x.setColunaParametro("aa601id");
			x.setMetodo(this.getClass().getMethod("setAa601", new Class<?>[]{Aa601Base.class}));
			objs.add(x);

			objs = Collections.unmodifiableList(objs);
		} catch (Exception e) {
			throw new RuntimeException("Erro ao carregar lista de relacionamentos", e);
		}
		return objs;
	}
	
	public List<Relacionamento> ormGetAllRelacionamentos() {
		if (this.joins == null) this.joins = criaRelacionamentos();
		return this.joins;
	}
	

	// Callers receive null here, not an empty list.
	public List<Collection> ormGetRegistrosCascade() {
		return null;
	}



	// Matching ignores case, so "AA601" finds the aa601 join; the result is null when no join
	// matches.
	public Relacionamento ormGetRelacionamentoByName(String joinName) throws Exception {
		if (this.joins == null) this.joins = criaRelacionamentos();
		for (Relacionamento r : this.joins) {
			if (r.getJoinName().equalsIgnoreCase(joinName)) 
				return r;
		}
		return null;
	}



	// Builds a new list on each call holding only the cached joins flagged as cascade.
	public List<Relacionamento> ormGetRelacionamentosCascade() {
		if (this.joins == null) this.joins = criaRelacionamentos();
		List<Relacionamento> lst = new ArrayList<Relacionamento>();
		for (Relacionamento x: this.joins) {
			if (x.isCascadeJoin()) {
				lst.add(x);
			}
		}
		return lst;
	}

	@Override
	public boolean equals(Object obj) {
		if (isLazy())
			loadLazy();
			
		if (this == obj)
			return true;
		if (null == obj)
			return false;
		if (this.getClass() != obj.getClass())
			return false;
			
		final Aa62 other = (Aa62) obj;
		if (this.aa62cep == null) {
			if (other.getAa62cep() != null)
				return false;
		}
		else {
			if (!this.aa62cep.equals(other.getAa62cep()))
				return false;
		}
		return true;
	}
	
	@Override
	public int hashCode() {
		if (isLazy())
			loadLazy();
			
		final StringBuffer hash = new StringBuffer("");
		hash.append((this.aa62cep == null ? "" : this.aa62cep));
		return hash.toString().hashCode();
	}

	@Override
	public String toString() {
		if (isLazy())
			loadLazy();
			
		int pos = 0;
		StringBuilder strb = new StringBuilder();
		Object[] valores = ormGetValores();
		for (PropriedadeVO prop : propriedades) {
			if (pos != 0) strb.append(";");
			strb.append(prop.getNome()).append("=").append(valores[pos++]);
		}
		return strb.toString();
	}

	@Override
	public void validar() throws ValidacaoCadastroException {
	
	}

}
