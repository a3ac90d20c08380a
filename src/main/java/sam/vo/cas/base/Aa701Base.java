/*
 * Maps a row of five columns onto typed fields for the EntidadeMultitec persistence layer,
 * including a reference to an Aa70 record that is stored as that record's id. ormQueryCreate reads
 * the row at a column offset and ormGetValores writes it back in propriedades order, with custom
 * fields after the fixed columns. A lazy instance holds only its id until most getters and
 * setters, or equals, hashCode or toString, load the record through EntidadeMultitecDAO and copy
 * it in with ormDuplicarLazy. criaRelacionamentos declares one join that links column aa701moeda
 * to aa70id and is filled through setAa70.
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
import sam.types.Decimal;
import sam.types.EntidadeMultitec;
import sam.types.IResultSetControl;
import sam.types.MultiSQLType;
import sam.types.PropriedadeCustom;
import sam.types.PropriedadeVO;
import sam.types.Relacionamento;
import sam.vo.cadastro.Aa70;
import sam.vo.cadastro.Aa701;

@SuppressWarnings("unused")
public abstract class Aa701Base extends EntidadeMultitec {
	
	/**
	 * Order defines the column index in ormQueryCreate and valores[i] in ormGetValores. Custom
	 * fields start at index 5.
	 */
	PropriedadeVO[] propriedades = {
			new PropriedadeVO("aa701id", Types.BIGINT), 
			new PropriedadeVO("aa701versao", Types.INTEGER), 
			new PropriedadeVO("aa701moeda", Types.BIGINT), 
			new PropriedadeVO("aa701data", Types.DATE), 
			new PropriedadeVO("aa701valor", Types.DOUBLE)
			};
	
	/**
	 * Cached on first use and holds the single aa70 join.
	 */
	private List<Relacionamento> joins;
	

	protected Long aa701id;	/* Sequencial */
	protected Integer aa701versao;	/* Versão */
	/**
	 * After ormQueryCreate this is a lazy Aa70 carrying only the id read from column aa701moeda.
	 */
	protected Aa70 aa70;	/* Moeda */
	protected Date aa701data;	/* Data */
	protected Decimal aa701valor;	/* Valor */
	
	public Aa701Base(Long id, boolean isLazy) {
		super(isLazy);
		this.aa701id = id;


		this.aa701versao = 1;	/* Versão */

	}

		public Long getAa701id() {

		return aa701id;
	}
	
	public void setAa701id(Long aa701id) {
			this.aa701id = aa701id;
	}


		public Integer getAa701versao() {
		if (this.isLazy()) this.loadLazy();

		return aa701versao;
	}
	
	public void setAa701versao(Integer aa701versao) {
		if (this.isLazy()) this.loadLazy();

		if (getValorId() != null && !isEquals(this.aa701versao,aa701versao))
			this.informeAlteracao(2);

			this.aa701versao = aa701versao;
	}

		public Aa70 getAa70() {
		if (this.isLazy()) this.loadLazy();

		return aa70;
	}
	
	/**
	 * The parameter type is Aa70Base because criaRelacionamentos looks up this method reflectively
	 * with Aa70Base.class. The argument must be an Aa70 or null, or the cast below throws.
	 */
	public void setAa70(Aa70Base aa70) {
		if (this.isLazy()) this.loadLazy();

		// Reports change number 3, the aa701moeda position in propriedades plus one.
		if (getValorId() != null && !isEquals(this.aa70,aa70))
			this.informeAlteracao(3);

			this.aa70 = (Aa70) aa70;
	}

		public Date getAa701data() {
		if (this.isLazy()) this.loadLazy();

		return aa701data;
	}
	
	public void setAa701data(Date aa701data) {
		if (this.isLazy()) this.loadLazy();

		if (getValorId() != null && !isEquals(this.aa701data,aa701data))
			this.informeAlteracao(4);

			this.aa701data = aa701data;
	}

		public Decimal getAa701valor() {
		if (this.isLazy()) this.loadLazy();

		return aa701valor;
	}
	
	public void setAa701valor(Decimal aa701valor) {
		if (this.isLazy()) this.loadLazy();

		if (getValorId() != null && !isEquals(this.aa701valor,aa701valor))
			this.informeAlteracao(5);

			this.aa701valor = aa701valor;
	}

	

	@Override
	public void ormQueryCreate(IResultSetControl rc, int offset) throws Exception {
		this.aa701id = rc.getLong(offset + 0);
		this.aa701versao = rc.getInteger(offset + 1);
		// The referenced record is not queried here. It loads only when one of its own lazy
		// accessors is called.
		this.aa70 = new Aa70(rc.getLong(offset + 2), true);
		this.aa701data = rc.getDate(offset + 3);
		this.aa701valor = rc.getDecimal(offset + 4);

			PropriedadeCustom[] campos = super.getCustomFields(getClass());
			if(campos != null) {
				for(int i = 0; i < campos.length; i++) {
					// Custom fields follow the five fixed columns. For example, with offset 1 they
					// start at column 6.
					setCustomFieldValue(campos[i].getNome(), rc.getObject(offset + 5 + i, MultiSQLType.NO_TYPED), false);
				}			
			}
	}
	
	/**
	 * Fetches the stored record for this class and id and copies it in. isLazy is cleared only
	 * after a successful copy, and any failure, including a missing record, is wrapped in
	 * MultitecRuntimeException.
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
		Aa701 aux = (Aa701)multitec;

		this.aa701id = aux.aa701id;
		this.aa701versao = aux.aa701versao;
		// Copies the reference, so this object and the fetched one share the same Aa70 instance.
		this.aa70 = aux.aa70;
		this.aa701data = aux.aa701data;
		this.aa701valor = aux.aa701valor;

			PropriedadeCustom[] campos = super.getCustomFields(getClass());
			if(campos != null) {
				for(int i = 0; i < campos.length; i++) {
					this.setCustomFieldValue(campos[i].getNome(), aux.getCustomFieldValue(campos[i].getNome()), false);
				}			
			}
	}
	
	@Override
	public Object[] ormGetValores() {
		Object[] valores = new Object[this.ormGetPropriedades().length];

		valores[0] = getAa701id();
		valores[1] = getAa701versao();
		// Only the referenced record's id is written for column aa701moeda, or null when there is
		// no reference.
		valores[2] = getAa70() == null ? null : getAa70().getValorId();
		// Converts java.util.Date to java.sql.Date for DATE binding. Null stays null.
		valores[3] = getAa701data() == null ? null : new java.sql.Date(getAa701data().getTime());
		valores[4] = getAa701valor();

			PropriedadeCustom[] campos = super.getCustomFields(getClass());
			if(campos != null) {
				for(int i = 0; i < campos.length; i++) {
					valores[5+i] = getCustomFieldValue(campos[i].getNome());
				}			
			}

		return valores;
	}

	@Override
	public String getCampoId() {
		return "aa701id";
	}
	
	@Override
	public Long getValorId() {
		return aa701id;
	}
	
	@Override
	public void ormSetValorId(Long valorId) {
		this.aa701id = valorId;
	}

	@Override
	public String ormGetCampoVersao() {
		return "aa701versao";
	}
	
	@Override
	public void ormSetValorVersao(int versao) {
		setAa701versao(versao);
	}	
	
	@Override
	public int ormGetValorVersao() {
		// Reads the field directly without a lazy load.
		return aa701versao;
	}
	
	@Override
	public void validar() throws ValidacaoCadastroException {
		
		
		
	}
		
	@Override
	public PropriedadeVO[] ormGetPropriedades() {
		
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
		return 0 + tipoReferencia;
	}

	private List<Relacionamento> criaRelacionamentos() {
		List<Relacionamento> joins = new ArrayList<Relacionamento>(1);
		
		try {
			new Relacionamento();
			Relacionamento join = new Relacionamento();

				// Links column aa701moeda on this table to aa70id on the Aa70 table, with a fresh
				// Aa70 describing the other side.
				join.setJoinName("aa70");
				join.setEntidadeDoParametro(new Aa70());
				join.setColunaObjeto("aa701moeda");
				join.setColunaParametro("aa70id");

			// getMethod fails with NoSuchMethodException if setAa70's signature changes, and the
			// catch rethrows that as a RuntimeException.
			join.setMetodo(this.getClass().getMethod("setAa70", Aa70Base.class));
		
			joins.add(join); 
		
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
	 * Matches join names case-insensitively and returns null when none matches.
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
	 * Returns a new list on each call, holding only joins flagged as cascade.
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
	 * Equality uses the class, the referenced Aa70 id and the date. The own id, version and value
	 * are ignored, and two references that both have a null id count as equal.
	 */
	@Override
	public boolean equals(Object obj) {
		if (this.isLazy()) this.loadLazy();

	    if (this == obj) return true;

	    if (null == obj)
	      return false;

	    if (getClass() != obj.getClass())
	      return false;

	    Aa701 outro = (Aa701) obj;	    

		if (aa70 == null) {
			if (outro.getAa70()!= null)
				return false;
		} else {
			if (outro.getAa70()== null)
				return false;
			if (aa70.getValorId() == null) {
				if (outro.getAa70().getValorId() != null){
					return false;			}
			} else if (!aa70.getValorId().equals(outro.getAa70().getValorId()))
				return false;
		}
	
		if (aa701data == null) {
			if (outro.getAa701data()!= null)
				return false;
		} else if (!aa701data.equals(outro.getAa701data()))
			return false;		
		
		return true;
	}
	
	@Override
	public int hashCode() {
		if (this.isLazy()) this.loadLazy();

		// Concatenates the reference id and the date's string form, treating null as empty, so the
		// hash matches the fields used by equals. For example, id 7 gives "7" followed by the date
		// text.
		StringBuffer valor = new StringBuffer("");
		
		valor.append(aa70 == null || aa70.getValorId() == null ? "" : aa70.getValorId());
		valor.append(aa701data == null ? "" : aa701data);

		return valor.toString().hashCode();
	}
	
	/**
	 * Prints the five fixed columns as name=value joined by ";", with aa701moeda shown as the
	 * referenced id. Custom fields are omitted.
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
