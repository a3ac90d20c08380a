/*
 * Maps a six-column row (dc081id, dc081versao, the parent Dc08 in dc081tab, dc081vlrini,
 * dc081vlrfin, dc081perc) onto an entity that can start as a lazy stub holding only its id. Each
 * getter and setter calls loadLazy first, which fetches the stored record through
 * EntidadeMultitecDAO and copies it in. Setters report changes by property position once an id
 * exists. The ORM hooks read columns by offset, write values in propriedades order with custom
 * fields after the fixed ones, and declare one join to the parent Dc08.
 */
package sam.vo.scc.base;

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
import sam.vo.scc.Dc08;
import sam.vo.scc.Dc081;

public abstract class Dc081Base extends EntidadeMultitec {
	/** 0:dc081id, 1:dc081versao, 2:dc081tab, 3:dc081vlrini, 4:dc081vlrfin, 5:dc081perc **/
	PropriedadeVO[] propriedades = {
		new PropriedadeVO("dc081id", Types.BIGINT),
		new PropriedadeVO("dc081versao", Types.INTEGER),
		new PropriedadeVO("dc081tab", Types.BIGINT),
		new PropriedadeVO("dc081vlrini", Types.DOUBLE),
		new PropriedadeVO("dc081vlrfin", Types.DOUBLE),
		new PropriedadeVO("dc081perc", Types.DOUBLE)
	};
	/**
	 * Built on first use by criaRelacionamentos and then reused by every join lookup on this
	 * instance.
	 */
	private List<Relacionamento> joins;
	protected Long dc081id;
	protected Integer dc081versao;
	/**
	 * Held as an object but persisted in dc081tab as the parent's id.
	 */
	protected Dc08 dc08;
	protected Decimal dc081vlrini;
	protected Decimal dc081vlrfin;
	protected Decimal dc081perc;
	
	/**
	 * A lazy instance starts with only its id and version 1; every other field stays null until
	 * the first getter or setter loads the record.
	 */
	public Dc081Base(Long dc081id, boolean modoLazy) {
		super(modoLazy);
		this.dc081id = dc081id;
		this.dc081versao = 1;
	}
	
	/** 0:dc081id */
	public Long getDc081id() {
		return dc081id;
	}
	/** 0:dc081id */
	public void setDc081id(Long dc081id) {
		this.dc081id = dc081id;
	}
	
	/** 1:dc081versao */
	public Integer getDc081versao() {
		if(isLazy())
			loadLazy();
		return dc081versao;
	}
	/** 1:dc081versao */
	public void setDc081versao(Integer dc081versao) {
		if(isLazy())
			loadLazy();
		// Changes are reported only once the entity has an id, and the number passed is the
		// property position plus one, so dc081versao at position 1 reports 2.
		if(getValorId()!=null && !isEquals(this.dc081versao, dc081versao))
			informeAlteracao(2);
		this.dc081versao = dc081versao;
	}
	
	/** 2:dc081tab */
	public Dc08 getDc08() {
		if(isLazy())
			loadLazy();
		return dc08;
	}
	/** 2:dc081tab */
	public void setDc08(Dc08Base dc08) {
		if(isLazy())
			loadLazy();
		if(getValorId()!=null && !isEquals(this.dc08, dc08))
			informeAlteracao(3);
		// Takes the base type so the reflective lookup of setDc08 with Dc08Base in
		// criaRelacionamentos finds it; the cast throws for a Dc08Base that is not a Dc08.
		this.dc08 = (Dc08)dc08;
	}
	
	/** 3:dc081vlrini */
	public Decimal getDc081vlrini() {
		if(isLazy())
			loadLazy();
		return dc081vlrini;
	}
	/** 3:dc081vlrini */
	public void setDc081vlrini(Decimal dc081vlrini) {
		if(isLazy())
			loadLazy();
		if(getValorId()!=null && !isEquals(this.dc081vlrini, dc081vlrini))
			informeAlteracao(4);
		this.dc081vlrini = dc081vlrini;
	}
	
	/** 4:dc081vlrfin */
	public Decimal getDc081vlrfin() {
		if(isLazy())
			loadLazy();
		return dc081vlrfin;
	}
	/** 4:dc081vlrfin */
	public void setDc081vlrfin(Decimal dc081vlrfin) {
		if(isLazy())
			loadLazy();
		if(getValorId()!=null && !isEquals(this.dc081vlrfin, dc081vlrfin))
			informeAlteracao(5);
		this.dc081vlrfin = dc081vlrfin;
	}
	
	/** 5:dc081perc */
	public Decimal getDc081perc() {
		if(isLazy())
			loadLazy();
		return dc081perc;
	}
	/** 5:dc081perc */
	public void setDc081perc(Decimal dc081perc) {
		if(isLazy())
			loadLazy();
		if(getValorId()!=null && !isEquals(this.dc081perc, dc081perc))
			informeAlteracao(6);
		this.dc081perc = dc081perc;
	}
	
	@Override
	public void ormQueryCreate(IResultSetControl rs, int i) throws Exception {
		// Columns are read from offset i, the position of this entity's first column within a
		// result row.
		this.dc081id = rs.getLong(i+0);
		this.dc081versao = rs.getInteger(i+1);
		// The parent becomes a lazy stub holding only its id, so reading this row does not load
		// the parent record.
		this.dc08 = new Dc08(rs.getLong(i+2), true);
		this.dc081vlrini = rs.getDecimal(i+3);
		this.dc081vlrfin = rs.getDecimal(i+4);
		this.dc081perc = rs.getDecimal(i+5);
		PropriedadeCustom[] customs = super.getCustomFields(getClass());
		if(customs!=null) {
			for(int f=0; f<customs.length; f++) {
				// Custom fields follow the six fixed columns; with i = 1 the first custom value is
				// read from column 7.
				setCustomFieldValue(customs[f].getNome(), rs.getObject(i+6+f, MultiSQLType.NO_TYPED), false);
			}
		}
	}
	/**
	 * Fetches a full instance by class and id, copies its fields in, then clears the lazy flag so
	 * later accessors skip the fetch. The not-found exception is thrown inside the try, so the
	 * handler below rewraps it and callers see the outer message with the original as cause.
	 */
	private void loadLazy() {
		try {
			EntidadeMultitec objCarregado = new EntidadeMultitecDAO().getInstancia(getClass(), getValorId());
			if(objCarregado==null)
				throw new MultitecRuntimeException("Registro Lazy não localizado no Banco de Dados. Classe "+getClass().getSimpleName()+" Id: "+getValorId()+"");
			ormDuplicarLazy(objCarregado);
			isLazy = false;
		} catch(Exception e) {
			throw new MultitecRuntimeException("Erro ao carregar registro Lazy.", e);
		}
	}
	@Override
	public void ormDuplicarLazy(EntidadeMultitec objDuplicar) {
		// The loaded object must be a Dc081; its parent reference is shared rather than reloaded.
		Dc081 vo = (Dc081)objDuplicar;
		this.dc081id = vo.dc081id;
		this.dc081versao = vo.dc081versao;
		this.dc08 = vo.dc08;
		this.dc081vlrini = vo.dc081vlrini;
		this.dc081vlrfin = vo.dc081vlrfin;
		this.dc081perc = vo.dc081perc;
		PropriedadeCustom[] customs = super.getCustomFields(getClass());
		if(customs!=null) {
			for(int f=0; f<customs.length; f++) {
				setCustomFieldValue(customs[f].getNome(), vo.getCustomFieldValue(customs[f].getNome()), false);
			}
		}
	}
	@Override
	public Object[] ormGetValores() {
		// Sized from ormGetPropriedades, so there is room for custom fields when the class has
		// them.
		Object[] valores = new Object[ormGetPropriedades().length];
		valores[0] = getDc081id();
		valores[1] = getDc081versao();
		// The parent is written as its id, the value the dc081tab column holds.
		valores[2] = (getDc08()==null?null:getDc08().getValorId());
		valores[3] = getDc081vlrini();
		valores[4] = getDc081vlrfin();
		valores[5] = getDc081perc();
		PropriedadeCustom[] customs = super.getCustomFields(getClass());
		if(customs!=null) {
			for(int f=0; f<customs.length; f++) {
				valores[6+f] = getCustomFieldValue(customs[f].getNome());
			}
		}
		return valores;
	}
	@Override
	public String getCampoId() {
		return "dc081id";
	}
	@Override
	public Long getValorId() {
		return dc081id;
	}
	@Override
	public void ormSetValorId(Long id) {
		this.dc081id = id;
	}
	
	@Override
	public String ormGetCampoVersao() {
		return "dc081versao";
	}
	@Override
	public void ormSetValorVersao(int valor) {
		// Goes through the setter, so a version change is reported like any other edit.
		this.setDc081versao(valor);
	}
	@Override
	public int ormGetValorVersao() {
		// Reads the field directly, without the lazy-load check the getter performs.
		return this.dc081versao;
	}
	
	@Override
	public PropriedadeVO[] ormGetPropriedades() {
		if(super.getCustomFields(getClass())!=null)
			return criaPropriedadesAgrupadas(propriedades);
		return propriedades;
	}
	@Override
	public String ormGetSequenceName() {
		return "dc_sequence";
	}
	
	@Override
	public int ormGetIndexId(int posicao) {
		// Positions map one to one onto property indices, with the id at 0.
		return 0+posicao;
	}
		
	private List<Relacionamento> criaRelacionamentos() {
		List<Relacionamento> lista = new ArrayList<Relacionamento>(1);
		try {
			Relacionamento rel = new Relacionamento();
			rel = new Relacionamento();
			rel.setJoinName("dc08");
			rel.setEntidadeDoParametro(new Dc08());
			rel.setColunaObjeto("dc081tab");
			rel.setColunaParametro("dc08id");
			// Found by reflection with parameter type Dc08Base; renaming setDc08 or changing its
			// parameter makes this lookup fail at runtime, surfacing as the RuntimeException
			// below.
			rel.setMetodo(getClass().getMethod("setDc08", Dc08Base.class));
			lista.add(rel);
			return Collections.unmodifiableList(lista);
		} catch (Exception e) {
			throw new RuntimeException("Erro ao carregar lista de relacionamentos",e);
		}
	}
	@Override
	public List<Relacionamento> ormGetAllRelacionamentos() {
		if(joins==null)
			joins = criaRelacionamentos();
		return joins;
	}
	@Override
	public List<Collection> ormGetRegistrosCascade() {
		// This entity owns no child collections, so callers get null here rather than an empty
		// list.
		return null;
	}
	@Override
	public Relacionamento ormGetRelacionamentoByName(String joinName) throws Exception {
		if(joins==null)
			joins = criaRelacionamentos();
		// Matching ignores case, so "DC08" finds the dc08 join; an unknown name yields null.
		for(Relacionamento rel : joins)
			if(rel.getJoinName().equalsIgnoreCase(joinName))
				return rel;
		return null;
	}
	@Override
	public List<Relacionamento> ormGetRelacionamentosCascade() {
		if(joins==null)
			joins = criaRelacionamentos();
		List<Relacionamento> lista = new ArrayList<Relacionamento>();
		for(Relacionamento rel : joins)
			if(rel.isCascadeJoin())
				lista.add(rel);
		return lista;
	}
	
	@Override
	public void validar() throws ValidacaoCadastroException {
	}
	/**
	 * Two rows are equal when they have the same parent id and equal dc081vlrini; dc081id,
	 * dc081versao, dc081vlrfin and dc081perc are not compared.
	 */
	@Override
	public boolean equals(Object obj) {
		if(isLazy())
			loadLazy();
		if (this == obj)
			return true;
		if (null == obj) {
			return false;
		}
 		if (getClass() != obj.getClass()) {
			return false;
		}
 		Dc081 outro = (Dc081) obj;
		// This side's fields are read directly after the lazy load above, while the other object
		// is read through getters, which load it if it is lazy.
		if (dc08 == null) {
			if (outro.getDc08() != null)
				return false;
		} else {
			if (outro.getDc08() == null)
				return false;
			if (dc08.getValorId() == null) {
				if (outro.getDc08().getValorId() != null)
					return false;
			} else if (!dc08.getValorId().equals(outro.getDc08().getValorId()))
				return false;
		}
		if (dc081vlrini == null) {
			if (outro.getDc081vlrini() != null)
				return false;
		} else if (!dc081vlrini.equals(outro.getDc081vlrini()))
			return false;
		return true;
	}
	@Override
	public int hashCode() {
		if(isLazy())
			loadLazy();
		StringBuffer retorno = new StringBuffer("");
		// Uses the same two fields as equals so equal rows hash alike; a missing parent or parent
		// id contributes an empty string.
		retorno.append((dc08==null || dc08.getValorId()==null ? "" : dc08.getValorId()));
		retorno.append((dc081vlrini==null ? "" : dc081vlrini));
		return retorno.toString().hashCode();
	}
	@Override
	public String toString() {
		if(isLazy())
			loadLazy();
		int i=0;
		StringBuilder retorno = new StringBuilder();
		Object[] valores = ormGetValores();
		// Walks only the fixed properties, so custom-field values in valores are left out of the
		// text.
		for(PropriedadeVO prop : propriedades) {
			if(i!=0)
				retorno.append(";");
			retorno.append(prop.getNome()).append("=").append(valores[i]);i++;
		}
		return retorno.toString();
	}
}
