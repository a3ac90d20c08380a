/*
 * Maps one database row onto a persistent EntidadeMultitec entity: an id, a version, links to Aa65
 * and Aa30, an integer type and two text columns. It also holds the one-to-many set of Ab041 rows
 * whose ab041tipo points back to it. Reads and writes follow the propriedades order with custom
 * fields appended, and a lazy instance loads its full row through EntidadeMultitecDAO on first
 * access beyond the id. The Ab041 set starts as an EmptySet marker that getAb041s or addToAb041s
 * replaces with a real set, and only a replaced set is offered for cascade saving. Three joins are
 * built by reflection and cached, with the Ab041 join flagged as cascade.
 */
package sam.vo.cgs.base;

import java.sql.Types;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Set;

import sam.dao.kernel.EntidadeMultitecDAO;
import sam.kernel.exceptions.MultitecRuntimeException;
import sam.kernel.exceptions.ValidacaoCadastroException;
import sam.types.EmptySet;
import sam.types.EntidadeMultitec;
import sam.types.IResultSetControl;
import sam.types.MultiSQLType;
import sam.types.PropriedadeCustom;
import sam.types.PropriedadeVO;
import sam.types.Relacionamento;
import sam.vo.cadastro.Aa30;
import sam.vo.cadastro.Aa65;
import sam.vo.cas.base.Aa30Base;
import sam.vo.cas.base.Aa65Base;
import cadastro.Ab04;
import cadastro.Ab041;

@SuppressWarnings("all")
public abstract class Ab04Base	extends EntidadeMultitec {

	protected Long ab04id;
	protected Integer ab04versao;
	protected Aa65 aa65; /*Relacionamento Muitos para 1 com Aa65 associado pelo campo ab04empresa*/
	protected Integer ab04tipo;
	protected Aa30 aa30; /*Relacionamento Muitos para 1 com Aa30 associado pelo campo ab04userteste*/
	protected String ab04textodesenv;
	protected String ab04textocomp;
	protected Set<Ab041> ab041s; /*Relacionamento Um para muitos com Ab041 associado pelo campo ab04id*/

	/**
	 * Column order shared by ormQueryCreate and ormGetValores. The informeAlteracao numbers are
	 * 1-based positions in this array: ab04textocomp at index 6 reports 7.
	 */
	PropriedadeVO propriedades[] = { 
				new PropriedadeVO("ab04id", Types.BIGINT),
				new PropriedadeVO("ab04versao", Types.INTEGER),
				new PropriedadeVO("ab04empresa", Types.BIGINT),
				new PropriedadeVO("ab04tipo", Types.INTEGER),
				new PropriedadeVO("ab04userteste", Types.BIGINT),
				new PropriedadeVO("ab04textodesenv", Types.VARCHAR),
				new PropriedadeVO("ab04textocomp", Types.VARCHAR),
			    };
	private List<Relacionamento> joins;
	
	/**
	 * Unlike the other fields, ab041s gets an EmptySet marker, which later code tests with
	 * instanceof to tell that the children have not been fetched yet.
	 */
	public Ab04Base(Long id, boolean lazy){
		super(lazy);
        this.ab04id = id;
        this.ab04versao = 1;
ab041s = new EmptySet<Ab041>();		
	}
	
	/**
	 * Direct read with no loading, so the id works on lazy stubs and inside loadLazy.
	 */
	public Long getAb04id(){
		return ab04id;
	}

	public void setAb04id(Long ab04id){
		this.ab04id = ab04id;
	}

	public Integer getAb04versao(){
		if (isLazy()) loadLazy();
		return ab04versao;
	}

	public void setAb04versao(Integer ab04versao){
		if (isLazy()) loadLazy();
		if (getValorId() != null && !isEquals(this.ab04versao, ab04versao))
			informeAlteracao(2);
		this.ab04versao = ab04versao;
	}

	public Aa65 getAa65(){
		if (isLazy()) loadLazy();
		return aa65;
	}

	/**
	 * Loads before comparing so the old value is the stored one, and records a change only once an
	 * id exists. The argument is cast to Aa65, so it must be one.
	 */
	public void setAa65(Aa65Base aa65){
		if (isLazy()) loadLazy();
		if (getValorId() != null && !isEquals(this.aa65, aa65))
			informeAlteracao(3);
		this.aa65 = (Aa65) aa65;
	}

	public Integer getAb04tipo(){
		if (isLazy()) loadLazy();
		return ab04tipo;
	}

	public void setAb04tipo(Integer ab04tipo){
		if (isLazy()) loadLazy();
		if (getValorId() != null && !isEquals(this.ab04tipo, ab04tipo))
			informeAlteracao(4);
		this.ab04tipo = ab04tipo;
	}

	public Aa30 getAa30(){
		if (isLazy()) loadLazy();
		return aa30;
	}

	/**
	 * Same change tracking as setAa65, reported as position 5; null clears the link.
	 */
	public void setAa30(Aa30Base aa30){
		if (isLazy()) loadLazy();
		if (getValorId() != null && !isEquals(this.aa30, aa30))
			informeAlteracao(5);
		this.aa30 = (Aa30) aa30;
	}

	public String getAb04textodesenv(){
		if (isLazy()) loadLazy();
		return ab04textodesenv;
	}

	public void setAb04textodesenv(String ab04textodesenv){
		if (isLazy()) loadLazy();
		if (getValorId() != null && !isEquals(this.ab04textodesenv, ab04textodesenv))
			informeAlteracao(6);
		this.ab04textodesenv = ab04textodesenv;
	}

	public String getAb04textocomp(){
		if (isLazy()) loadLazy();
		return ab04textocomp;
	}

	public void setAb04textocomp(String ab04textocomp){
		if (isLazy()) loadLazy();
		if (getValorId() != null && !isEquals(this.ab04textocomp, ab04textocomp))
			informeAlteracao(7);
		this.ab04textocomp = ab04textocomp;
	}

	/**
	 * The first call replaces the EmptySet marker with a set fetched by the DAO, selecting Ab041
	 * rows whose ab041tipo equals this id; later calls return that same set.
	 */
	public Set<Ab041> getAb041s(){
		if (isLazy()) loadLazy();
		if (ab041s instanceof EmptySet){ 
			ab041s = new EntidadeMultitecDAO().getSetLazy(this, "ab041tipo", Ab041.class);
		}
		return ab041s;
	}

	/**
	 * Replaces the set without loading or change tracking; passing an EmptySet makes the next
	 * getAb041s fetch again.
	 */
	public void setAb041s(Set<Ab041> ab041s){
		this.ab041s = ab041s;
	}

	/**
	 * Null is ignored. The set is made ready first: a null set becomes an empty PersistSet. An
	 * EmptySet marker becomes an empty PersistSet while inLoadLazy is true, and otherwise becomes
	 * the stored children, so adding keeps the existing rows.
	 */
	public void addToAb041s(Ab041 vo){
		if (vo == null) return;
		if (isLazy()) loadLazy();
		if (this.ab041s == null) ab041s = new sam.types.PersistSet<Ab041>(Ab041.class);
		if (ab041s instanceof EmptySet){
			if (inLoadLazy){ 
				ab041s = new sam.types.PersistSet<Ab041>(Ab041.class);
			}else{
				ab041s = new EntidadeMultitecDAO().getSetLazy(this, "ab041tipo", Ab041.class);
			}
		}
			// Ab041's hashCode uses its Ab04 id, so the back-reference is set before the add and
			// the child enters the set with its final hash.
			vo.setAb04(this);
		ab041s.add(vo);
	}

	/**
	 * Reads seven fixed columns starting at colunaInicial, with custom fields from
	 * colunaInicial+7. Aa65 always becomes a lazy stub, while Aa30 stays null when its column is
	 * null.
	 */
	public void ormQueryCreate(IResultSetControl rs, int colunaInicial) throws Exception{
		this.ab04id = rs.getLong(colunaInicial+0);
		this.ab04versao = rs.getInteger(colunaInicial+1);
		this.aa65 = new Aa65(rs.getLong(colunaInicial+2), true);
		this.ab04tipo = rs.getInteger(colunaInicial+3);
		this.aa30 = rs.getLong(colunaInicial+4) == null ? null : new Aa30(rs.getLong(colunaInicial+4), true);
		this.ab04textodesenv = rs.getString(colunaInicial+5);
		this.ab04textocomp = rs.getString(colunaInicial+6);
		PropriedadeCustom customFields[] = super.getCustomFields(getClass());
		if (customFields != null){
			for (int i = 0; i < customFields.length; i++) setCustomFieldValue(customFields[i].getNome(), rs.getObject(colunaInicial+7+i, MultiSQLType.NO_TYPED),false);
		}
	}

	/**
	 * Loads the full row by id and copies it in. A missing row or a DAO error becomes
	 * MultitecRuntimeException, and isLazy stays true.
	 */
	private void loadLazy(){
		try{
			EntidadeMultitec vo = new EntidadeMultitecDAO().getInstancia(this.getClass(), this.getValorId());
			if (vo == null)
				throw new MultitecRuntimeException("Registro Lazy não localizado no Banco de Dados. Classe "+this.getClass().getSimpleName() +" Id: "+this.getValorId()+"");
			ormDuplicarLazy(vo);
			isLazy = false;
		}catch(Exception e){
			throw new MultitecRuntimeException("Erro ao carregar registro Lazy.", e);
		}
	}
	
	@Override
	public void ormDuplicarLazy(EntidadeMultitec voLazy){
		Ab04 vo = (Ab04) voLazy;
		ab04id = vo.ab04id;
			ab04versao = vo.ab04versao;
			aa65 = vo.aa65;
			ab04tipo = vo.ab04tipo;
			aa30 = vo.aa30;
			ab04textodesenv = vo.ab04textodesenv;
			ab04textocomp = vo.ab04textocomp;
			ab041s = vo.ab041s;
		PropriedadeCustom customFields[] = super.getCustomFields(getClass());
		if (customFields != null){
			for (int i = 0; i < customFields.length; i++) setCustomFieldValue(customFields[i].getNome(), vo.getCustomFieldValue(customFields[i].getNome()),false);
		}
	}
	
	/**
	 * Fills the array in propriedades order through the getters, which load lazy data. Links
	 * become their ids, or null when unset, and custom fields follow from index 7; ab041s is not a
	 * column and is left out.
	 */
	public Object[] ormGetValores(){
		Object retorno[] = new Object[ormGetPropriedades().length];
		retorno[0] = getAb04id();
		retorno[1] = getAb04versao();
			retorno[2] = getAa65() == null ? null : getAa65().getValorId();
			retorno[3] = getAb04tipo();
			retorno[4] = getAa30() == null ? null : getAa30().getValorId();
			retorno[5] = getAb04textodesenv();
			retorno[6] = getAb04textocomp();
		PropriedadeCustom customFields[] = super.getCustomFields(getClass());
		if (customFields != null){
			for (int i = 0; i < customFields.length; i++) retorno[7+i] = getCustomFieldValue(customFields[i].getNome());
		}
		return retorno;
	}

	public String getCampoId(){				
		return "ab04id";
	}
		
	public Long getValorId(){
		return ab04id;
	}	

	public void ormSetValorId(Long id){
		this.ab04id = id;		
	}	

	public String ormGetCampoVersao(){
		return "ab04versao";
	}
	
	public void ormSetValorVersao(int versao){		
		this.setAb04versao(versao);
	}
	public int ormGetValorVersao(){
		return this.ab04versao;
	}
	
	/**
	 * Returns the combined array from criaPropriedadesAgrupadas when the class has custom fields,
	 * and the base array otherwise.
	 */
	public PropriedadeVO[] ormGetPropriedades(){
		if (super.getCustomFields(getClass()) != null) return criaPropriedadesAgrupadas(propriedades);
		return propriedades;
	}	
	public String ormGetSequenceName(){
		return "ab_sequence"; 
	}
	
	public int ormGetIndexId(int posicao){
		return 0 + posicao;
	}
	
	/**
	 * Declares three joins. ab04empresa maps to aa65id and ab04userteste to aa30id, each attached
	 * by its setter. The cascade join maps ab04id to Ab041's ab041tipo and attaches children
	 * through addToAb041s, looked up with Ab041's class as the parameter type.
	 */
	private List<Relacionamento> criaRelacionamentos(){
		List<Relacionamento> retorno = new ArrayList<Relacionamento>(3);
		try{
			@SuppressWarnings("unused")
			Relacionamento relacionamento = new Relacionamento();
				relacionamento = new Relacionamento();
				relacionamento.setJoinName("aa65");
				relacionamento.setEntidadeDoParametro(new Aa65());
				relacionamento.setColunaObjeto("ab04empresa");
				relacionamento.setColunaParametro("aa65id");
				relacionamento.setMetodo(getClass().getMethod("setAa65", Aa65Base.class));
				retorno.add(relacionamento);
				relacionamento = new Relacionamento();
				relacionamento.setJoinName("aa30");
				relacionamento.setEntidadeDoParametro(new Aa30());
				relacionamento.setColunaObjeto("ab04userteste");
				relacionamento.setColunaParametro("aa30id");
				relacionamento.setMetodo(getClass().getMethod("setAa30", Aa30Base.class));
				retorno.add(relacionamento);
				relacionamento = new Relacionamento();
				relacionamento.setJoinName("ab041s");
				relacionamento.setCascadeJoin(true);
				relacionamento.setEntidadeDoParametro(new Ab041());
				relacionamento.setColunaObjeto("ab04id");
				relacionamento.setColunaParametro("ab041tipo"); //Campo relacionado na entidade Parametro
				relacionamento.setMetodo(getClass().getMethod("addToAb041s", relacionamento.getEntidadeDoParametro().getClass()));
				retorno.add(relacionamento);
		
			return Collections.unmodifiableList(retorno);
		}catch(Exception e){
			throw new RuntimeException("Erro ao carregar lista de relacionamentos", e);
		}		
	}
	
	public List<Relacionamento> ormGetAllRelacionamentos(){
		if (joins == null) joins = criaRelacionamentos();
		return joins;
	}	

	@SuppressWarnings("rawtypes")
	public List<Collection> ormGetRegistrosCascade(){ 
List<Collection> retorno = new ArrayList<Collection>();
if (!(ab041s instanceof EmptySet)) retorno.add(ab041s);
return retorno;
	}

	/**
	 * Case-insensitive lookup over the cached joins; returns null when no name matches.
	 */
	public Relacionamento ormGetRelacionamentoByName(String joinName) throws Exception{
		if (joins == null) joins = criaRelacionamentos();
		for (Relacionamento relacionamento : joins){
			if (relacionamento.getJoinName().equalsIgnoreCase(joinName)){
				return relacionamento; 				
			}
		}
		return null;
	}
	/**
	 * Builds a new list on each call; of the three joins, only ab041s is flagged cascade here.
	 */
	public List<Relacionamento> ormGetRelacionamentosCascade(){
		if (joins == null) joins = criaRelacionamentos();
		List<Relacionamento> lista = new ArrayList<Relacionamento>();
		for (Relacionamento relacionamento : joins){
			if (relacionamento.isCascadeJoin()) lista.add(relacionamento); 				
		}
		return lista;
	}

	/**
	 * Equality uses only the Aa65 id and ab04tipo, not ab04id: two rows with company id 3 and type
	 * 2 are equal even when their ids differ.
	 */
	public boolean equals(Object obj){
		if (isLazy()) loadLazy();
	    if (this == obj)
	        return true;
	    if (null == obj)
	        return false;
	    if (getClass() != obj.getClass())
	        return false;
		  Ab04 vo = (Ab04) obj;
	    if (aa65 == null) {            
	        if (vo.getAa65() != null)
	            return false;
	    } else if (vo.getAa65() == null)
	        return false;
	    else if (aa65.getValorId() == null){
	         if(vo.getAa65().getValorId() != null)
	         return false; 
	     } else if(!aa65.getValorId().equals(vo.getAa65().getValorId()))
	         return false;
	    if (ab04tipo == null) {            
	        if (vo.getAb04tipo() != null)
	            return false;
	    } else if (!ab04tipo.equals(vo.getAb04tipo()))
	        return false;
	  return true;
	}

	/**
	 * Joins the same two values as text, matching equals: company id 3 and type 2 hash as "32".
	 */
	public int hashCode(){
		if (isLazy()) loadLazy();
		
		StringBuffer hash = new StringBuffer("");
		hash.append(aa65 != null && aa65.getValorId() != null ? aa65.getValorId():"");
		hash.append(ab04tipo == null ? "":ab04tipo);
		return hash.toString().hashCode();
	}	

	/**
	 * Prints only the fixed columns as name=value pairs separated by semicolons; custom fields and
	 * ab041s are left out.
	 */
	public String toString(){
		if (isLazy()) loadLazy();
		int i = 0;
		StringBuilder buffer = new StringBuilder();
		Object[] valores = this.ormGetValores();
		for (PropriedadeVO p : this.propriedades){
			if (i != 0) buffer.append(";");
			buffer.append(p.getNome()).append("=").append(valores[i++]);
		}
		return buffer.toString();
	}

	/**
	 * No validation rules are applied at this level.
	 */
	public void validar() throws ValidacaoCadastroException{
	}

}
