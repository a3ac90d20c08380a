/*
 * Maps one database row onto a persistent EntidadeMultitec entity: an id, a version, a link to an
 * Ab04 row, a name and two text columns. ormQueryCreate reads the row and ormGetValores writes it,
 * both in the order of the propriedades array, with any custom fields placed after the fixed
 * columns. An instance created as lazy holds only its id. Its first access beyond the id getter
 * loads the full row through EntidadeMultitecDAO and copies it in. Setters report changes through
 * informeAlteracao once an id exists, and the one join to Ab04 is built by reflection and cached
 * on first use.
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
import sam.types.EntidadeMultitec;
import sam.types.IResultSetControl;
import sam.types.MultiSQLType;
import sam.types.PropriedadeCustom;
import sam.types.PropriedadeVO;
import sam.types.Relacionamento;
import cadastro.Ab04;
import cadastro.Ab041;

@SuppressWarnings("all")
public abstract class Ab041Base	extends EntidadeMultitec {

	protected Long ab041id;
	protected Integer ab041versao;
	protected Ab04 ab04; /*Relacionamento Muitos para 1 com Ab04 associado pelo campo ab041tipo*/
	protected String ab041nome;
	protected String ab041textodesenv;
	protected String ab041textocomp;

	/**
	 * Column names and SQL types in the exact order that ormQueryCreate reads and ormGetValores
	 * writes. Position i here is index i in the value array, so reordering entries without
	 * changing both methods misaligns the columns.
	 */
	PropriedadeVO propriedades[] = { 
				new PropriedadeVO("ab041id", Types.BIGINT),
				new PropriedadeVO("ab041versao", Types.INTEGER),
				new PropriedadeVO("ab041tipo", Types.BIGINT),
				new PropriedadeVO("ab041nome", Types.VARCHAR),
				new PropriedadeVO("ab041textodesenv", Types.VARCHAR),
				new PropriedadeVO("ab041textocomp", Types.VARCHAR),
			    };
	/**
	 * Join descriptors, built by criaRelacionamentos on the first request and then reused.
	 */
	private List<Relacionamento> joins;
	
	/**
	 * A new instance starts at version 1; when lazy is true only the id is set, and the other
	 * fields wait for loadLazy.
	 */
	public Ab041Base(Long id, boolean lazy){
		super(lazy);
        this.ab041id = id;
        this.ab041versao = 1;		
	}
	
	/**
	 * Reads the field directly without loading, so the id stays available on a lazy stub.
	 */
	public Long getAb041id(){
		return ab041id;
	}

	public void setAb041id(Long ab041id){
		this.ab041id = ab041id;
	}

	public Integer getAb041versao(){
		if (isLazy()) loadLazy();
		return ab041versao;
	}

	/**
	 * Loads first so the comparison sees the stored value, and reports a change only when an id
	 * exists. The number passed is this field's 1-based position in propriedades: versao sits at
	 * index 1, so it reports 2.
	 */
	public void setAb041versao(Integer ab041versao){
		if (isLazy()) loadLazy();
		if (getValorId() != null && !isEquals(this.ab041versao, ab041versao))
			informeAlteracao(2);
		this.ab041versao = ab041versao;
	}

	public Ab04 getAb04(){
		if (isLazy()) loadLazy();
		return ab04;
	}

	/**
	 * Accepts any Ab04Base but casts it to Ab04, so an argument of another subclass throws
	 * ClassCastException.
	 */
	public void setAb04(Ab04Base ab04){
		if (isLazy()) loadLazy();
		if (getValorId() != null && !isEquals(this.ab04, ab04))
			informeAlteracao(3);
		this.ab04 = (Ab04) ab04;
	}

	public String getAb041nome(){
		if (isLazy()) loadLazy();
		return ab041nome;
	}

	public void setAb041nome(String ab041nome){
		if (isLazy()) loadLazy();
		if (getValorId() != null && !isEquals(this.ab041nome, ab041nome))
			informeAlteracao(4);
		this.ab041nome = ab041nome;
	}

	public String getAb041textodesenv(){
		if (isLazy()) loadLazy();
		return ab041textodesenv;
	}

	public void setAb041textodesenv(String ab041textodesenv){
		if (isLazy()) loadLazy();
		if (getValorId() != null && !isEquals(this.ab041textodesenv, ab041textodesenv))
			informeAlteracao(5);
		this.ab041textodesenv = ab041textodesenv;
	}

	public String getAb041textocomp(){
		if (isLazy()) loadLazy();
		return ab041textocomp;
	}

	public void setAb041textocomp(String ab041textocomp){
		if (isLazy()) loadLazy();
		if (getValorId() != null && !isEquals(this.ab041textocomp, ab041textocomp))
			informeAlteracao(6);
		this.ab041textocomp = ab041textocomp;
	}

	/**
	 * Reads columns one after another from colunaInicial in propriedades order. With colunaInicial
	 * 1, ab041id is column 1, ab041textocomp is column 6 and the first custom field is column 7.
	 * The Ab04 reference is created as a lazy stub holding only the foreign key.
	 */
	public void ormQueryCreate(IResultSetControl rs, int colunaInicial) throws Exception{
		this.ab041id = rs.getLong(colunaInicial+0);
		this.ab041versao = rs.getInteger(colunaInicial+1);
		this.ab04 = new Ab04(rs.getLong(colunaInicial+2), true);
		this.ab041nome = rs.getString(colunaInicial+3);
		this.ab041textodesenv = rs.getString(colunaInicial+4);
		this.ab041textocomp = rs.getString(colunaInicial+5);
		PropriedadeCustom customFields[] = super.getCustomFields(getClass());
		if (customFields != null){
			for (int i = 0; i < customFields.length; i++) setCustomFieldValue(customFields[i].getNome(), rs.getObject(colunaInicial+6+i, MultiSQLType.NO_TYPED),false);
		}
	}

	/**
	 * Fetches the full row by this instance's id and copies it in; it uses getValorId because that
	 * call never triggers loading itself. A missing row and any DAO failure both leave isLazy
	 * unchanged and surface as MultitecRuntimeException, with the not-found exception wrapped as
	 * the cause.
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
		Ab041 vo = (Ab041) voLazy;
		ab041id = vo.ab041id;
			ab041versao = vo.ab041versao;
			ab04 = vo.ab04;
			ab041nome = vo.ab041nome;
			ab041textodesenv = vo.ab041textodesenv;
			ab041textocomp = vo.ab041textocomp;
		PropriedadeCustom customFields[] = super.getCustomFields(getClass());
		if (customFields != null){
			for (int i = 0; i < customFields.length; i++) setCustomFieldValue(customFields[i].getNome(), vo.getCustomFieldValue(customFields[i].getNome()),false);
		}
	}
	
	/**
	 * Builds the value array in propriedades order, sized from ormGetPropriedades so that custom
	 * fields fit after index 5. The getters trigger lazy loading, and the Ab04 link is stored as
	 * its id, or null when unset.
	 */
	public Object[] ormGetValores(){
		Object retorno[] = new Object[ormGetPropriedades().length];
		retorno[0] = getAb041id();
		retorno[1] = getAb041versao();
			retorno[2] = getAb04() == null ? null : getAb04().getValorId();
			retorno[3] = getAb041nome();
			retorno[4] = getAb041textodesenv();
			retorno[5] = getAb041textocomp();
		PropriedadeCustom customFields[] = super.getCustomFields(getClass());
		if (customFields != null){
			for (int i = 0; i < customFields.length; i++) retorno[6+i] = getCustomFieldValue(customFields[i].getNome());
		}
		return retorno;
	}

	public String getCampoId(){				
		return "ab041id";
	}
		
	public Long getValorId(){
		return ab041id;
	}	

	public void ormSetValorId(Long id){
		this.ab041id = id;		
	}	

	public String ormGetCampoVersao(){
		return "ab041versao";
	}
	
	public void ormSetValorVersao(int versao){		
		this.setAb041versao(versao);
	}
	public int ormGetValorVersao(){
		return this.ab041versao;
	}
	
	/**
	 * Returns the base array unless the class has custom fields, in which case
	 * criaPropriedadesAgrupadas supplies the combined array.
	 */
	public PropriedadeVO[] ormGetPropriedades(){
		if (super.getCustomFields(getClass()) != null) return criaPropriedadesAgrupadas(propriedades);
		return propriedades;
	}	
	public String ormGetSequenceName(){
		return "ab_sequence"; 
	}
	
	/**
	 * The id offset is 0, so each position maps to itself.
	 */
	public int ormGetIndexId(int posicao){
		return 0 + posicao;
	}
	
	/**
	 * Declares the single many-to-one join: column ab041tipo in this row matches ab04id in Ab04,
	 * and setAb04, found by reflection, attaches the joined entity. The list is unmodifiable, and
	 * a failed method lookup becomes a RuntimeException.
	 */
	private List<Relacionamento> criaRelacionamentos(){
		List<Relacionamento> retorno = new ArrayList<Relacionamento>(1);
		try{
			@SuppressWarnings("unused")
			Relacionamento relacionamento = new Relacionamento();
				relacionamento = new Relacionamento();
				relacionamento.setJoinName("ab04");
				relacionamento.setEntidadeDoParametro(new Ab04());
				relacionamento.setColunaObjeto("ab041tipo");
				relacionamento.setColunaParametro("ab04id");
				relacionamento.setMetodo(getClass().getMethod("setAb04", Ab04Base.class));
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

	/**
	 * Returns null rather than a list, since this entity declares no cascade collection.
	 */
	public List<Collection> ormGetRegistrosCascade(){ 
		return null;
	}

	/**
	 * Matches the join name case-insensitively and returns null when nothing matches; for example,
	 * "AB04" finds the ab04 join.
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
	 * Filters the cached joins to those flagged for cascade; the ab04 join is never flagged here.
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
	 * Equality ignores the id and version. Two Ab041 objects of the same class are equal when
	 * their Ab04 ids and names match, so two distinct rows with type id 5 and name "X" compare
	 * equal. This side loads directly, and the other side loads through its getters.
	 */
	public boolean equals(Object obj){
		if (isLazy()) loadLazy();
	    if (this == obj)
	        return true;
	    if (null == obj)
	        return false;
	    if (getClass() != obj.getClass())
	        return false;
		  Ab041 vo = (Ab041) obj;
	    if (ab04 == null) {            
	        if (vo.getAb04() != null)
	            return false;
	    } else if (vo.getAb04() == null)
	        return false;
	    else if (ab04.getValorId() == null){
	         if(vo.getAb04().getValorId() != null)
	         return false; 
	     } else if(!ab04.getValorId().equals(vo.getAb04().getValorId()))
	         return false;
	    if (ab041nome == null) {            
	        if (vo.getAb041nome() != null)
	            return false;
	    } else if (!ab041nome.equals(vo.getAb041nome()))
	        return false;
	  return true;
	}

	/**
	 * Hashes the same two values that equals compares, joined as text: Ab04 id 5 and name "X" hash
	 * as "5X", so equal objects get equal hashes.
	 */
	public int hashCode(){
		if (isLazy()) loadLazy();
		
		StringBuffer hash = new StringBuffer("");
		hash.append(ab04 != null && ab04.getValorId() != null ? ab04.getValorId():"");
		hash.append(ab041nome == null ? "":ab041nome);
		return hash.toString().hashCode();
	}	

	/**
	 * Lists only the fixed propriedades, not custom fields, as name=value pairs joined by
	 * semicolons, e.g. ab041id=10;ab041versao=1;ab041tipo=5;...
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
