/*
 * Maps a six-column database record onto a persistent entity that links to an Ab31 record and
 * holds an initial date, a final date and a fixed due date, plus any custom columns.
 * ormQueryCreate reads a row in the column order of propriedades, and ormGetValores writes the
 * values back in that same order, with custom columns after the six fixed ones. An instance built
 * as lazy holds only its id until a getter other than getAb314id, a setter, equals, hashCode or
 * toString calls loadLazy. loadLazy fetches the full record through the DAO and copies it in. Once
 * the id is set, setters report each changed field by its position, and the single Ab31
 * relationship is built on first use and cached in joins.
 */
package sam.vo.cgs.base;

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
import cadastro.Ab31;
import cadastro.Ab314;

public abstract class Ab314Base extends EntidadeMultitec {
	/**
	 * Column order here fixes the result-set offsets in ormQueryCreate and the slots in
	 * ormGetValores, and it is 1-based for informeAlteracao: id is 1, version 2, ab314cond 3, and
	 * so on up to ab314vctofixo at 6.
	 */
	PropriedadeVO propriedades[] = {
		new PropriedadeVO("ab314id", Types.BIGINT)
		,new PropriedadeVO("ab314versao", Types.INTEGER)
		,new PropriedadeVO("ab314cond", Types.BIGINT)
		,new PropriedadeVO("ab314dtinicial", Types.DATE)
		,new PropriedadeVO("ab314dtfinal", Types.DATE)
		,new PropriedadeVO("ab314vctofixo", Types.DATE)};
	/**
	 * Cached relationship list, left null until one of the three relationship methods first needs
	 * it.
	 */
	private List<Relacionamento> joins;
	
	// Chave Primária
	protected Long ab314id;
	// == Campos Comuns
	protected Integer ab314versao;
	// == Relacionamentos
	protected Ab31 ab31;
	// == Colunas VO
	protected Date ab314dtinicial;
	protected Date ab314dtfinal;
	protected Date ab314vctofixo;
	// == FINAL Colunas VO
	
	// == Construtores
	public Ab314Base(Long ab31id, boolean lazy) {
		super(lazy);
		// Only the id is stored here; with lazy set to true, the other fields stay empty until the
		// first access loads them by this id.
		this.ab314id = ab31id;
		// Inicializa a versão
		this.ab314versao = 1;
	}
	
	// == Getters e Setters - Chave Primária
	public Long getAb314id() {
		// Does not trigger loadLazy, so the id stays readable on a stub, and loadLazy depends on
		// that when it looks the record up.
		return ab314id;
	}

	public void setAb314id(Long ab31id) {
		this.ab314id = ab31id;
	}
	
	// == Getters e Setters - Campos Comuns
	public Integer getAb314versao() {
		if(isLazy()) loadLazy();
		return ab314versao;
	}

	public void setAb314versao(Integer versao) {
		if(isLazy()) loadLazy();
		// The change is reported only for a record that already has an id and only when the value
		// really differs, so setting the same version again flags nothing.
		if((getValorId() != null) && (!isEquals(this.ab314versao, versao))) {
			informeAlteracao(2);
		}
		this.ab314versao = versao;
	}
	
	// == Getters e Setters - Relacionamentos
	public Ab31 getAb31() {
		if(isLazy()) loadLazy();
		return this.ab31;
	}
	
	/**
	 * Takes the base type so the reflective lookup in criaRelacionamentos can find it with
	 * Ab31Base.class; the value is cast to Ab31, so any other subclass fails with
	 * ClassCastException.
	 */
	public void setAb31(Ab31Base ab31) {
		if(isLazy()) loadLazy();
		if((getValorId() != null) && (!isEquals(this.ab31, ab31))) {
			informeAlteracao(3);			
		}
		this.ab31 = (Ab31)ab31;
	}
	
	// == Getters e Setters - Colunas VO
	public Date getAb314dtinicial() {
		if(isLazy()) loadLazy();
		return this.ab314dtinicial;
	}
	
	public void setAb314dtinicial(Date ab314dtinicial) {
		if(isLazy()) loadLazy();
		if((getValorId() != null) && (!isEquals(this.ab314dtinicial, ab314dtinicial))) {
			informeAlteracao(4);
		}
		this.ab314dtinicial = ab314dtinicial;
	}	
	
	public Date getAb314dtfinal() {
		if(isLazy()) loadLazy();
		return this.ab314dtfinal;
	}
	
	public void setAb314dtfinal(Date ab314dtfinal) {
		if(isLazy()) loadLazy();
		if((getValorId() != null) && (!isEquals(this.ab314dtfinal, ab314dtfinal))) {
			informeAlteracao(5);
		}
		this.ab314dtfinal = ab314dtfinal;
	}	
	
	public Date getAb314vctofixo() {
		if(isLazy()) loadLazy();
		return this.ab314vctofixo;
	}
	
	public void setAb314vctofixo(Date ab314vctofixo) {
		if(isLazy()) loadLazy();
		if((getValorId() != null) && (!isEquals(this.ab314vctofixo, ab314vctofixo))) {
			informeAlteracao(6);
		}
		this.ab314vctofixo = ab314vctofixo;
	}	
	
	@Override
	public void ormQueryCreate(IResultSetControl rs, int index) throws Exception {
		
		// Offsets must follow propriedades: with index 1, the id comes from column 1 and
		// ab314vctofixo from column 6.
		this.ab314id = rs.getLong(index + 0);
		this.ab314versao = rs.getInteger(index + 1);
		// The related Ab31 is built as a lazy stub from the ab314cond column, so its own fields
		// load only when read.
		this.ab31 = new Ab31(rs.getLong(index + 2), true);
		this.ab314dtinicial = rs.getDate(index + 3);
		this.ab314dtfinal = rs.getDate(index + 4);
		this.ab314vctofixo = rs.getDate(index + 5);
		
		// Coluna Custom
		PropriedadeCustom campos[] = super.getCustomFields(this.getClass());
		if(campos != null) {
			for(int i = 0; i < campos.length; i++) {
				// Custom columns follow the six fixed ones, so with index 1 the first custom value
				// is read from column 7.
				setCustomFieldValue(campos[i].getNome(), rs.getObject(index + 6 + i, MultiSQLType.NO_TYPED), false);
			}
		}
	}
	
	
	/**
	 * A lookup that finds no row throws inside the try, so it comes out wrapped in the outer "Erro
	 * ao carregar" exception.
	 */
	private void loadLazy() {
		try {		
			EntidadeMultitecDAO dao = new EntidadeMultitecDAO();
			EntidadeMultitec rg = dao.getInstancia(this.getClass(),getValorId());
			if(rg == null) throw new MultitecRuntimeException("Registro Lazy não localizado no Banco de Dados. Classe " 
					+ this.getClass().getSimpleName() + " Id: " + getValorId() + "");
			// The copy runs before the flag is cleared, so a failure leaves the instance lazy and
			// the next access retries the load.
			ormDuplicarLazy(rg);
			this.isLazy = false;
		} catch(Exception e) {
			throw new MultitecRuntimeException("Erro ao carregar registro Lazy.", e);
		}
	}
	
	@Override
	public void ormDuplicarLazy(EntidadeMultitec voFonte) {
		// Copies the fields directly instead of through setters, so no lazy load starts and no
		// change is reported while the loaded state is applied.
		Ab314 voLazy = (Ab314) voFonte;
		this.ab314id = voLazy.ab314id;
		this.ab314versao = voLazy.ab314versao;
		this.ab31 = voLazy.ab31;
		this.ab314dtinicial = voLazy.ab314dtinicial;
		this.ab314dtfinal = voLazy.ab314dtfinal;
		this.ab314vctofixo = voLazy.ab314vctofixo;
		PropriedadeCustom[] campos = super.getCustomFields(this.getClass());
		if(campos != null) {
			for(int i = 0; i < campos.length; i++) {
				this.setCustomFieldValue(campos[i].getNome(), voLazy.getCustomFieldValue(campos[i].getNome()), false);
			}
		}
	} 
	
	// == Outros Getters e Setters
	@Override
	public Object[] ormGetValores() {
		// The array takes its length from ormGetPropriedades, which includes custom properties
		// when any exist, so slots 6 and up have room for them.
		Object values[] = new Object[this.ormGetPropriedades().length];
		values[0] = getAb314id();
		values[1] = getAb314versao();
		// The relationship is stored as the related record's id, the value kept in the ab314cond
		// column.
		values[2] = (getAb31() == null ? null : getAb31().getValorId());
		// Converts each java.util.Date to java.sql.Date for the DATE columns; a null date stays
		// null.
		values[3] = (getAb314dtinicial() == null ? null : new java.sql.Date(getAb314dtinicial().getTime()));
		values[4] = (getAb314dtfinal() == null ? null : new java.sql.Date(getAb314dtfinal().getTime()));
		values[5] = (getAb314vctofixo() == null ? null : new java.sql.Date(getAb314vctofixo().getTime()));
		
		// Preenche campos Custom
		PropriedadeCustom[] campos = super.getCustomFields(this.getClass());
		if(campos != null) {
			for(int i = 0; i < campos.length; i++) {
				values[6 + i] = this.getCustomFieldValue(campos[i].getNome());
			}
		}
		return values;		
	}
	
	@Override
	public String getCampoId() {
		return "ab314id";
	}
	
	@Override
	public Long getValorId() {
		return this.ab314id;
	}
	
	@Override
	public void ormSetValorId(Long id) {
		this.ab314id = id;
	}
	
	@Override
	public String ormGetCampoVersao()  { return "ab314versao"; }
	
	/**
	 * Goes through the setter, so the record is loaded first and a new version is reported as
	 * change 2 once an id exists.
	 */
	@Override
	public void ormSetValorVersao(int versao)  { setAb314versao(versao); }

	@Override
	public int ormGetValorVersao() { return ab314versao; }	
	
	@Override
	public PropriedadeVO[] ormGetPropriedades() {
		PropriedadeCustom[] campos = super.getCustomFields(this.getClass());
		// With no custom fields the shared fixed array is returned as it is.
		if(campos != null) return this.criaPropriedadesAgrupadas(this.propriedades);
		else return this.propriedades;
	}
	
	@Override
	public String ormGetSequenceName() {
		return "ab_sequence";
	}
	
	@Override
	public int ormGetIndexId(int index) {
		// The id sits at offset 0 of the record's columns, so the offset passed in comes back
		// unchanged.
		return 0 + index;
	}	
	
	private List<Relacionamento> criaRelacionamentos() {
		final int tamLista = 1;
		List<Relacionamento> lista = new ArrayList<Relacionamento>(tamLista);
		try {
			Relacionamento r;
			r = new Relacionamento();
			r = new Relacionamento();
			r.setJoinName("ab31");
			r.setEntidadeDoParametro(new Ab31());
			// The join matches this record's ab314cond column to the ab31id column of Ab31.
			r.setColunaObjeto("ab314cond");
			r.setColunaParametro("ab31id");
			// If setAb31(Ab31Base) is renamed or its parameter type changes, getMethod fails and
			// the whole list build throws a RuntimeException.
			r.setMetodo(this.getClass().getMethod("setAb31",Ab31Base.class));
			lista.add(r);		
			
			// Read-only, so callers cannot alter the cached joins list.
			return Collections.unmodifiableList(lista);
		} catch(Exception e) {
			throw new RuntimeException("Erro ao carregar lista de relacionamentos", e);
		}
	}
	
	@Override
	public List<Relacionamento> ormGetAllRelacionamentos() {
		if(this.joins == null) {
			this.joins = this.criaRelacionamentos();
		}
		return this.joins;
	}
	
	@Override
	public List<Collection> ormGetRegistrosCascade() {
		return null;
	}
	
	@Override
	public Relacionamento ormGetRelacionamentoByName(String campoName) throws Exception {
		if(this.joins == null) {
			this.joins = this.criaRelacionamentos();
		}
		
		for(Relacionamento rel : this.joins) {
			// Matching ignores case, so "AB31" finds the ab31 join; an unknown name gives null.
			if(rel.getJoinName().equalsIgnoreCase(campoName)) {
				return rel;
			}
		}
		return null;
		
	}
	
	@Override
	public List<Relacionamento> ormGetRelacionamentosCascade() {
		if(this.joins == null) {
			this.joins = this.criaRelacionamentos();
		}
		// Returns a new list of only the joins marked for cascade, so the cached list is left as
		// it is.
		List<Relacionamento> rels = new ArrayList<Relacionamento>();
		for(Relacionamento rel : this.joins) {
			if(rel.isCascadeJoin()) rels.add(rel);
		}
		return rels;
	}
	
	@Override
	public boolean equals(Object obj) {
		// The key fields are loaded before comparing; the other record's key fields are read
		// through its getters, which load it if it is still lazy.
		if(isLazy()) loadLazy();
		if (this == obj) return true;
		if (null == obj) return false;
		if (getClass() != obj.getClass()) return false;
		Ab314 other = (Ab314) obj;
		// Equality uses only the related Ab31 id and the initial date, not ab314id: two records
		// with different ids but the same Ab31 and initial date are equal.
		if(this.ab31 == null) {
			if (other.getAb31() != null) return false;
		} else if(other.getAb31() == null) return false;
		else if(this.ab31.getValorId() == null) {
			if (other.getAb31().getValorId() != null) return false;
		} else if( !this.ab31.getValorId().equals(other.getAb31().getValorId()) ) return false;
		if(this.ab314dtinicial == null) {
			if (other.getAb314dtinicial() != null) return false;
		} else if( !this.ab314dtinicial.equals(other.getAb314dtinicial()) ) return false;
		return true;
	}
	
	@Override
	public int hashCode() {
		if(isLazy()) loadLazy();
		StringBuffer sb = new StringBuffer("");
		// Hashes the same two fields that equals compares; with Ab31 id 42 and no initial date,
		// the hashed string is "42".
		sb.append( (ab31 == null) || (ab31.getValorId() == null) ? "" : ab31.getValorId() );
			sb.append(ab314dtinicial == null ? "" : ab314dtinicial);
		return sb.toString().hashCode();
	}	
	
	@Override
	public String toString() {
		if(isLazy()) loadLazy();
		int i = 0;
		StringBuilder str = new StringBuilder();
		Object[] valores = this.ormGetValores();
		// Loops over the fixed properties only, so custom values are left out: for example,
		// "ab314id=10;ab314versao=1;ab314cond=42;ab314dtinicial=null;...".
		for(PropriedadeVO prop : this.propriedades) {
			if(i != 0) str.append(";");

			str.append(prop.getNome()).append("=").append(valores[i]);
			i++;
		}
		return str.toString();		
	}
	
	@Override
	public void validar() throws ValidacaoCadastroException {
	}
}
