/*
 * Maps one database row with its own id and version, a link to an Ab50 kept in column ab507item, a
 * sequence number and a link to an Ab21 kept in column ab507cta. ormQueryCreate reads a row by
 * position and turns both links into lazy placeholders that carry only their keys, and
 * ormGetValores writes the values back in the same column order, with custom fields after the
 * fixed ones. A lazy instance loads its row through the DAO the first time any getter other than
 * getAb507id, any setter, equals, hashCode or toString needs data. Join descriptors are built once
 * and cached.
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
import cadastro.Ab21;
import cadastro.Ab50;
import cadastro.Ab507;

public abstract class Ab507Base extends EntidadeMultitec {

	protected Long ab507id;
	protected Integer ab507versao;
	
	protected Ab50 ab50;
	protected Integer ab507seq;
	protected Ab21 ab21;
	
	private List<Relacionamento> joins;
	
	/**
	 * Column order here sets the indexes used by ormQueryCreate and ormGetValores: 0 id, 1
	 * version, 2 Ab50 key, 3 sequence, 4 Ab21 key, with custom columns from 5 on.
	 */
	PropriedadeVO[] propriedades = new PropriedadeVO[] {
			new PropriedadeVO("ab507id", java.sql.Types.BIGINT),
			new PropriedadeVO("ab507versao", java.sql.Types.INTEGER),
			new PropriedadeVO("ab507item", java.sql.Types.BIGINT),
			new PropriedadeVO("ab507seq", java.sql.Types.INTEGER),
			new PropriedadeVO("ab507cta", java.sql.Types.BIGINT),
	};

	/**
	 * A new object starts at version 1, and when lazy is true only the id is known until the first
	 * data access loads the row.
	 */
	public Ab507Base(Long id, boolean lazy) {
		super(lazy);
		this.ab507id = id;
		this.ab507versao= 1;
	}
	
	public Long getAb507id() {
		return this.ab507id;
	}
	
	public void setAb507id(Long ab507id) {
		this.ab507id = ab507id;
	}
	
	public Integer getAb507versao() {
		if (this.isLazy()) {
			this.loadLazy();
		}
		return this.ab507versao;
	}
	
	/**
	 * A change is reported only when the object already has an id and the value really differs, so
	 * filling a new object or setting the same value reports nothing.
	 */
	public void setAb507versao(Integer ab507versao) {
		if (this.isLazy()) {
			this.loadLazy();
		}
		if (this.getValorId() != null && !isEquals(this.ab507versao,ab507versao)) {
			this.informeAlteracao(2);
		}
		this.ab507versao = ab507versao;
	}
	
	public Ab50 getAb50() {
		if (this.isLazy()) {
			this.loadLazy();
		}
		return this.ab50;
	}
	
	/**
	 * The argument must be an Ab50 or null, or the cast throws ClassCastException.
	 */
	public void setAb50(Ab50Base ab50) {
		if (this.isLazy()) {
			this.loadLazy();
		}
		if (this.getValorId() != null && !isEquals(this.ab50,ab50)) {
			this.informeAlteracao(3);
		}
		this.ab50 = (Ab50) ab50;
	}
	
	public Integer getAb507seq() {
		if (this.isLazy()) {
			this.loadLazy();
		}
		return this.ab507seq;
	}
	
	public void setAb507seq(Integer ab507seq) {
		if (this.isLazy()) {
			this.loadLazy();
		}
		if (this.getValorId() != null && !isEquals(this.ab507seq,ab507seq)) {
			this.informeAlteracao(4);
		}
		this.ab507seq = ab507seq;
	}
	
	public Ab21 getAb21() {
		if (this.isLazy()) {
			this.loadLazy();
		}
		return this.ab21;
	}
	
	public void setAb21(Ab21Base ab21) {
		if (this.isLazy()) {
			this.loadLazy();
		}
		if (this.getValorId() != null && !isEquals(this.ab21,ab21)) {
			this.informeAlteracao(5);
		}
		this.ab21 = (Ab21) ab21;
	}
	
	/**
	 * Reads the row from posicao onward: with posicao 1 the id is column 1, the Ab50 key column 3,
	 * the Ab21 key column 5 and the first custom field column 6. Both links become lazy objects
	 * that hold only their keys and load on their own first use.
	 */
	public void ormQueryCreate(IResultSetControl rs, int posicao) throws Exception {
		this.ab507id = rs.getLong(posicao + 0);
		this.ab507versao = rs.getInteger(posicao + 1);
		this.ab50 = new Ab50(rs.getLong(posicao + 2),true);
		this.ab507seq = rs.getInteger(posicao + 3);
		this.ab21 = new Ab21(rs.getLong(posicao + 4),true);
		
		PropriedadeCustom[] campos = super.getCustomFields(this.getClass());
		if (campos != null) {
			for (int i=0; i < campos.length; i++) {
				this.setCustomFieldValue(campos[i].getNome(), rs.getObject(posicao + 5 + i, MultiSQLType.NO_TYPED),false);
			}
		}

	}
	
	/**
	 * Fetches the row for the current id, copies it in and clears the lazy flag; a missing row or
	 * any failure ends in MultitecRuntimeException and leaves the object lazy.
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
	 * The entity must be an Ab507, and its fields, links included, are shared by reference, not
	 * copied.
	 */
	public void ormDuplicarLazy(EntidadeMultitec entidade) {
		
		Ab507 outro = (Ab507) entidade;
		this.ab507id = outro.ab507id;
		this.ab507versao = outro.ab507versao;
		this.ab50 = outro.ab50;
		this.ab507seq = outro.ab507seq;
		this.ab21 = outro.ab21;
		
		PropriedadeCustom[] campos = super.getCustomFields(this.getClass());
		if (campos != null) {
			for (int i=0; i < campos.length; i++) {
				this.setCustomFieldValue(campos[i].getNome(), outro.getCustomFieldValue(campos[i].getNome()),false);
			}
		}

	}

	/**
	 * Links are written as the ids of the linked rows, and the getters load a lazy object first;
	 * the array is sized from ormGetPropriedades so custom values fit from index 5.
	 */
	public Object[] ormGetValores() {
		Object[] campos = new Object[this.ormGetPropriedades().length];
		campos[0] = this.getAb507id();
		campos[1] = this.getAb507versao();
		campos[2] = (this.getAb50() == null ? null : this.getAb50().getValorId() );
		campos[3] = this.getAb507seq();
		campos[4] = (this.getAb21() == null ? null : this.getAb21().getValorId() );

		PropriedadeCustom[] propriedades = super.getCustomFields(this.getClass());
		if (propriedades != null) {
			for(int i=0; i < propriedades.length; i++) {
				campos[5+i] = this.getCustomFieldValue(propriedades[i].getNome());
			}
		}
		return campos; 
	}
	
	public String getCampoId() {
		return "ab507id";
	}

	public Long getValorId() {
		return this.ab507id;
	}

	public void ormSetValorId(Long id) {
		this.ab507id = id;
	}
	
	public String ormGetCampoVersao() {
		return "ab507versao";
	}	

	/**
	 * Goes through the setter, so a lazy object is loaded and a version change is reported like
	 * any other edit.
	 */
	public void ormSetValorVersao(int versao) {
		this.setAb507versao(versao);
	}	

	public int ormGetValorVersao() {
		return this.ab507versao;
	}
	
	/**
	 * When custom fields exist, the fixed list is merged through criaPropriedadesAgrupadas;
	 * otherwise the fixed array itself is returned.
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
	 * Returns pk unchanged, so 3 gives 3.
	 */
	public int ormGetIndexId(int pk) {
		int index = 0;
		index += pk;
		return index;
	}
	
	/**
	 * Builds two joins: ab507item matched to ab50id and set through setAb50, and ab507cta matched
	 * to ab21id and set through setAb21; a failed setter lookup becomes a RuntimeException.
	 */
	private List<Relacionamento> criaRelacionamentos() {
		
		List<Relacionamento> joins = new ArrayList<Relacionamento>(2);
		Relacionamento join = null;
		
		try {
			  
			join = new Relacionamento(); 
			
			join = new Relacionamento(); 
			join.setJoinName("ab50"); 
			join.setEntidadeDoParametro(new Ab50()); 
			join.setColunaObjeto("ab507item"); 
			join.setColunaParametro("ab50id"); 
			join.setMetodo(this.getClass().getMethod("setAb50", Ab50Base.class)); 
			joins.add(join); 
			join = new Relacionamento(); 
			join.setJoinName("ab21"); 
			join.setEntidadeDoParametro(new Ab21()); 
			join.setColunaObjeto("ab507cta"); 
			join.setColunaParametro("ab21id"); 
			join.setMetodo(this.getClass().getMethod("setAb21", Ab21Base.class)); 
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
	 * The name match ignores case, so AB50 finds the ab50 join; an unknown name gives null.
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
	 * Builds a new list on each call that holds only the joins marked as cascade.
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
	 * Only the Ab50 key and the sequence decide equality, so rows with different ids, versions or
	 * Ab21 links are equal when those two match; the other object is read through its getters,
	 * which can load it.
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
		Ab507 other = (Ab507) obj;
		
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


		if (this.ab507seq == null) {
			if (other.getAb507seq() != null) {
				return false;
			}
		} 
		else if (!this.ab507seq.equals(other.getAb507seq())) {
			return false;
		}

		return true;
	}	

	/**
	 * Hashes the joined text of the Ab50 key and the sequence, the same fields equals uses; key 12
	 * with sequence 3 and key 1 with sequence 23 both give the text 123 and share a hash.
	 */
	@Override
	public int hashCode() {

		if (this.isLazy()) {
			this.loadLazy();
		}

		StringBuffer retorno = new StringBuffer("");
		
		retorno.append( this.ab50==null||this.ab50.getValorId()==null ? "" : this.ab50.getValorId() );

		retorno.append( this.ab507seq==null ? "" : this.ab507seq );


		return retorno.toString().hashCode();
	}

	/**
	 * Shows only the five fixed columns as name=value pairs joined by semicolons, even when custom
	 * values exist.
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
	 * No checks are made here, so any values pass.
	 */
	public void validar() throws ValidacaoCadastroException {
	}

}
