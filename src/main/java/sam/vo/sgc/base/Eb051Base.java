/*
 * Maps a row of seven columns (eb051id, eb051versao, eb051planilha, eb051ordem, eb051descricao,
 * eb051lcp, eb051valor) to an EntidadeMultitec. It holds references to Eb05 and Ab24 and a child
 * set of Eb0511 rows that point back through their eb0511item column. A lazily created instance
 * holds only its id until an accessor runs loadLazy, which reads the row through
 * EntidadeMultitecDAO and copies it in with ormDuplicarLazy. The child set starts as an EmptySet
 * placeholder and is read from the database only when getEb0511s or addToEb0511s first touches it.
 * criaRelacionamentos declares the two references plus a cascade join to the children, and
 * ormGetRegistrosCascade returns the child set only once it has replaced the placeholder.
 */
package sam.vo.sgc.base;

import java.sql.Types;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Set;

import sam.dao.kernel.EntidadeMultitecDAO;
import sam.kernel.exceptions.MultitecRuntimeException;
import sam.kernel.exceptions.ValidacaoCadastroException;
import sam.types.Decimal;
import sam.types.EmptySet;
import sam.types.EntidadeMultitec;
import sam.types.IResultSetControl;
import sam.types.MultiSQLType;
import sam.types.PersistSet;
import sam.types.PropriedadeCustom;
import sam.types.PropriedadeVO;
import sam.types.Relacionamento;
import cadastro.Ab24;
import sam.vo.cgs.base.Ab24Base;
import sam.vo.sgc.Eb05;
import sam.vo.sgc.Eb051;
import sam.vo.sgc.Eb0511;

public abstract class Eb051Base extends EntidadeMultitec {
	/**
	 * Order fixes the column positions used by ormQueryCreate, ormGetValores and toString: 0 id, 1
	 * version, 2 and 5 the ids of Eb05 and Ab24, 3 ordem, 4 descricao, 6 value.
	 */
	PropriedadeVO[] propriedades = 
	    { 
			new PropriedadeVO("eb051id", Types.BIGINT),
			new PropriedadeVO("eb051versao", Types.INTEGER),
			new PropriedadeVO("eb051planilha", Types.BIGINT),
			new PropriedadeVO("eb051ordem", Types.INTEGER),
			new PropriedadeVO("eb051descricao", Types.VARCHAR),
			new PropriedadeVO("eb051lcp", Types.BIGINT),
			new PropriedadeVO("eb051valor", Types.DOUBLE)
	    };	  
	/**
	 * Join list cached per instance and built on first use by the relationship methods.
	 */
	private List<Relacionamento> joins;

	/*******************************
	 * CAMPOS
	 *******************************/
	    
	protected Long eb051id;
    
	protected Integer eb051versao;
    
	/**
	 * Backed by column eb051planilha. Together with eb051ordem it forms the identity used by
	 * equals and hashCode.
	 */
	protected Eb05 eb05;
    
	protected Integer eb051ordem;
    
	protected String eb051descricao;
    
	/**
	 * Backed by column eb051lcp; ormQueryCreate stores a lazy Ab24 here that holds only the id.
	 */
	protected Ab24 ab24;
    
	protected Decimal eb051valor;
    
    
    
    
 
    public Eb051Base(Long id, boolean lazy) {
		super(lazy);
		this.eb051id = id;
        eb051versao = 1;
        // EmptySet marks the child set as not loaded; getEb0511s, addToEb0511s and
        // ormGetRegistrosCascade all test for it.
        eb0511s = new EmptySet<Eb0511>();
    }
    
    public Long getEb051id() {
        return eb051id;
    }

    /**
     * Assigns the key directly and reports no change.
     */
    public void setEb051id(Long eb051id) {
        this.eb051id = eb051id;
    }
    
    public Integer getEb051versao(){
        if ( isLazy() )
            loadLazy();
        return eb051versao;
    }

    public void setEb051versao(Integer eb051versao) {
        if ( isLazy() )
            loadLazy();
	    // The 2 matches the 1-based position of eb051versao in propriedades; nothing is reported
	    // while the id is null.
	    if ( getValorId()!=null && !isEquals(this.eb051versao, eb051versao ))
	       informeAlteracao(2);
        this.eb051versao = eb051versao;
    } 
    
    
    public Eb05 getEb05(){
        if ( isLazy() )
            loadLazy();
        return eb05;
    }

    /**
     * Takes the base type to match the getMethod lookup in criaRelacionamentos. The cast requires
     * an Eb05 or null. Position 3 matches eb051planilha.
     */
    public void setEb05(Eb05Base eb05) {
        if ( isLazy() )
            loadLazy();
	    if ( getValorId()!=null && !isEquals(this.eb05, eb05 ))
	       informeAlteracao(3);
        this.eb05 = (Eb05) eb05;
    } 
    
    
    public Integer getEb051ordem(){
        if ( isLazy() )
            loadLazy();
        return eb051ordem;
    }

    public void setEb051ordem(Integer eb051ordem) {
        if ( isLazy() )
            loadLazy();
	    // Position 4 matches eb051ordem. Because ordem feeds equals and hashCode, changing it on
	    // an instance already held in a hash-based collection changes the bucket where it belongs.
	    if ( getValorId()!=null && !isEquals(this.eb051ordem, eb051ordem ))
	       informeAlteracao(4);
        this.eb051ordem = eb051ordem;
    } 
    
    
    public String getEb051descricao(){
        if ( isLazy() )
            loadLazy();
        return eb051descricao;
    }

    public void setEb051descricao(String eb051descricao) {
        if ( isLazy() )
            loadLazy();
	    // Position 5 matches eb051descricao.
	    if ( getValorId()!=null && !isEquals(this.eb051descricao, eb051descricao ))
	       informeAlteracao(5);
        this.eb051descricao = eb051descricao;
    } 
    
    
    public Ab24 getAb24(){
        if ( isLazy() )
            loadLazy();
        return ab24;
    }

    public void setAb24(Ab24Base ab24) {
        if ( isLazy() )
            loadLazy();
	    // Position 6 matches eb051lcp, and the argument must be an Ab24 or null.
	    if ( getValorId()!=null && !isEquals(this.ab24, ab24 ))
	       informeAlteracao(6);
        this.ab24 = (Ab24) ab24;
    } 
    
    
    public Decimal getEb051valor(){
        if ( isLazy() )
            loadLazy();
        return eb051valor;
    }

    public void setEb051valor(Decimal eb051valor) {
        if ( isLazy() )
            loadLazy();
	    // Position 7 matches eb051valor.
	    if ( getValorId()!=null && !isEquals(this.eb051valor, eb051valor ))
	       informeAlteracao(7);
        this.eb051valor = eb051valor;
    } 
    
    
    /**
     * Children whose eb0511item column holds this entity's id; an EmptySet value means they have
     * not been loaded yet.
     */
    protected Set<Eb0511> eb0511s;

    public Set<Eb0511> getEb0511s() {
		if ( isLazy() )
			loadLazy();		
		// The first read replaces the placeholder with the set from getSetLazy, filtered on
		// eb0511item. Later reads return that same set.
		if ( eb0511s instanceof EmptySet )
	        eb0511s = new EntidadeMultitecDAO().getSetLazy( this,"eb0511item",Eb0511.class );	    
        return eb0511s;
    }
    
    public void setEb0511s(Set<Eb0511> eb0511s) {
        // Replaces the set with no lazy load and no change report; passing an EmptySet puts it
        // back into the not-loaded state.
        this.eb0511s = eb0511s;
    }
    
    /**
     * Adiciona o item ao conjunto eb0511s e define esta entidade como pai do item.<br>
     * Se o conjunto ainda não foi carregado, ele é carregado do banco, ou criado vazio
     * quando a entidade está em carga Lazy.
     */
    public void addToEb0511s(Eb0511 novaEntidade){    
        // A null item is ignored.
        if (novaEntidade == null)
            return;
        if (isLazy()) loadLazy();
        // A null set, possible after setEb0511s(null), becomes a new empty PersistSet.
        if (eb0511s == null) 
            eb0511s = new PersistSet<Eb0511>( Eb0511.class );
 
		if (eb0511s instanceof EmptySet){
			// During a lazy load (the inherited inLoadLazy flag) an empty PersistSet is used
			// instead of querying. Otherwise the existing children are fetched first so the new
			// item joins them.
			if ( inLoadLazy )
				eb0511s = new  PersistSet<Eb0511>( Eb0511.class );
			else
				eb0511s = new EntidadeMultitecDAO().getSetLazy( this,"eb0511item",Eb0511.class );			
		}
		//------Setando referência 				
		novaEntidade.setEb051( this );
 		eb0511s.add (novaEntidade);    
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
        // Columns are read from i in propriedades order; e.g. with i = 1 the value is read from
        // column 7 and custom fields start at column 8.
        int idx = i + 0;
        this.eb051id = rs.getLong(idx++);
        this.eb051versao = rs.getInteger(idx++);
        // Only the foreign id is read; Eb05 and Ab24 become lazy stubs that load their own rows on
        // first access.
        this.eb05 = new Eb05(  rs.getLong(idx++),true );
        this.eb051ordem = rs.getInteger(idx++);
        this.eb051descricao = rs.getString(idx++);
        this.ab24 = new Ab24(  rs.getLong(idx++),true );
        this.eb051valor = rs.getDecimal(idx++);

        // Custom fields follow the seven built-in columns in getCustomFields order.
        PropriedadeCustom[] cs = getCustomFields(getClass());
        if (cs != null)
            for (int x = 0; x < cs.length; x++) // propriedades
                setCustomFieldValue(cs[x].getNome(), rs.getObject(idx + x,MultiSQLType.NO_TYPED), false );
	}
	    
	/**
	 * Any failure, including the not-found exception thrown inside the try, reaches the caller
	 * wrapped in a MultitecRuntimeException. isLazy is cleared only after the copy, so a failed
	 * load is tried again on the next access.
	 */
	private void loadLazy() {
        try {
        	EntidadeMultitecDAO dao = new EntidadeMultitecDAO();
        	EntidadeMultitec selecionado = dao.getInstancia(this.getClass(), this.getValorId());
        	if ( selecionado==null )
        		throw new MultitecRuntimeException("Registro Lazy não localizado no Banco de Dados. "
                        + "Classe " + this.getClass().getSimpleName() + " Id: " + this.getValorId()+  "" );		
        	// Fields are copied directly, not through setters, which would call loadLazy again
        	// while isLazy is still true and would report changes.
        	this.ormDuplicarLazy(  selecionado );
        	isLazy = false; 
        } catch (Exception e) {
        	throw new MultitecRuntimeException("Erro ao carregar registro Lazy.",e);
        }
	} 
    
    @Override
    public void ormDuplicarLazy(EntidadeMultitec entidade) {
        Eb051 selecionado = (Eb051) entidade;
        this.eb051id = selecionado.eb051id;
        this.eb051versao = selecionado.eb051versao;
        this.eb05 = selecionado.eb05;
        this.eb051ordem = selecionado.eb051ordem;
        this.eb051descricao = selecionado.eb051descricao;
        this.ab24 = selecionado.ab24;
        this.eb051valor = selecionado.eb051valor;
        // The child set reference is taken from the loaded copy, so both instances share one set,
        // whether it is the placeholder or a loaded set.
        this.eb0511s = selecionado.eb0511s;

        // Carregando PropriedadeCustom
        PropriedadeCustom[] cs = getCustomFields(getClass());
        if (cs != null)
            for (int x = 0; x < cs.length; x++) // propriedades
                setCustomFieldValue(cs[x].getNome(), selecionado
                        .getCustomFieldValue(cs[x].getNome()), false);
    }
    
    @Override
    public Object[] ormGetValores() { 
    	// One array holds built-in and custom values. Each getter called here may trigger
    	// loadLazy.
    	Object[] valores = new Object[ormGetPropriedades().length];
        valores[0] = this.getEb051id();
        valores[1] = this.getEb051versao();
        // Related entities are stored as ids, or null when the reference is null.
        valores[2] = this.getEb05()==null?null:this.getEb05().getValorId();
        valores[3] = this.getEb051ordem();
        valores[4] = this.getEb051descricao();
        valores[5] = this.getAb24()==null?null:this.getAb24().getValorId();
        valores[6] = this.getEb051valor();
        //-----------------
        // Obtendo ObjetoCustom
        PropriedadeCustom[] cs = getCustomFields(getClass());
        // Custom values start at slot 7, after the built-in ones, in the same order ormQueryCreate
        // reads them.
        if (cs != null)
            for (int x = 0; x < cs.length; x++) // propriedades
               valores[7 + x] = this.getCustomFieldValue(cs[x].getNome());
        return valores;
    }

    
	/* (non-Javadoc)
	 * @see sam.types.EntidadeMultitec#getCampoId()
	 */
	@Override
	public String getCampoId() {
		return "eb051id";
	}

	/* (non-Javadoc)
	 * @see sam.types.EntidadeMultitec#getValorId()
	 */
	@Override
	public Long getValorId() {
		return this.eb051id;
	}

	/**
	 * Define diretamente o valor da Primary Key ID, sem registrar alteração.
	 * 
	 * @param eb051id
	 * @see #setEb051id(Long)
	 */
	@Override
	public void ormSetValorId(Long eb051id) {
		this.eb051id = eb051id;	
	}

	/* (non-Javadoc)
	 * @see sam.types.EntidadeMultitec#ormGetCampoVersao()
	 */
	@Override
	public String ormGetCampoVersao() {
		return "eb051versao";
	}
	/* (non-Javadoc)
	 * @see sam.types.EntidadeMultitec#ormSetValorVersao(int)
	 */
	@Override
	public void ormSetValorVersao(int versao) {
        // Goes through the setter, so on an entity that has an id a version change is reported
        // like a field change.
        this.setEb051versao(versao);	
	}

	/* (non-Javadoc)
	 * @see sam.types.EntidadeMultitec#ormGetValorVersao()
	 */
	@Override
	public int ormGetValorVersao() {
		return this.eb051versao;
	}
	
	/**
	 * Método que retonar as propriedades da Classe (Atributos Simples)
	 */
	@Override
	public PropriedadeVO[] ormGetPropriedades() {
		// Without custom fields the built-in array itself is returned; otherwise
		// criaPropriedadesAgrupadas builds the grouped array.
		PropriedadeCustom[] cs = getCustomFields(getClass());
        if (cs == null)
            return propriedades;
        return criaPropriedadesAgrupadas(propriedades);
	}


	@Override
	public String ormGetSequenceName(){
		// Eb0511Base returns the same sequence name.
		return "eb_sequence"; 
	}
	

	@Override
	public int ormGetIndexId(int coluna){ 
		// Offset is zero, so ormGetIndexId(4) returns 4.
		int i=0;
		return i+coluna;
	}
	//------------------------------------------------------------------------------------------------------
	//--------------------------------------------RELACIONAMENTOS-------------------------------------------
	//------------------------------------------------------------------------------------------------------
	/**
	 * <p>Cria a lista de Relacionamentos (joins) da entidade, na ordem de declaração das propriedades,
	 * seguidos do relacionamento em cascata com os itens eb0511s.</p>
	 */
	private List<Relacionamento> criaRelacionamentos() {
		// Each Relacionamento pairs a column of this row with the key column of the related entity
		// and the method that receives the joined object. A renamed method or a changed parameter
		// type makes getMethod throw, and that is rethrown as a RuntimeException.
		int atributo = 0;
		List<Relacionamento> list = new ArrayList<Relacionamento>(3);
		try {
			Relacionamento r;
	
				//===============================================================
				//                    Join em Entidade Simples Relacionada
				//===============================================================
				r = new Relacionamento();
				r = new Relacionamento();
				r.setJoinName("eb05");
				r.setEntidadeDoParametro(new Eb05() );
				r.setColunaObjeto("eb051planilha");				
				r.setColunaParametro("eb05id");			
				r.setMetodo( getClass().getMethod("setEb05" ,Eb05Base.class  ));
				list.add(atributo++, r );

				//===============================================================
				//                    Join em Entidade Simples Relacionada
				//===============================================================
				r = new Relacionamento();
				r.setJoinName("ab24");
				r.setEntidadeDoParametro(new Ab24() );
				r.setColunaObjeto("eb051lcp");				
				r.setColunaParametro("ab24id");			
				r.setMetodo( getClass().getMethod("setAb24" ,Ab24Base.class  ));
				list.add(atributo++, r );
 
		    	//=================================================================
				//				   Join em coleção com cascata
				//==================================================================
				r = new Relacionamento();
				r.setJoinName("eb0511s");
				// The cascade join runs the other way: this row's eb051id is matched to each
				// child's eb0511item. Each joined child is passed to addToEb0511s, which is looked
				// up by the runtime class of the Eb0511 instance.
				r.setCascadeJoin(true);
				r.setEntidadeDoParametro(new Eb0511() );
				r.setColunaObjeto( "eb051id");				
				r.setColunaParametro( "eb0511item");			
				r.setMetodo(getClass()
						.getMethod("addToEb0511s",r.getEntidadeDoParametro().getClass()  ));
				list.add(atributo++, r );
			// Unmodifiable, so callers cannot alter the cached list.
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
		List<Collection> registros = new ArrayList<Collection>();		
		// An untouched EmptySet placeholder is left out, so a parent whose children were never
		// read or added returns an empty list. A loaded set is returned even when it has no
		// members.
		if (!(eb0511s instanceof EmptySet)){	  
			registros.add(eb0511s);		 
	    }
		return registros;
	}

	@Override
	public Relacionamento ormGetRelacionamentoByName(String campoJoin) throws Exception {
		if ( joins == null)
		   joins = this.criaRelacionamentos();
		for (Relacionamento re : joins) {
			// The name match ignores case; null is returned when nothing matches.
			if (re.getJoinName().equalsIgnoreCase(campoJoin)) 
				return re;
		}
		return null;
	}

	@Override
	public List<Relacionamento> ormGetRelacionamentosCascade() {
		if ( joins == null)
		   joins = this.criaRelacionamentos();
		// The eb0511s entry is the only one criaRelacionamentos flags with setCascadeJoin.
		List<Relacionamento> list = new ArrayList<Relacionamento>();		
		for (Relacionamento re : joins) {
			if (re.isCascadeJoin()) 
				list.add(re);
		}
		return list;
	}
 
  
    @Override
    public boolean equals(Object object) { 
		// This side is loaded first because the checks read its fields directly; the other side
		// loads through its getters.
		if (isLazy())
			this.loadLazy();
		if (this == object)
			return true;
		if (null == object)
			return false;
		if (this.getClass() != object.getClass())
			return false;
 
		final Eb051 objeto =  (Eb051) object;
		// Identity is the eb05 id plus ordem: two rows with eb05 id 5 and ordem 2 are equal
		// whatever their ids, descricao or value.
		if (eb05 == null) {
			if (objeto.getEb05()!= null)
				return false;
		} else if ( objeto.getEb05()== null)
			return false;
		else if (eb05.getValorId() == null) {
			if (objeto.getEb05().getValorId() != null)
				return false;
			} else if (!eb05.getValorId().equals(objeto.getEb05().getValorId()))
				return false;
		// A null ordem equals only another null ordem.
		if (eb051ordem == null) {
			if (objeto.getEb051ordem()!= null)
				return false;
		} else if (!  eb051ordem.equals(objeto.getEb051ordem()) )
			return false;
  		return true;
    }    
    /**
     * Hash calculado sobre a String formada pelo id da planilha e pela ordem.
     */
    @Override
    public int hashCode() { 
        if ( isLazy() )
            this.loadLazy();
 
        // Text concatenation means eb05 id 5 with ordem 12 and eb05 id 51 with ordem 2 both hash
        // "512". Only hash buckets collide; equals still tells the two apart.
        StringBuffer buf = new StringBuffer("");
        buf.append((eb05 != null && eb05.getValorId() != null ? eb05.getValorId() : "")); 
        buf.append((eb051ordem == null ? "" : eb051ordem)); 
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
		// Only built-in properties are printed, so custom values and the child set are left out;
		// related entities appear as their ids.
		for (PropriedadeVO p : propriedades) {
			if ( cursor!=0 ) entidadeMontada.append(";"); 
			entidadeMontada.append(p.getNome() ).append("=").append(valores[cursor]);
			cursor++;
		}
		return entidadeMontada.toString();
    }
}
