/*
 * Maps one database row with its own id and version plus two links: an Ab50 kept in column
 * ab508item and an Aa29 kept in column ab508espec. A query fills the object by position and turns
 * each link into a lazy placeholder holding only its key, and ormGetValores hands the values back
 * in the same order, with custom fields appended. An object built lazy fetches its whole row
 * through the DAO the first time data is needed, then copies it in through ormDuplicarLazy. The
 * two join descriptors are created on first request and reused afterwards.
 */
package sam.vo.cgs.base;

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
import sam.vo.cadastro.Aa29;
import sam.vo.cas.base.Aa29Base;
import cadastro.Ab50;
import cadastro.Ab508;

public abstract class Ab508Base extends EntidadeMultitec {

	protected Long ab508id;
	protected Integer ab508versao;
	
	protected Ab50 ab50;
	protected Aa29 aa29;
	
	private List<Relacionamento> joins;
	
	/**
	 * Array positions fix the value indexes: 0 id, 1 version, 2 Ab50 key, 3 Aa29 key, with custom
	 * columns from index 4.
	 */
	PropriedadeVO[] propriedades = new PropriedadeVO[] {
			new PropriedadeVO("ab508id", java.sql.Types.BIGINT),
			new PropriedadeVO("ab508versao", java.sql.Types.INTEGER),
			new PropriedadeVO("ab508item", java.sql.Types.BIGINT),
			new PropriedadeVO("ab508espec", java.sql.Types.BIGINT),
	};

	/**
	 * Version begins at 1; with lazy true only the id is set until the row is loaded.
	 */
	public Ab508Base(Long id, boolean lazy) {
		super(lazy);
		this.ab508id = id;
		this.ab508versao= 1;
	}
	
	public Long getAb508id() {
		return this.ab508id;
	}
	
	public void setAb508id(Long ab508id) {
		this.ab508id = ab508id;
	}
	
	public Integer getAb508versao() {
		if (this.isLazy()) {
			this.loadLazy();
		}
		return this.ab508versao;
	}
	
	/**
	 * Reports a change only for an object that already has an id and only when the new value
	 * differs from the current one.
	 */
	public void setAb508versao(Integer ab508versao) {
		if (this.isLazy()) {
			this.loadLazy();
		}
		if (this.getValorId() != null && !isEquals(this.ab508versao,ab508versao)) {
			this.informeAlteracao(2);
		}
		this.ab508versao = ab508versao;
	}
	
	public Ab50 getAb50() {
		if (this.isLazy()) {
			this.loadLazy();
		}
		return this.ab50;
	}
	
	public void setAb50(Ab50Base ab50) {
		if (this.isLazy()) {
			this.loadLazy();
		}
		if (this.getValorId() != null && !isEquals(this.ab50,ab50)) {
			this.informeAlteracao(3);
		}
		this.ab50 = (Ab50) ab50;
	}
	
	public Aa29 getAa29() {
		if (this.isLazy()) {
			this.loadLazy();
		}
		return this.aa29;
	}
	
	/**
	 * Only an Aa29 or null is accepted at run time, since anything else fails the cast.
	 */
	public void setAa29(Aa29Base aa29) {
		if (this.isLazy()) {
			this.loadLazy();
		}
		if (this.getValorId() != null && !isEquals(this.aa29,aa29)) {
			this.informeAlteracao(4);
		}
		this.aa29 = (Aa29) aa29;
	}
	
	/**
	 * Reads four fixed columns from posicao: with posicao 0 the id is column 0, the Ab50 key
	 * column 2, the Aa29 key column 3 and custom fields start at column 4. Both links are created
	 * lazy, holding only their keys.
	 */
	public void ormQueryCreate(IResultSetControl rs, int posicao) throws Exception {
		this.ab508id = rs.getLong(posicao + 0);
		this.ab508versao = rs.getInteger(posicao + 1);
		this.ab50 = new Ab50(rs.getLong(posicao + 2),true);
		this.aa29 = new Aa29(rs.getLong(posicao + 3),true);
		
		PropriedadeCustom[] campos = super.getCustomFields(this.getClass());
		if (campos != null) {
			for (int i=0; i < campos.length; i++) {
				this.setCustomFieldValue(campos[i].getNome(), rs.getObject(posicao + 4 + i, MultiSQLType.NO_TYPED),false);
			}
		}

	}
	
	/**
	 * Looks the row up by the current id and copies it in, clearing the lazy flag only on success;
	 * every failure, a missing row included, ends in MultitecRuntimeException.
	 */
	private void loadLazy() {

		try {
			EntidadeMultitec entidade = new EntidadeMultitecDAO().getInstancia(this.getClass(), this.getValorId() );
			if (entidade == null) {
				throw new MultitecRuntimeException("Registro Lazy não localizado no Banco de Dados. Classe "+this.getClass().getSimpleName()+" Id: "+ this.getValorId()+"");
			}
			this.ormDuplicarLazy(entidade);
			this.isLazy = false;
		}
		catch (Exception e) {
			throw new MultitecRuntimeException("Erro ao carregar registro Lazy.", e);
		}

	}
	
	/**
	 * The entity must be an Ab508; the links and custom values are taken over as the same objects.
	 */
	public void ormDuplicarLazy(EntidadeMultitec entidade) {
		
		Ab508 outro = (Ab508) entidade;
		this.ab508id = outro.ab508id;
		this.ab508versao = outro.ab508versao;
		this.ab50 = outro.ab50;
		this.aa29 = outro.aa29;
		
		PropriedadeCustom[] campos = super.getCustomFields(this.getClass());
		if (campos != null) {
			for (int i=0; i < campos.length; i++) {
				this.setCustomFieldValue(campos[i].getNome(), outro.getCustomFieldValue(campos[i].getNome()),false);
			}
		}

	}

	/**
	 * Each link is stored as its key, or null when the link is absent, and reading through the
	 * getters loads a lazy object first.
	 */
	public Object[] ormGetValores() {
		Object[] campos = new Object[this.ormGetPropriedades().length];
		campos[0] = this.getAb508id();
		campos[1] = this.getAb508versao();
		campos[2] = (this.getAb50() == null ? null : this.getAb50().getValorId() );
		campos[3] = (this.getAa29() == null ? null : this.getAa29().getValorId() );

		PropriedadeCustom[] propriedades = super.getCustomFields(this.getClass());
		if (propriedades != null) {
			for(int i=0; i < propriedades.length; i++) {
				campos[4+i] = this.getCustomFieldValue(propriedades[i].getNome());
			}
		}
		return campos; 
	}
	
	public String getCampoId() {
		return "ab508id";
	}

	public Long getValorId() {
		return this.ab508id;
	}

	public void ormSetValorId(Long id) {
		this.ab508id = id;
	}
	
	public String ormGetCampoVersao() {
		return "ab508versao";
	}	

	/**
	 * Uses the setter, so loading and change reporting happen as for a normal edit.
	 */
	public void ormSetValorVersao(int versao) {
		this.setAb508versao(versao);
	}	

	public int ormGetValorVersao() {
		return this.ab508versao;
	}
	
	/**
	 * The merged array from criaPropriedadesAgrupadas is returned only when custom fields exist.
	 */
	public PropriedadeVO[] ormGetPropriedades() {
		PropriedadeCustom[] customFields = super.getCustomFields(this.getClass());
		if (customFields != null) {
			return this.criaPropriedadesAgrupadas(propriedades);
		}
		return propriedades;
	}
	
	public String ormGetSequenceName() {
		return "ab_sequence";
	}	
	
	/**
	 * The key passes through as it is, so 8 gives 8.
	 */
	public int ormGetIndexId(int pk) {
		int index = 0;
		index += pk;
		return index;
	}
	
	/**
	 * Creates the ab50 join from ab508item to ab50id and the aa29 join from ab508espec to aa29id,
	 * each tied to its public setter found by reflection; the finished list is read-only.
	 */
	private List<Relacionamento> criaRelacionamentos() {
		
		List<Relacionamento> joins = new ArrayList<Relacionamento>(2);
		Relacionamento join = null;
		
		try {
			  
			join = new Relacionamento(); 
			
			join = new Relacionamento(); 
			join.setJoinName("ab50"); 
			join.setEntidadeDoParametro(new Ab50()); 
			join.setColunaObjeto("ab508item"); 
			join.setColunaParametro("ab50id"); 
			join.setMetodo(this.getClass().getMethod("setAb50", Ab50Base.class)); 
			joins.add(join); 
			join = new Relacionamento(); 
			join.setJoinName("aa29"); 
			join.setEntidadeDoParametro(new Aa29()); 
			join.setColunaObjeto("ab508espec"); 
			join.setColunaParametro("aa29id"); 
			join.setMetodo(this.getClass().getMethod("setAa29", Aa29Base.class)); 
			joins.add(join); 

			return Collections.unmodifiableList(joins);
		}
		catch (Exception e) {
			throw new RuntimeException("Erro ao carregar lista de relacionamentos",e);
		}

	}

	public List<Relacionamento> ormGetAllRelacionamentos() {
		
		if (this.joins==null) {
			this.joins = this.criaRelacionamentos();
		}
		return this.joins;
	}

	public List<Collection> ormGetRegistrosCascade() {
		return null;
	}
	
	/**
	 * Matching ignores case, and null comes back when no join has that name.
	 */
	public Relacionamento ormGetRelacionamentoByName(String joinName) throws Exception {
		if (this.joins==null) {
			this.joins = this.criaRelacionamentos();
		}
		for (Relacionamento join : this.joins) {
			if (join.getJoinName().equalsIgnoreCase(joinName)) {
				return join;
			} 
		}
		return null;
	}
	
	/**
	 * Filters the cached joins into a fresh list of those marked as cascade.
	 */
	public List<Relacionamento> ormGetRelacionamentosCascade() {
		if (this.joins==null) {
			this.joins = this.criaRelacionamentos();
		}
		List<Relacionamento> cascades = new ArrayList<Relacionamento>();
		for (Relacionamento join : this.joins) {
			if(join.isCascadeJoin()){
				cascades.add(join);
			} 
		}
		return cascades;
	}


	/**
	 * Two objects of the same class are equal when their Ab50 keys and Aa29 keys match, where a
	 * missing link equals only a missing link and a null key equals only a null key; id and
	 * version are ignored.
	 */
	@Override
	public boolean equals(Object obj) {
		
		if (this.isLazy()) {
			this.loadLazy();
		}

		if (this == obj)
			return true;
		if (null == obj)
			return false;
		if (getClass() != obj.getClass())
			return false;
		Ab508 other = (Ab508) obj;
		
		if (this.ab50 == null) {
			if (other.getAb50() != null) {
				return false;
			}
		}
		else if (other.getAb50() == null) {
				return false;
		}
		else if (this.ab50.getValorId() == null) {
			if (other.getAb50().getValorId() != null) {
				return false;
			}
		} 
		else if (!this.ab50.getValorId().equals(other.getAb50().getValorId())) {
			return false;
		}


		if (this.aa29 == null) {
			if (other.getAa29() != null) {
				return false;
			}
		}
		else if (other.getAa29() == null) {
				return false;
		}
		else if (this.aa29.getValorId() == null) {
			if (other.getAa29().getValorId() != null) {
				return false;
			}
		} 
		else if (!this.aa29.getValorId().equals(other.getAa29().getValorId())) {
			return false;
		}

		return true;
	}	

	/**
	 * Joins the two keys as text, with a missing link or key adding nothing; Ab50 key 7 with Aa29
	 * key 45 gives 745, the same as Ab50 key 74 with Aa29 key 5.
	 */
	@Override
	public int hashCode() {

		if (this.isLazy()) {
			this.loadLazy();
		}

		StringBuffer retorno = new StringBuffer("");
		
		retorno.append( this.ab50==null||this.ab50.getValorId()==null ? "" : this.ab50.getValorId() );

		retorno.append( this.aa29==null||this.aa29.getValorId()==null ? "" : this.aa29.getValorId() );


		return retorno.toString().hashCode();
	}

	/**
	 * Lists the four fixed columns as name=value pairs joined by semicolons and leaves out custom
	 * values.
	 */
	public String toString() {

		if (this.isLazy()) {
			this.loadLazy();
		}

		int i = 0;
		StringBuilder retorno = new StringBuilder();
		Object[] campos = this.ormGetValores();
	
		for (PropriedadeVO projeto : propriedades) {
			if (i != 0) {
				retorno.append(";");
			}
			retorno.append(projeto.getNome()).append("=").append(campos[i]);
			i++;
		}

		return retorno.toString();
	}
	
	/**
	 * Nothing is checked, so any values pass.
	 */
	public void validar() throws ValidacaoCadastroException {
	}

}
