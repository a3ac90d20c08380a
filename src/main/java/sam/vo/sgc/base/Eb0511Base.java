/*
 * Maps one row of five columns (eb0511id, eb0511versao, eb0511item, eb0511cc, eb0511valor) to an
 * EntidadeMultitec, holding eb0511item and eb0511cc as references to Eb051 and Ab20 entities. An
 * instance built with lazy=true holds only its id. Most accessors, and equals, hashCode and
 * toString, first run loadLazy, which fetches the full row through EntidadeMultitecDAO and copies
 * it in with ormDuplicarLazy. ormQueryCreate and ormGetValores read and write columns in the order
 * of propriedades, followed by any custom fields. The join descriptors built once in
 * criaRelacionamentos let the persistence layer resolve the two references through reflective
 * setter calls.
 */
package sam.vo.sgc.base;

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
import cadastro.Ab20;
import sam.vo.cgs.base.Ab20Base;
import sam.vo.sgc.Eb051;
import sam.vo.sgc.Eb0511;

public abstract class Eb0511Base extends EntidadeMultitec {
	/**
	 * Column order here is what ormQueryCreate, ormGetValores and toString rely on: 0 is the id, 1
	 * the version, 2 and 3 the ids of the related Eb051 and Ab20, and 4 the value. Reordering
	 * entries without changing those methods misaligns every column after the change.
	 */
	PropriedadeVO[] propriedades = 
	    { 
			new PropriedadeVO("eb0511id", Types.BIGINT),
			new PropriedadeVO("eb0511versao", Types.INTEGER),
			new PropriedadeVO("eb0511item", Types.BIGINT),
			new PropriedadeVO("eb0511cc", Types.BIGINT),
			new PropriedadeVO("eb0511valor", Types.DOUBLE)
	    };	  
	/**
	 * Join list cached per instance; built on first use by any of the three relationship methods
	 * and reused afterwards.
	 */
	private List<Relacionamento> joins;

	/*******************************
	 * CAMPOS
	 *******************************/
	    
	protected Long eb0511id;
    
	protected Integer eb0511versao;
    
	/**
	 * Backed by column eb0511item; ormQueryCreate stores a lazy Eb051 here that holds only the id.
	 */
	protected Eb051 eb051;
    
	/**
	 * Backed by column eb0511cc; filled the same way as eb051, with a lazy Ab20.
	 */
	protected Ab20 ab20;
    
	protected Decimal eb0511valor;
    
    
    
    
 
    /**
     * Every instance starts at version 1; when lazy is true only the id is meaningful until
     * loadLazy replaces the other fields.
     */
    public Eb0511Base(Long id, boolean lazy) {
		super(lazy);
		this.eb0511id = id;
        eb0511versao = 1;
    }
    
    /**
     * No lazy load here: the id is set by the constructor and is the key loadLazy uses to find the
     * row.
     */
    public Long getEb0511id() {
        return eb0511id;
    }

    /**
     * Assigns the key directly and reports no change, unlike the other setters.
     */
    public void setEb0511id(Long eb0511id) {
        this.eb0511id = eb0511id;
    }
    
    public Integer getEb0511versao(){
        if ( isLazy() )
            loadLazy();
        return eb0511versao;
    }

    /**
     * Loads first so the comparison runs against the stored value rather than an unloaded default.
     * The 2 passed to informeAlteracao matches the 1-based position of eb0511versao in
     * propriedades. Nothing is reported while the id is still null.
     */
    public void setEb0511versao(Integer eb0511versao) {
        if ( isLazy() )
            loadLazy();
	    if ( getValorId()!=null && !isEquals(this.eb0511versao, eb0511versao ))
	       informeAlteracao(2);
        this.eb0511versao = eb0511versao;
    } 
    
    
    public Eb051 getEb051(){
        if ( isLazy() )
            loadLazy();
        return eb051;
    }

    /**
     * Takes the base type so the lookup with Eb051Base.class in criaRelacionamentos finds it. The
     * argument is cast to Eb051, so it must be an Eb051 or null. Position 3 matches eb0511item.
     */
    public void setEb051(Eb051Base eb051) {
        if ( isLazy() )
            loadLazy();
	    if ( getValorId()!=null && !isEquals(this.eb051, eb051 ))
	       informeAlteracao(3);
        this.eb051 = (Eb051) eb051;
    } 
    
    
    public Ab20 getAb20(){
        if ( isLazy() )
            loadLazy();
        return ab20;
    }

    /**
     * Same pattern as setEb051: the argument must be an Ab20 or null, and position 4 matches
     * eb0511cc.
     */
    public void setAb20(Ab20Base ab20) {
        if ( isLazy() )
            loadLazy();
	    if ( getValorId()!=null && !isEquals(this.ab20, ab20 ))
	       informeAlteracao(4);
        this.ab20 = (Ab20) ab20;
    } 
    
    
    public Decimal getEb0511valor(){
        if ( isLazy() )
            loadLazy();
        return eb0511valor;
    }

    /**
     * Position 5 matches eb0511valor.
     */
    public void setEb0511valor(Decimal eb0511valor) {
        if ( isLazy() )
            loadLazy();
	    if ( getValorId()!=null && !isEquals(this.eb0511valor, eb0511valor ))
	       informeAlteracao(5);
        this.eb0511valor = eb0511valor;
    } 
    
    
    
    /**
	 * Preenche os campos da entidade a partir do resultado da consulta, lendo as
	 * colunas na ordem em que as propriedades foram declaradas, a partir do índice informado.
	 * 
	 * @param rs
	 *            ResultSet
	 * @param i
	 *            Índice da primeira coluna da entidade
	 * @throws Exception 
	 */
	@Override
	public void ormQueryCreate(IResultSetControl rs, int i) throws Exception {
        // Columns are consumed in propriedades order starting at i, which must be this entity's
        // first column in the query. Example: with i = 6, the id is read from column 6 and the
        // value from column 10.
        int idx = i + 0;
        this.eb0511id = rs.getLong(idx++);
        this.eb0511versao = rs.getInteger(idx++);
        // Only the foreign id is read; the related entity is a lazy stub that loads its own row on
        // first access.
        this.eb051 = new Eb051(  rs.getLong(idx++),true );
        this.ab20 = new Ab20(  rs.getLong(idx++),true );
        this.eb0511valor = rs.getDecimal(idx++);

        // Custom fields follow the five built-in columns, so with i = 6 the first custom field is
        // read from column 11.
        PropriedadeCustom[] cs = getCustomFields(getClass());
        if (cs != null)
            for (int x = 0; x < cs.length; x++) // propriedades
                setCustomFieldValue(cs[x].getNome(), rs.getObject(idx + x,MultiSQLType.NO_TYPED), false );
	}
	    
	/**
	 * Any failure reaches the caller wrapped in a MultitecRuntimeException, including the
	 * not-found exception thrown inside the try. isLazy is cleared only after the copy succeeds,
	 * so a failed load is tried again on the next access.
	 */
	private void loadLazy() {
        try {
        	EntidadeMultitecDAO dao = new EntidadeMultitecDAO();
        	EntidadeMultitec selecionado = dao.getInstancia(this.getClass(), this.getValorId());
        	if ( selecionado==null )
        		throw new MultitecRuntimeException("Registro Lazy não localizado no Banco de Dados. "
                        + "Classe " + this.getClass().getSimpleName() + " Id: " + this.getValorId()+  "" );		
        	// Fields are copied directly rather than through setters. Setters would call loadLazy
        	// again while isLazy is still true, and they would report changes.
        	this.ormDuplicarLazy(  selecionado );
        	isLazy = false; 
        } catch (Exception e) {
        	throw new MultitecRuntimeException("Erro ao carregar registro Lazy.",e);
        }
	} 
    
    @Override
    public void ormDuplicarLazy(EntidadeMultitec entidade) {
        // The cast requires a fully loaded Eb0511. The related Eb051 and Ab20 objects are shared
        // with the source by reference, not copied.
        Eb0511 selecionado = (Eb0511) entidade;
        this.eb0511id = selecionado.eb0511id;
        this.eb0511versao = selecionado.eb0511versao;
        this.eb051 = selecionado.eb051;
        this.ab20 = selecionado.ab20;
        this.eb0511valor = selecionado.eb0511valor;

        // Carregando PropriedadeCustom
        PropriedadeCustom[] cs = getCustomFields(getClass());
        if (cs != null)
            for (int x = 0; x < cs.length; x++) // propriedades
                setCustomFieldValue(cs[x].getNome(), selecionado
                        .getCustomFieldValue(cs[x].getNome()), false);
    }
    
    @Override
    public Object[] ormGetValores() { 
    	// One array holds both built-in and custom values. Related entities are stored as their
    	// ids, and each getter called here may trigger loadLazy.
    	Object[] valores = new Object[ormGetPropriedades().length];
        valores[0] = this.getEb0511id();
        valores[1] = this.getEb0511versao();
        valores[2] = this.getEb051()==null?null:this.getEb051().getValorId();
        valores[3] = this.getAb20()==null?null:this.getAb20().getValorId();
        valores[4] = this.getEb0511valor();
        //-----------------
        // Obtendo ObjetoCustom
        PropriedadeCustom[] cs = getCustomFields(getClass());
        // Custom values go after the five built-in slots, in getCustomFields order, which is the
        // same order ormQueryCreate reads them.
        if (cs != null)
            for (int x = 0; x < cs.length; x++) // propriedades
               valores[5 + x] = this.getCustomFieldValue(cs[x].getNome());
        return valores;
    }

    
	/* (non-Javadoc)
	 * @see sam.types.EntidadeMultitec#getCampoId()
	 */
	@Override
	public String getCampoId() {
		return "eb0511id";
	}

	/* (non-Javadoc)
	 * @see sam.types.EntidadeMultitec#getValorId()
	 */
	@Override
	public Long getValorId() {
		return this.eb0511id;
	}

	/**
	 * Define diretamente o valor da Primary Key ID, sem registrar alteração.
	 * 
	 * @param eb0511id
	 * @see #setEb0511id(Long)
	 */
	@Override
	public void ormSetValorId(Long eb0511id) {
		this.eb0511id = eb0511id;	
	}

	/* (non-Javadoc)
	 * @see sam.types.EntidadeMultitec#ormGetCampoVersao()
	 */
	@Override
	public String ormGetCampoVersao() {
		return "eb0511versao";
	}
	/* (non-Javadoc)
	 * @see sam.types.EntidadeMultitec#ormSetValorVersao(int)
	 */
	@Override
	public void ormSetValorVersao(int versao) {
        // Goes through the setter, so on an entity that has an id a version change is reported
        // like any other field change.
        this.setEb0511versao(versao);	
	}

	/* (non-Javadoc)
	 * @see sam.types.EntidadeMultitec#ormGetValorVersao()
	 */
	@Override
	public int ormGetValorVersao() {
		return this.eb0511versao;
	}
	
	/**
	 * Método que retonar as propriedades da Classe (Atributos Simples)
	 */
	@Override
	public PropriedadeVO[] ormGetPropriedades() {
		// Without custom fields the built-in array itself is returned; otherwise
		// criaPropriedadesAgrupadas builds the grouped array from it.
		PropriedadeCustom[] cs = getCustomFields(getClass());
        if (cs == null)
            return propriedades;
        return criaPropriedadesAgrupadas(propriedades);
	}


	@Override
	public String ormGetSequenceName(){
		// Eb051Base returns the same sequence name.
		return "eb_sequence"; 
	}
	

	@Override
	public int ormGetIndexId(int coluna){ 
		// Offset is zero, so a column maps to itself: ormGetIndexId(3) returns 3.
		int i=0;
		return i+coluna;
	}
	//------------------------------------------------------------------------------------------------------
	//--------------------------------------------RELACIONAMENTOS-------------------------------------------
	//------------------------------------------------------------------------------------------------------
	/**
	 * <p>Cria a lista de Relacionamentos (joins) da entidade, na ordem de declaração das propriedades.</p>
	 */
	private List<Relacionamento> criaRelacionamentos() {
		// Each Relacionamento pairs a column of this row (colunaObjeto) with the key column of the
		// related entity (colunaParametro) and with the setter that receives the joined entity. If
		// a setter is renamed or its parameter type changes, getMethod throws, and that is
		// rethrown as a RuntimeException.
		int atributo = 0;
		List<Relacionamento> list = new ArrayList<Relacionamento>(2);
		try {
			Relacionamento r;
	
				//===============================================================
				//                    Join em Entidade Simples Relacionada
				//===============================================================
				r = new Relacionamento();
				r = new Relacionamento();
				r.setJoinName("eb051");
				r.setEntidadeDoParametro(new Eb051() );
				r.setColunaObjeto("eb0511item");				
				r.setColunaParametro("eb051id");			
				r.setMetodo( getClass().getMethod("setEb051" ,Eb051Base.class  ));
				list.add(atributo++, r );

				//===============================================================
				//                    Join em Entidade Simples Relacionada
				//===============================================================
				r = new Relacionamento();
				r.setJoinName("ab20");
				r.setEntidadeDoParametro(new Ab20() );
				r.setColunaObjeto("eb0511cc");				
				r.setColunaParametro("ab20id");			
				r.setMetodo( getClass().getMethod("setAb20" ,Ab20Base.class  ));
				list.add(atributo++, r );
	 
			// Unmodifiable, so callers of ormGetAllRelacionamentos cannot alter the cached list.
			return Collections.unmodifiableList(list);
		} catch (Exception e) {
			throw new RuntimeException("Erro ao carregar lista de relacionamentos",e);
		}  
	}

	@Override
	public List<Relacionamento> ormGetAllRelacionamentos() {
		if ( joins == null)
		   joins = this.criaRelacionamentos();
		return joins;
	}
	


	@Override
	public List<Collection> ormGetRegistrosCascade() { 
		// This entity holds no child collections, so callers get null rather than a list.
		return null;
	}

	@Override
	public Relacionamento ormGetRelacionamentoByName(String campoJoin) throws Exception {
		if ( joins == null)
		   joins = this.criaRelacionamentos();
		for (Relacionamento re : joins) {
			// The name match ignores case, e.g. "AB20" finds the ab20 entry; null is returned when
			// nothing matches.
			if (re.getJoinName().equalsIgnoreCase(campoJoin)) 
				return re;
		}
		return null;
	}

	@Override
	public List<Relacionamento> ormGetRelacionamentosCascade() {
		if ( joins == null)
		   joins = this.criaRelacionamentos();
		// A fresh list holding only entries flagged as cascade joins; criaRelacionamentos here
		// sets no such flag itself.
		List<Relacionamento> list = new ArrayList<Relacionamento>();		
		for (Relacionamento re : joins) {
			if (re.isCascadeJoin()) 
				list.add(re);
		}
		return list;
	}
 
  
    @Override
    public boolean equals(Object object) { 
		// This side is loaded first because the checks below read its fields directly; the other
		// side loads through its getters.
		if (isLazy())
			this.loadLazy();
		if (this == object)
			return true;
		if (null == object)
			return false;
		// Requires the exact same class, so an instance never equals one of a subclass.
		if (this.getClass() != object.getClass())
			return false;
 
		final Eb0511 objeto =  (Eb0511) object;
		// Identity is the pair of related ids, not eb0511id or the value: two rows with eb051 id 7
		// and ab20 id 3 are equal even if their ids and values differ. A null reference equals
		// only null, and a reference with a null id equals only another null id.
		if (eb051 == null) {
			if (objeto.getEb051()!= null)
				return false;
		} else if ( objeto.getEb051()== null)
			return false;
		else if (eb051.getValorId() == null) {
			if (objeto.getEb051().getValorId() != null)
				return false;
			} else if (!eb051.getValorId().equals(objeto.getEb051().getValorId()))
				return false;
		if (ab20 == null) {
			if (objeto.getAb20()!= null)
				return false;
		} else if ( objeto.getAb20()== null)
			return false;
		else if (ab20.getValorId() == null) {
			if (objeto.getAb20().getValorId() != null)
				return false;
			} else if (!ab20.getValorId().equals(objeto.getAb20().getValorId()))
				return false;
  		return true;
    }    
    /**
     * Hash calculado sobre a String formada pelos ids das entidades relacionadas.
     */
    @Override
    public int hashCode() { 
        if ( isLazy() )
            this.loadLazy();
 
        // Ids are joined as text, so eb051 7 with ab20 31 and eb051 73 with ab20 1 both hash
        // "731". Equal objects still hash alike because equals compares the same ids.
        StringBuffer buf = new StringBuffer("");
        buf.append((eb051 != null && eb051.getValorId() != null ? eb051.getValorId() : "")); 
        buf.append((ab20 != null && ab20.getValorId() != null ? ab20.getValorId() : "")); 
       return buf.toString().hashCode();
    }

	@Override
	public void validar() throws ValidacaoCadastroException {

	}
	

	/**
	 * Retorna as propriedades no formato CAMPO=VALOR separadas por ponto e vírgula
	 */
    @Override
    public String toString() {
        if ( isLazy() )
			this.loadLazy(); 
        int cursor = 0;
		StringBuilder entidadeMontada = new StringBuilder();
		Object[] valores = ormGetValores();
		// Only built-in properties are printed, so custom values in valores are left out, and
		// related entities appear as ids, e.g.
		// eb0511id=10;eb0511versao=1;eb0511item=7;eb0511cc=3;eb0511valor=...
		for (PropriedadeVO p : propriedades) {
			if ( cursor!=0 ) entidadeMontada.append(";"); 
			entidadeMontada.append(p.getNome() ).append("=").append(valores[cursor]);
			cursor++;
		}
		return entidadeMontada.toString();
    }
}
