/*
 * Maps an eight-column row (dc08id, dc08versao, the Aa65 in dc08empresa, dc08codigo, dc08descr,
 * the date dc08di, dc08du, dc08nv) onto a parent entity that owns a set of Dc081 children. Like
 * its children, it can start as a lazy stub: every accessor calls loadLazy, which fetches the
 * stored record through EntidadeMultitecDAO and copies it in. The child set starts as an EmptySet
 * marker. It is replaced by a set fetched from the DAO on first read, or on first add. The
 * relationship list holds the Aa65 join and a cascade join to the children. The cascade hooks
 * report the children only once they are loaded or added.
 */
package sam.vo.scc.base;

import java.sql.Types;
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
import sam.vo.scc.Dc08;
import sam.vo.scc.Dc081;

public abstract class Dc08Base extends EntidadeMultitec {
	/** 0:dc08id, 1:dc08versao, 2:dc08empresa, 3:dc08codigo, 4:dc08descr, 5:dc08di, 6:dc08du, 7:dc08nv **/
	PropriedadeVO[] propriedades = {
		new PropriedadeVO("dc08id", Types.BIGINT),
		new PropriedadeVO("dc08versao", Types.INTEGER),
		new PropriedadeVO("dc08empresa", Types.BIGINT),
		new PropriedadeVO("dc08codigo", Types.VARCHAR),
		new PropriedadeVO("dc08descr", Types.VARCHAR),
		new PropriedadeVO("dc08di", Types.DATE),
		new PropriedadeVO("dc08du", Types.VARCHAR),
		new PropriedadeVO("dc08nv", Types.INTEGER)
	};
	private List<Relacionamento> joins;
	protected Long dc08id;
	protected Integer dc08versao;
	protected Aa65 aa65;
	protected String dc08codigo;
	protected String dc08descr;
	protected Date dc08di;
	protected String dc08du;
	protected Integer dc08nv;
	/**
	 * Starts as EmptySet, which this class treats as "children not loaded yet"; getDc081s and
	 * addToDc081s swap it for a real set, and ormGetRegistrosCascade skips it.
	 */
	protected Set<Dc081> dc081s;
	
	public Dc08Base(Long dc08id, boolean modoLazy) {
		super(modoLazy);
		this.dc08id = dc08id;
		this.dc08versao = 1;
		this.dc081s = new EmptySet<Dc081>();
	}
	
	/** 0:dc08id */
	public Long getDc08id() {
		return dc08id;
	}
	/** 0:dc08id */
	public void setDc08id(Long dc08id) {
		this.dc08id = dc08id;
	}
	
	/** 1:dc08versao */
	public Integer getDc08versao() {
		if(isLazy())
			loadLazy();
		return dc08versao;
	}
	/** 1:dc08versao */
	public void setDc08versao(Integer dc08versao) {
		if(isLazy())
			loadLazy();
		if(getValorId()!=null && !isEquals(this.dc08versao, dc08versao))
			informeAlteracao(2);
		this.dc08versao = dc08versao;
	}
	
	/** 2:dc08empresa */
	public Aa65 getAa65() {
		if(isLazy())
			loadLazy();
		return aa65;
	}
	/** 2:dc08empresa */
	public void setAa65(Aa65Base aa65) {
		if(isLazy())
			loadLazy();
		// The number passed is the property position plus one, so dc08empresa at position 2
		// reports 3.
		if(getValorId()!=null && !isEquals(this.aa65, aa65))
			informeAlteracao(3);
		// Takes the base type so the reflective lookup with Aa65Base in criaRelacionamentos finds
		// it; the cast throws for an Aa65Base that is not an Aa65.
		this.aa65 = (Aa65)aa65;
	}
	
	/** 3:dc08codigo */
	public String getDc08codigo() {
		if(isLazy())
			loadLazy();
		return dc08codigo;
	}
	/** 3:dc08codigo */
	public void setDc08codigo(String dc08codigo) {
		if(isLazy())
			loadLazy();
		if(getValorId()!=null && !isEquals(this.dc08codigo, dc08codigo))
			informeAlteracao(4);
		this.dc08codigo = dc08codigo;
	}
	
	/** 4:dc08descr */
	public String getDc08descr() {
		if(isLazy())
			loadLazy();
		return dc08descr;
	}
	/** 4:dc08descr */
	public void setDc08descr(String dc08descr) {
		if(isLazy())
			loadLazy();
		if(getValorId()!=null && !isEquals(this.dc08descr, dc08descr))
			informeAlteracao(5);
		this.dc08descr = dc08descr;
	}
	
	/** 5:dc08di */
	public Date getDc08di() {
		if(isLazy())
			loadLazy();
		return dc08di;
	}
	/** 5:dc08di */
	public void setDc08di(Date dc08di) {
		if(isLazy())
			loadLazy();
		if(getValorId()!=null && !isEquals(this.dc08di, dc08di))
			informeAlteracao(6);
		this.dc08di = dc08di;
	}
	
	/** 6:dc08du */
	public String getDc08du() {
		if(isLazy())
			loadLazy();
		return dc08du;
	}
	/** 6:dc08du */
	public void setDc08du(String dc08du) {
		if(isLazy())
			loadLazy();
		if(getValorId()!=null && !isEquals(this.dc08du, dc08du))
			informeAlteracao(7);
		this.dc08du = dc08du;
	}
	
	/** 7:dc08nv */
	public Integer getDc08nv() {
		if(isLazy())
			loadLazy();
		return dc08nv;
	}
	/** 7:dc08nv */
	public void setDc08nv(Integer dc08nv) {
		if(isLazy())
			loadLazy();
		if(getValorId()!=null && !isEquals(this.dc08nv, dc08nv))
			informeAlteracao(8);
		this.dc08nv = dc08nv;
	}
	
	/**
	 * On the first call, loads this entity if it is lazy and swaps the EmptySet marker for a set
	 * fetched through EntidadeMultitecDAO, keyed by this entity and the child column dc081tab.
	 * Later calls return that same set.
	 */
	public Set<Dc081> getDc081s() {
		if(isLazy())
			loadLazy();
		if(dc081s instanceof EmptySet)
			dc081s = new EntidadeMultitecDAO().getSetLazy(this, "dc081tab", Dc081.class);
		return dc081s;
	}
	/**
	 * Assigns without a lazy load or change report; passing an EmptySet puts the children back
	 * into the not-loaded state.
	 */
	public void setDc081s(Set<Dc081> dc081s) {
		this.dc081s = dc081s;
	}
	/**
	 * Adds a child and links it back to this parent; a null child is ignored before any loading
	 * happens.
	 */
	public void addToDc081s(Dc081 subObj) {
		if(subObj==null)
			return;
		if (isLazy()) loadLazy();
		if(dc081s==null)
			dc081s = new PersistSet<Dc081>(Dc081.class);
		// During a lazy load (inLoadLazy), a fresh PersistSet avoids a database query. Otherwise
		// the stored children are fetched first, so the new child joins them instead of replacing
		// them.
		if(dc081s instanceof EmptySet) {
			if(inLoadLazy)
				dc081s = new PersistSet<Dc081>(Dc081.class);
			else
				dc081s = new EntidadeMultitecDAO().getSetLazy(this, "dc081tab", Dc081.class);
		}
		// Dc081 equality and hash depend on the parent's id, so the parent link is set before the
		// child enters the set.
		subObj.setDc08(this);
		dc081s.add(subObj);
	}
	
	@Override
	public void ormQueryCreate(IResultSetControl rs, int i) throws Exception {
		this.dc08id = rs.getLong(i+0);
		this.dc08versao = rs.getInteger(i+1);
		// The company reference becomes a lazy Aa65 stub holding only its id.
		this.aa65 = new Aa65(rs.getLong(i+2), true);
		this.dc08codigo = rs.getString(i+3);
		this.dc08descr = rs.getString(i+4);
		this.dc08di = rs.getDate(i+5);
		this.dc08du = rs.getString(i+6);
		this.dc08nv = rs.getInteger(i+7);
		PropriedadeCustom[] customs = super.getCustomFields(getClass());
		if(customs!=null) {
			for(int f=0; f<customs.length; f++) {
				// Custom fields follow the eight fixed columns; with i = 1 the first custom value
				// is read from column 9.
				setCustomFieldValue(customs[f].getNome(), rs.getObject(i+8+f, MultiSQLType.NO_TYPED), false);
			}
		}
	}
	/**
	 * Fetches the full record by class and id, copies it in and clears the lazy flag; the
	 * not-found exception is thrown inside the try, so the handler rewraps it like any other
	 * failure.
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
		Dc08 vo = (Dc08)objDuplicar;
		this.dc08id = vo.dc08id;
		this.dc08versao = vo.dc08versao;
		this.aa65 = vo.aa65;
		this.dc08codigo = vo.dc08codigo;
		this.dc08descr = vo.dc08descr;
		this.dc08di = vo.dc08di;
		this.dc08du = vo.dc08du;
		this.dc08nv = vo.dc08nv;
		// The child set reference is shared with the loaded instance, including its EmptySet
		// marker if it still has one.
		this.dc081s = vo.dc081s;
		PropriedadeCustom[] customs = super.getCustomFields(getClass());
		if(customs!=null) {
			for(int f=0; f<customs.length; f++) {
				setCustomFieldValue(customs[f].getNome(), vo.getCustomFieldValue(customs[f].getNome()), false);
			}
		}
	}
	@Override
	public Object[] ormGetValores() {
		Object[] valores = new Object[ormGetPropriedades().length];
		valores[0] = getDc08id();
		valores[1] = getDc08versao();
		// The company is written as its id, the value the dc08empresa column holds.
		valores[2] = (getAa65()==null?null:getAa65().getValorId());
		valores[3] = getDc08codigo();
		valores[4] = getDc08descr();
		// Converted to java.sql.Date from epoch milliseconds to match the DATE column type.
		valores[5] = (getDc08di()==null?null:new java.sql.Date(getDc08di().getTime()));
		valores[6] = getDc08du();
		valores[7] = getDc08nv();
		PropriedadeCustom[] customs = super.getCustomFields(getClass());
		if(customs!=null) {
			for(int f=0; f<customs.length; f++) {
				valores[8+f] = getCustomFieldValue(customs[f].getNome());
			}
		}
		return valores;
	}
	@Override
	public String getCampoId() {
		return "dc08id";
	}
	@Override
	public Long getValorId() {
		return dc08id;
	}
	@Override
	public void ormSetValorId(Long id) {
		this.dc08id = id;
	}
	
	@Override
	public String ormGetCampoVersao() {
		return "dc08versao";
	}
	@Override
	public void ormSetValorVersao(int valor) {
		// Goes through the setter, so a version change is reported like any other edit.
		this.setDc08versao(valor);
	}
	@Override
	public int ormGetValorVersao() {
		// Reads the field directly, without the lazy-load check the getter performs.
		return this.dc08versao;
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
		return 0+posicao;
	}
		
	private List<Relacionamento> criaRelacionamentos() {
		List<Relacionamento> lista = new ArrayList<Relacionamento>(2);
		try {
			Relacionamento rel = new Relacionamento();
			rel = new Relacionamento();
			rel.setJoinName("aa65");
			rel.setEntidadeDoParametro(new Aa65());
			rel.setColunaObjeto("dc08empresa");
			rel.setColunaParametro("aa65id");
			// Found by reflection with Aa65Base; changing setAa65's name or parameter makes this
			// fail at runtime as the RuntimeException below.
			rel.setMetodo(getClass().getMethod("setAa65", Aa65Base.class));
			lista.add(rel);
			rel = new Relacionamento();
			rel.setJoinName("dc081s");
			// The cascade join matches the child's dc081tab column to this entity's dc08id and
			// registers addToDc081s, looked up with the runtime class of a new Dc081.
			rel.setCascadeJoin(true);
			rel.setEntidadeDoParametro(new Dc081());
			rel.setColunaObjeto("dc08id");
			rel.setColunaParametro("dc081tab");
			rel.setMetodo(getClass().getMethod("addToDc081s", rel.getEntidadeDoParametro().getClass()));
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
		List<Collection> retorno = new ArrayList<Collection>();
		// Children that were never read or added are still the EmptySet marker and are left out,
		// so nothing is cascaded for them.
		if(!(dc081s instanceof EmptySet))
			retorno.add(dc081s);
		return retorno;
	}
	@Override
	public Relacionamento ormGetRelacionamentoByName(String joinName) throws Exception {
		if(joins==null)
			joins = criaRelacionamentos();
		// Matching ignores case, so "AA65" finds the aa65 join; an unknown name yields null.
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
		// Of the two joins only dc081s is flagged cascade, so the result holds just that one.
		for(Relacionamento rel : joins)
			if(rel.isCascadeJoin())
				lista.add(rel);
		return lista;
	}
	
	@Override
	public void validar() throws ValidacaoCadastroException {
	}
	/**
	 * Two records are equal when they share the same Aa65 id and equal dc08codigo; id, version,
	 * description, dates and children are not compared.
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
 		Dc08 outro = (Dc08) obj;
		// This side's fields are read directly after the lazy load above, while the other side
		// goes through getters that load it if it is lazy.
		if (aa65 == null) {
			if (outro.getAa65() != null)
				return false;
		} else {
			if (outro.getAa65() == null)
				return false;
			if (aa65.getValorId() == null) {
				if (outro.getAa65().getValorId() != null)
					return false;
			} else if (!aa65.getValorId().equals(outro.getAa65().getValorId()))
				return false;
		}
		if (dc08codigo == null) {
			if (outro.getDc08codigo() != null)
				return false;
		} else if (!dc08codigo.equals(outro.getDc08codigo()))
			return false;
		return true;
	}
	@Override
	public int hashCode() {
		if(isLazy())
			loadLazy();
		StringBuffer retorno = new StringBuffer("");
		// Uses the same two fields as equals so equal records hash alike; a missing company or
		// company id contributes an empty string.
		retorno.append((aa65==null || aa65.getValorId()==null ? "" : aa65.getValorId()));
		retorno.append((dc08codigo==null ? "" : dc08codigo));
		return retorno.toString().hashCode();
	}
	@Override
	public String toString() {
		if(isLazy())
			loadLazy();
		int i=0;
		StringBuilder retorno = new StringBuilder();
		Object[] valores = ormGetValores();
		// Walks only the eight fixed properties, so custom-field values in valores and the child
		// set are left out of the text.
		for(PropriedadeVO prop : propriedades) {
			if(i!=0)
				retorno.append(";");
			retorno.append(prop.getNome()).append("=").append(valores[i]);i++;
		}
		return retorno.toString();
	}
}
