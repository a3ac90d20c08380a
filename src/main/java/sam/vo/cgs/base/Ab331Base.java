/*
 * Maps a seven-column database record onto a persistent entity that links to an Ab33 record and
 * holds a line number, a start day, an end day and a rate, plus any custom columns. Rows come in
 * through ormQueryCreate and go out through ormGetValores in the order of propriedades, with
 * custom columns after the seventh. Instances built as lazy carry only an id until an access other
 * than getAb331id runs loadLazy, which uses the DAO and then ormDuplicarLazy to fill the fields.
 * Setters flag each real change by the field's position once an id exists, and the Ab33 join is
 * created on demand and kept in joins.
 */
package sam.vo.cgs.base;

import java.sql.Types;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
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
import cadastro.Ab33;
import cadastro.Ab331;

public abstract class Ab331Base extends EntidadeMultitec {
	/**
	 * Column order drives the ormQueryCreate offsets, the ormGetValores slots and the 1-based
	 * informeAlteracao numbers: version 2, ab331taxavar 3, lin 4, diai 5, diaf 6 and tx 7.
	 */
	PropriedadeVO propriedades[] = {
		new PropriedadeVO("ab331id", Types.BIGINT)
		,new PropriedadeVO("ab331versao", Types.INTEGER)
		,new PropriedadeVO("ab331taxavar", Types.BIGINT)
		,new PropriedadeVO("ab331lin", Types.INTEGER)
		,new PropriedadeVO("ab331diai", Types.INTEGER)
		,new PropriedadeVO("ab331diaf", Types.INTEGER)
		,new PropriedadeVO("ab331tx", Types.DOUBLE)};
	/**
	 * Built on the first relationship call and reused afterwards.
	 */
	private List<Relacionamento> joins;
	
	// Chave Primária
	protected Long ab331id;
	// == Campos Comuns
	protected Integer ab331versao;
	// == Relacionamentos
	protected Ab33 ab33;
	// == Colunas VO
	protected Integer ab331lin;
	protected Integer ab331diai;
	protected Integer ab331diaf;
	protected Decimal ab331tx;
	// == FINAL Colunas VO
	
	// == Construtores
	public Ab331Base(Long ab33id, boolean lazy) {
		super(lazy);
		// Keeps just the id; a lazy instance fills the rest on first access.
		this.ab331id = ab33id;
		// Inicializa a versão
		this.ab331versao = 1;
	}
	
	// == Getters e Setters - Chave Primária
	public Long getAb331id() {
		// Reads the field without loading, because loadLazy needs the id to find the record.
		return ab331id;
	}

	public void setAb331id(Long ab33id) {
		this.ab331id = ab33id;
	}
	
	// == Getters e Setters - Campos Comuns
	public Integer getAb331versao() {
		if(isLazy()) loadLazy();
		return ab331versao;
	}

	public void setAb331versao(Integer versao) {
		if(isLazy()) loadLazy();
		// Nothing is flagged while the id is null or when the new version equals the current one.
		if((getValorId() != null) && (!isEquals(this.ab331versao, versao))) {
			informeAlteracao(2);
		}
		this.ab331versao = versao;
	}
	
	// == Getters e Setters - Relacionamentos
	public Ab33 getAb33() {
		if(isLazy()) loadLazy();
		return this.ab33;
	}
	
	/**
	 * Declared with the base type to match the getMethod lookup in criaRelacionamentos; the
	 * argument is then cast to Ab33.
	 */
	public void setAb33(Ab33Base ab33) {
		if(isLazy()) loadLazy();
		if((getValorId() != null) && (!isEquals(this.ab33, ab33))) {
			informeAlteracao(3);			
		}
		this.ab33 = (Ab33)ab33;
	}
	
	// == Getters e Setters - Colunas VO
	public Integer getAb331lin() {
		if(isLazy()) loadLazy();
		return this.ab331lin;
	}
	
	public void setAb331lin(Integer ab331lin) {
		if(isLazy()) loadLazy();
		// Like the other setters, this loads first so the comparison uses the stored value, not an
		// empty stub field.
		if((getValorId() != null) && (!isEquals(this.ab331lin, ab331lin))) {
			informeAlteracao(4);
		}
		this.ab331lin = ab331lin;
	}	
	
	public Integer getAb331diai() {
		if(isLazy()) loadLazy();
		return this.ab331diai;
	}
	
	public void setAb331diai(Integer ab331diai) {
		if(isLazy()) loadLazy();
		if((getValorId() != null) && (!isEquals(this.ab331diai, ab331diai))) {
			informeAlteracao(5);
		}
		this.ab331diai = ab331diai;
	}	
	
	public Integer getAb331diaf() {
		if(isLazy()) loadLazy();
		return this.ab331diaf;
	}
	
	public void setAb331diaf(Integer ab331diaf) {
		if(isLazy()) loadLazy();
		if((getValorId() != null) && (!isEquals(this.ab331diaf, ab331diaf))) {
			informeAlteracao(6);
		}
		this.ab331diaf = ab331diaf;
	}	
	
	public Decimal getAb331tx() {
		if(isLazy()) loadLazy();
		return this.ab331tx;
	}
	
	public void setAb331tx(Decimal ab331tx) {
		if(isLazy()) loadLazy();
		if((getValorId() != null) && (!isEquals(this.ab331tx, ab331tx))) {
			informeAlteracao(7);
		}
		this.ab331tx = ab331tx;
	}	
	
	@Override
	public void ormQueryCreate(IResultSetControl rs, int index) throws Exception {
		
		// Reads seven fixed columns from index onward, in propriedades order.
		this.ab331id = rs.getLong(index + 0);
		this.ab331versao = rs.getInteger(index + 1);
		// The ab331taxavar column becomes a lazy Ab33 stub that carries only that id.
		this.ab33 = new Ab33(rs.getLong(index + 2), true);
		this.ab331lin = rs.getInteger(index + 3);
		this.ab331diai = rs.getInteger(index + 4);
		this.ab331diaf = rs.getInteger(index + 5);
		// The DOUBLE column is read into a Decimal through the result-set wrapper.
		this.ab331tx = rs.getDecimal(index + 6);
		
		// Coluna Custom
		PropriedadeCustom campos[] = super.getCustomFields(this.getClass());
		if(campos != null) {
			for(int i = 0; i < campos.length; i++) {
				// Custom values start after the seven fixed columns, at index plus 7.
				setCustomFieldValue(campos[i].getNome(), rs.getObject(index + 7 + i, MultiSQLType.NO_TYPED), false);
			}
		}
	}
	
	
	private void loadLazy() {
		try {		
			EntidadeMultitecDAO dao = new EntidadeMultitecDAO();
			// A missing row raises an error inside the try, and the catch then wraps it.
			EntidadeMultitec rg = dao.getInstancia(this.getClass(),getValorId());
			if(rg == null) throw new MultitecRuntimeException("Registro Lazy não localizado no Banco de Dados. Classe " 
					+ this.getClass().getSimpleName() + " Id: " + getValorId() + "");
			ormDuplicarLazy(rg);
			// The flag is cleared only after the copy succeeds, so a failed load leaves the
			// instance lazy.
			this.isLazy = false;
		} catch(Exception e) {
			throw new MultitecRuntimeException("Erro ao carregar registro Lazy.", e);
		}
	}
	
	@Override
	public void ormDuplicarLazy(EntidadeMultitec voFonte) {
		// Direct field copies skip setters, so neither loading nor change reporting happens during
		// the copy.
		Ab331 voLazy = (Ab331) voFonte;
		this.ab331id = voLazy.ab331id;
		this.ab331versao = voLazy.ab331versao;
		this.ab33 = voLazy.ab33;
		this.ab331lin = voLazy.ab331lin;
		this.ab331diai = voLazy.ab331diai;
		this.ab331diaf = voLazy.ab331diaf;
		this.ab331tx = voLazy.ab331tx;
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
		// Sized to include custom properties when present, so slots 7 onward can take their
		// values.
		Object values[] = new Object[this.ormGetPropriedades().length];
		values[0] = getAb331id();
		values[1] = getAb331versao();
		// Reduces the Ab33 link to its id, the value of ab331taxavar.
		values[2] = (getAb33() == null ? null : getAb33().getValorId());
		values[3] = getAb331lin();
		values[4] = getAb331diai();
		values[5] = getAb331diaf();
		// Integer and Decimal values go out unchanged, unlike the date conversion in the other
		// entity.
		values[6] = getAb331tx();
		
		// Preenche campos Custom
		PropriedadeCustom[] campos = super.getCustomFields(this.getClass());
		if(campos != null) {
			for(int i = 0; i < campos.length; i++) {
				values[7 + i] = this.getCustomFieldValue(campos[i].getNome());
			}
		}
		return values;		
	}
	
	@Override
	public String getCampoId() {
		return "ab331id";
	}
	
	@Override
	public Long getValorId() {
		return this.ab331id;
	}
	
	@Override
	public void ormSetValorId(Long id) {
		this.ab331id = id;
	}
	
	@Override
	public String ormGetCampoVersao()  { return "ab331versao"; }
	
	/**
	 * Goes through the setter, so it can trigger a load and report change 2.
	 */
	@Override
	public void ormSetValorVersao(int versao)  { setAb331versao(versao); }

	@Override
	public int ormGetValorVersao() { return ab331versao; }	
	
	@Override
	public PropriedadeVO[] ormGetPropriedades() {
		PropriedadeCustom[] campos = super.getCustomFields(this.getClass());
		// Custom fields lead to a grouped array; otherwise the fixed array is returned as it is.
		if(campos != null) return this.criaPropriedadesAgrupadas(this.propriedades);
		else return this.propriedades;
	}
	
	@Override
	public String ormGetSequenceName() {
		return "ab_sequence";
	}
	
	@Override
	public int ormGetIndexId(int index) {
		// The id column is the first one, so the offset passed in is returned unchanged.
		return 0 + index;
	}	
	
	private List<Relacionamento> criaRelacionamentos() {
		final int tamLista = 1;
		List<Relacionamento> lista = new ArrayList<Relacionamento>(tamLista);
		try {
			Relacionamento r;
			r = new Relacionamento();
			r = new Relacionamento();
			r.setJoinName("ab33");
			r.setEntidadeDoParametro(new Ab33());
			// Joins the ab331taxavar column of this record to ab33id in Ab33.
			r.setColunaObjeto("ab331taxavar");
			r.setColunaParametro("ab33id");
			// The setter is looked up by exact signature, so a change to setAb33(Ab33Base) makes
			// the list build fail with a RuntimeException.
			r.setMetodo(this.getClass().getMethod("setAb33",Ab33Base.class));
			lista.add(r);		
			
			// Wrapped as unmodifiable because the same list is cached and handed out.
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
			// Case-insensitive match on the join name; null is returned when nothing matches.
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
		// Builds a fresh list each call, holding only the joins whose cascade flag is set.
		List<Relacionamento> rels = new ArrayList<Relacionamento>();
		for(Relacionamento rel : this.joins) {
			if(rel.isCascadeJoin()) rels.add(rel);
		}
		return rels;
	}
	
	@Override
	public boolean equals(Object obj) {
		if(isLazy()) loadLazy();
		if (this == obj) return true;
		if (null == obj) return false;
		if (getClass() != obj.getClass()) return false;
		Ab331 other = (Ab331) obj;
		// The key is the related Ab33 id plus the line number, so ab331id does not affect
		// equality.
		if(this.ab33 == null) {
			if (other.getAb33() != null) return false;
		} else if(other.getAb33() == null) return false;
		else if(this.ab33.getValorId() == null) {
			if (other.getAb33().getValorId() != null) return false;
		} else if( !this.ab33.getValorId().equals(other.getAb33().getValorId()) ) return false;
		if(this.ab331lin == null) {
			if (other.getAb331lin() != null) return false;
		} else if( !this.ab331lin.equals(other.getAb331lin()) ) return false;
		return true;
	}
	
	@Override
	public int hashCode() {
		if(isLazy()) loadLazy();
		StringBuffer sb = new StringBuffer("");
		sb.append( (ab33 == null) || (ab33.getValorId() == null) ? "" : ab33.getValorId() );
			sb.append(ab331lin == null ? "" : ab331lin);
		return sb.toString().hashCode();
	}	
	
	@Override
	public String toString() {
		if(isLazy()) loadLazy();
		int i = 0;
		StringBuilder str = new StringBuilder();
		Object[] valores = this.ormGetValores();
		// Only the seven fixed properties are printed, even when the values array also holds
		// custom values.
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
