/*
 * Maps one database row to a persistent entity: an id and version, a company reference (Aa65), a
 * year and month, seven decimal amounts, two text fields, an integer, and a child set of Ed271
 * records. An instance can start lazy, holding only its id; most accessors first call loadLazy,
 * which fetches the full row through EntidadeMultitecDAO and copies it in with ormDuplicarLazy.
 * Once the record has an id, setters report each changed property by position to informeAlteracao.
 * The orm* methods read and write values in the column order fixed by propriedades, with any
 * custom fields appended after index 14, and the relationship list is built once and cached in
 * joins.
 */
package sam.vo.sgt.base;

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
import sam.vo.cadastro.Aa65;
import sam.vo.cas.base.Aa65Base;
import sam.vo.sgt.Ed27;
import sam.vo.sgt.Ed271;

public abstract class Ed27Base extends EntidadeMultitec {

	/**
	 * The order of this array fixes the column index used by ormQueryCreate, ormGetValores and
	 * toString, so reordering it means changing all three; ed27empresa, the third entry, holds the
	 * Aa65 id.
	 */
	PropriedadeVO[] propriedades = new PropriedadeVO[] { 
			new PropriedadeVO("ed27id", Types.BIGINT),
			new PropriedadeVO("ed27versao", Types.INTEGER),
			new PropriedadeVO("ed27empresa", Types.BIGINT),
			new PropriedadeVO("ed27ano", Types.INTEGER),
			new PropriedadeVO("ed27mes", Types.INTEGER),
			new PropriedadeVO("ed27credant", Types.DOUBLE),
			new PropriedadeVO("ed27debito", Types.DOUBLE),
			new PropriedadeVO("ed27credito", Types.DOUBLE),
			new PropriedadeVO("ed27outrosdeb", Types.DOUBLE),
			new PropriedadeVO("ed27outroscred", Types.DOUBLE),
			new PropriedadeVO("ed27saldocredor", Types.DOUBLE),
			new PropriedadeVO("ed27saldodevedor", Types.DOUBLE),
			new PropriedadeVO("ed27obs", Types.VARCHAR),
			new PropriedadeVO("ed27du", Types.VARCHAR),
			new PropriedadeVO("ed27nv", Types.INTEGER) 
	};
	/**
	 * Built on first use by ormGetAllRelacionamentos, ormGetRelacionamentoByName or
	 * ormGetRelacionamentosCascade, then reused by all three.
	 */
	private List<Relacionamento> joins;

    protected Long ed27id;

    protected Integer ed27versao;

    // Fields
    protected Aa65 aa65;

    protected Integer ed27ano;

    protected Integer ed27mes;

    protected Decimal ed27credant;

    protected Decimal ed27debito;

    protected Decimal ed27credito;

    protected Decimal ed27outrosdeb;

    protected Decimal ed27outroscred;

    protected Decimal ed27saldocredor;

    protected Decimal ed27saldodevedor;

    protected String ed27obs;

    protected String ed27du;

    protected Integer ed27nv;

    // Children lists

    protected Set<Ed271> ed271s;

    // Constructors
    
    public Ed27Base(Long id, boolean lazy) {
    	// The version starts at 1, and ed271s starts as an EmptySet marker meaning the children
    	// have not been fetched; getEd271s and addToEd271s replace it on demand, and
    	// ormGetRegistrosCascade skips it.
    	super(lazy);
		this.ed27id = id;
		this.ed27versao = 1 ;
		this.ed271s= new EmptySet<Ed271>();
	}
    
    public Long getEd27id() {
        return this.ed27id;
    }

    public void setEd27id(Long ed27id) {
        this.ed27id = ed27id;
    }

    public Integer getEd27versao() {
    	if (isLazy()) loadLazy();
        return this.ed27versao;
    }

    public void setEd27versao(Integer ed27versao) {
    	if (isLazy()) loadLazy();
    	// The argument is the property's position in propriedades counting from 1, so ed27versao,
    	// the second entry, reports 2. Nothing is reported while getValorId is null, but the new
    	// value is stored either way.
    	if( getValorId()!=null&&  !isEquals( this.ed27versao , ed27versao )) informeAlteracao(2);
        this.ed27versao = ed27versao;
    }

    public Aa65 getAa65() {
    	if (isLazy()) loadLazy();
        return this.aa65;
    }

    public void setAa65(Aa65Base aa65) {
    	if (isLazy()) loadLazy();
    	if( getValorId()!=null&&  !isEquals( this.aa65 , aa65 )) informeAlteracao(3);
        // A value of an Aa65Base subtype other than Aa65 fails this cast with ClassCastException.
        this.aa65 = (Aa65) aa65;
    }

    public Integer getEd27ano() {
    	if (isLazy()) loadLazy();
        return this.ed27ano;
    }

    public void setEd27ano(Integer ed27ano) {
    	if (isLazy()) loadLazy();
    	if( getValorId()!=null&&  !isEquals( this.ed27ano , ed27ano )) informeAlteracao(4);
        this.ed27ano = ed27ano;
    }

    public Integer getEd27mes() {
    	if (isLazy()) loadLazy();
        return this.ed27mes;
    }

    public void setEd27mes(Integer ed27mes) {
    	if (isLazy()) loadLazy();
    	if( getValorId()!=null&&  !isEquals( this.ed27mes , ed27mes )) informeAlteracao(5);
        this.ed27mes = ed27mes;
    }

    public Decimal getEd27credant() {
    	if (isLazy()) loadLazy();
        return this.ed27credant;
    }

    public void setEd27credant(Decimal ed27credant) {
    	if (isLazy()) loadLazy();
    	if( getValorId()!=null&&  !isEquals( this.ed27credant , ed27credant )) informeAlteracao(6);
        this.ed27credant = ed27credant;
    }

    public Decimal getEd27debito() {
    	if (isLazy()) loadLazy();
        return this.ed27debito;
    }

    public void setEd27debito(Decimal ed27debito) {
    	if (isLazy()) loadLazy();
    	if( getValorId()!=null&&  !isEquals( this.ed27debito , ed27debito )) informeAlteracao(7);
        this.ed27debito = ed27debito;
    }

    public Decimal getEd27credito() {
    	if (isLazy()) loadLazy();
        return this.ed27credito;
    }

    public void setEd27credito(Decimal ed27credito) {
    	if (isLazy()) loadLazy();
    	if( getValorId()!=null&&  !isEquals( this.ed27credito , ed27credito )) informeAlteracao(8);
        this.ed27credito = ed27credito;
    }

    public Decimal getEd27outrosdeb() {
    	if (isLazy()) loadLazy();
        return this.ed27outrosdeb;
    }

    public void setEd27outrosdeb(Decimal ed27outrosdeb) {
    	if (isLazy()) loadLazy();
    	if( getValorId()!=null&&  !isEquals( this.ed27outrosdeb , ed27outrosdeb )) informeAlteracao(9);
        this.ed27outrosdeb = ed27outrosdeb;
    }

    public Decimal getEd27outroscred() {
    	if (isLazy()) loadLazy();
        return this.ed27outroscred;
    }

    public void setEd27outroscred(Decimal ed27outroscred) {
    	if (isLazy()) loadLazy();
    	if( getValorId()!=null&&  !isEquals( this.ed27outroscred , ed27outroscred )) informeAlteracao(10);
        this.ed27outroscred = ed27outroscred;
    }

    public Decimal getEd27saldocredor() {
    	if (isLazy()) loadLazy();
        return this.ed27saldocredor;
    }

    public void setEd27saldocredor(Decimal ed27saldocredor) {
    	if (isLazy()) loadLazy();
    	if( getValorId()!=null&&  !isEquals( this.ed27saldocredor , ed27saldocredor )) informeAlteracao(11);
        this.ed27saldocredor = ed27saldocredor;
    }

    public Decimal getEd27saldodevedor() {
    	if (isLazy()) loadLazy();
        return this.ed27saldodevedor;
    }

    public void setEd27saldodevedor(Decimal ed27saldodevedor) {
    	if (isLazy()) loadLazy();
    	if( getValorId()!=null&&  !isEquals( this.ed27saldodevedor , ed27saldodevedor )) informeAlteracao(12);
        this.ed27saldodevedor = ed27saldodevedor;
    }

    public String getEd27obs() {
    	if (isLazy()) loadLazy();
        return this.ed27obs;
    }

    public void setEd27obs(String ed27obs) {
    	if (isLazy()) loadLazy();
    	if( getValorId()!=null&&  !isEquals( this.ed27obs , ed27obs )) informeAlteracao(13);
        this.ed27obs = ed27obs;
    }

    public String getEd27du() {
    	if (isLazy()) loadLazy();
        return this.ed27du;
    }

    public void setEd27du(String ed27du) {
    	if (isLazy()) loadLazy();
    	if( getValorId()!=null&&  !isEquals( this.ed27du , ed27du )) informeAlteracao(14);
        this.ed27du = ed27du;
    }

    public Integer getEd27nv() {
    	if (isLazy()) loadLazy();
        return this.ed27nv;
    }

    public void setEd27nv(Integer ed27nv) {
    	if (isLazy()) loadLazy();
    	if( getValorId()!=null&&  !isEquals( this.ed27nv , ed27nv )) informeAlteracao(15);
        this.ed27nv = ed27nv;
    }

    public Set<Ed271> getEd271s() {
    	if (isLazy()) loadLazy();
    	
    	// The first call replaces the EmptySet marker with the set that getSetLazy loads through
    	// the child column ed271apur; later calls return that same set.
    	if(this.ed271s instanceof EmptySet ){
        	
    		ed271s = new EntidadeMultitecDAO().getSetLazy( this, "ed271apur" , Ed271.class) ;
    	}
        return this.ed271s;
    }

    public void setEd271s(Set<Ed271> ed271s) {
        // Unlike the other setters, this neither loads the lazy record nor reports a change.
        this.ed271s = ed271s;
    }

    /**
     * Add a Ed271 to the ed271s set.
     * @param ed
     */
    public void addToEd271s(Ed271 ed) {
        
        // A null child is ignored before any database load happens.
        if (ed == null) return;
        
    	if (isLazy()) loadLazy();
        
    	// A null set, for example after setEd271s(null), becomes a fresh empty PersistSet.
    	if (ed271s  == null) {
    		 ed271s = new PersistSet<Ed271>(Ed271.class);
    	}
        
    	if(this.ed271s instanceof EmptySet ){
            
    		// While inLoadLazy is set, an empty PersistSet is used instead of a query; otherwise
    		// the stored children are fetched first, so the new child joins them rather than
    		// replacing them.
    		if( inLoadLazy){
    			ed271s = new PersistSet<Ed271>(Ed271.class);
    		}
    		else{
    			ed271s = new EntidadeMultitecDAO().getSetLazy( this, "ed271apur" , Ed271.class) ;
    		}
        	
        }
        
    	// Links the child back to this parent before it enters the set.
    	ed.setEd27( this );
    	
        ed271s.add( ed );
    }

	@Override
	public void ormQueryCreate(IResultSetControl rs, int indexInicial) throws Exception {
		// Reads 15 columns starting at indexInicial in propriedades order; with indexInicial 3,
		// ed27id comes from column 3, ed27nv from column 17, and custom fields from column 18
		// onward.
		this.ed27id = rs.getLong(0 + indexInicial);
		this.ed27versao = rs.getInteger(1 + indexInicial);
		// Only the company id is read here, so aa65 is a lazy stub that loads its own row when
		// first touched.
		this.aa65 = new Aa65( rs.getLong(2 + indexInicial), true);
		this.ed27ano = rs.getInteger(3 + indexInicial);
		this.ed27mes = rs.getInteger(4 + indexInicial);
		this.ed27credant = rs.getDecimal(5 + indexInicial);
		this.ed27debito = rs.getDecimal(6 + indexInicial);
		this.ed27credito = rs.getDecimal(7 + indexInicial);
		this.ed27outrosdeb = rs.getDecimal(8 + indexInicial);
		this.ed27outroscred = rs.getDecimal(9 + indexInicial);
		this.ed27saldocredor = rs.getDecimal(10 + indexInicial);
		this.ed27saldodevedor = rs.getDecimal(11 + indexInicial);
		this.ed27obs = rs.getString(12 + indexInicial);
		this.ed27du = rs.getString(13 + indexInicial);
		this.ed27nv = rs.getInteger(14 + indexInicial);
		
		PropriedadeCustom[] customProps= getCustomFields( this.getClass() ); 
		
		if( customProps != null ){
			for (int i=0 ;  i< customProps.length ; i++  ){
				setCustomFieldValue( customProps[i].getNome(), rs.getObject( indexInicial + 15 + i , MultiSQLType.NO_TYPED), false );	
			}
		}
		
	}
	
	private void loadLazy(){
		try{
			// A null result raises the not-found exception, which the catch below wraps, so
			// callers see the outer message with the not-found exception as its cause.
			EntidadeMultitec vo = new EntidadeMultitecDAO().getInstancia( this.getClass() , this.getValorId() );
			
			if( vo == null ){
				throw new MultitecRuntimeException("Registro Lazy n\u00e3o localizado no Banco de Dados. Classe " + this.getClass().getSimpleName() +" Id: " + getValorId() +"" );
			}
			ormDuplicarLazy( vo );
			// The lazy flag is cleared only after the copy succeeds, so a failed load leaves the
			// object lazy and the next accessor tries again.
			isLazy = false;

		}
		catch( Exception e){
			throw new MultitecRuntimeException("Erro ao carregar registro Lazy." , e );
		}

	}
	
	@Override
	public void ormDuplicarLazy(EntidadeMultitec entidade){
		// The argument must be an Ed27. Fields are assigned by reference, so aa65 and the ed271s
		// set are shared with the loaded instance.
		Ed27 obj = (Ed27) entidade;
		this.ed27id = obj.ed27id;
		this.ed27versao = obj.ed27versao;
		this.aa65 = obj.aa65;
		this.ed27ano = obj.ed27ano;
		this.ed27mes = obj.ed27mes;
		this.ed27credant = obj.ed27credant;
		this.ed27debito = obj.ed27debito;
		this.ed27credito = obj.ed27credito;
		this.ed27outrosdeb = obj.ed27outrosdeb;
		this.ed27outroscred = obj.ed27outroscred;
		this.ed27saldocredor = obj.ed27saldocredor;
		this.ed27saldodevedor = obj.ed27saldodevedor;
		this.ed27obs = obj.ed27obs;
		this.ed27du = obj.ed27du;
		this.ed27nv = obj.ed27nv;
		this.ed271s = obj.ed271s;
		
		PropriedadeCustom[] customProps= getCustomFields( this.getClass() );

		if( customProps != null ){
			for (int i=0 ;  i< customProps.length ; i++  ){
				setCustomFieldValue( customProps[i].getNome(), obj.getCustomFieldValue( customProps[i].getNome() ) , false );	
			}
		}
	

	}


	@Override
	public Object[] ormGetValores() {
		// Sized by ormGetPropriedades, which includes custom fields when any exist, so indices
		// from 15 upward have room for them.
		Object[] valores = new Object[ormGetPropriedades().length];
		valores[0] = getEd27id();
		valores[1] = getEd27versao();
		// The company is written as its id only, or null when no Aa65 is set; the getters here
		// also trigger the lazy load.
		valores[2] = (getAa65() == null ? null : getAa65().getValorId());
		valores[3] = getEd27ano();
		valores[4] = getEd27mes();
		valores[5] = getEd27credant();
		valores[6] = getEd27debito();
		valores[7] = getEd27credito();
		valores[8] = getEd27outrosdeb();
		valores[9] = getEd27outroscred();
		valores[10] = getEd27saldocredor();
		valores[11] = getEd27saldodevedor();
		valores[12] = getEd27obs();
		valores[13] = getEd27du();
		valores[14] = getEd27nv();
		
		PropriedadeCustom[] customProps= getCustomFields( this.getClass() );
		
		if( customProps != null ){
			
			for (int i=0 ;  i< customProps.length ; i++  ){
				valores[ 15 + i ] = getCustomFieldValue(customProps[i].getNome() );	
			}
		}

		return valores;
	}
	

	@Override
	public String getCampoId() {
		return "ed27id";
	}

	@Override
	public Long getValorId() {
		return this.ed27id;
	}

	@Override
	public void ormSetValorId(Long val) {
		this.ed27id = val;
	}
	@Override
	public String ormGetCampoVersao() {
		return "ed27versao";
	}

	@Override
	public void ormSetValorVersao(int versao) {
		// Goes through the setter, so once the record has an id the change is reported as property
		// 2.
		this.setEd27versao(  versao );
	}

	@Override
	public int ormGetValorVersao(){
		// Unboxes the field directly without a lazy load; a null version throws
		// NullPointerException.
		return ed27versao;
	}
	
	@Override
	public PropriedadeVO[] ormGetPropriedades() {
		
		// When the class has custom fields, a combined array from criaPropriedadesAgrupadas is
		// returned; otherwise the fixed array itself.
		if( super.getCustomFields( this.getClass() ) != null ){
			return criaPropriedadesAgrupadas( propriedades );
		}
		
		return propriedades;
	}

	@Override
	public String ormGetSequenceName() {
		return "ed_sequence";
	}

	@Override
	public int ormGetIndexId(int row) {
		// ed27id is the first column, so its index equals the starting offset row.
		return 0 + row;
	}

	/**
	 * Declares two joins: aa65, matching ed27empresa to aa65id and filled through setAa65; and
	 * ed271s, cascaded, matching ed27id to ed271apur and filled through addToEd271s. Any
	 * reflection failure is rethrown as a RuntimeException.
	 */
	private List<Relacionamento> criaRelacionamentos()  {

		List<Relacionamento> relacionamentos = new ArrayList<Relacionamento>(2);

		try{
			Relacionamento join = new Relacionamento();
			join = new Relacionamento();
			
			join.setJoinName("aa65");
			join.setEntidadeDoParametro( new Aa65() );
			join.setColunaObjeto("ed27empresa");
			join.setColunaParametro("aa65id");
			// The lookup runs against the runtime class and needs a public setAa65 taking
			// Aa65Base; if that signature changes, it fails when the list is first built.
			join.setMetodo( this.getClass().getMethod( "setAa65" , Aa65Base.class) );
			relacionamentos.add( join );
			
			join = new Relacionamento();
			
			join.setJoinName("ed271s");
			join.setCascadeJoin(true);
			join.setEntidadeDoParametro( new Ed271() );
			join.setColunaObjeto("ed27id");
			join.setColunaParametro("ed271apur");
			// The parameter type comes from the Ed271 instance's runtime class, which matches
			// addToEd271s(Ed271).
			join.setMetodo( this.getClass().getMethod( "addToEd271s" , join.getEntidadeDoParametro().getClass() ));
			relacionamentos.add( join );
			
			// Wrapping the list keeps the cached copy shared by every caller from being altered.
			return  Collections.unmodifiableList( relacionamentos );

	    }catch( Exception e ){
			
			throw new RuntimeException("Erro ao carregar lista de relacionamentos" , e ); 
		}
	}	
	
	@Override
	public List<Relacionamento> ormGetAllRelacionamentos(){
		
		if( joins  == null ){
			joins = criaRelacionamentos();
		}
		return  joins;		
	}	

	@Override
	public List<Collection> ormGetRegistrosCascade() {
		List<Collection> cascatas = new ArrayList<>();
		// Reads the field without a lazy load; only a child set that was actually fetched or added
		// to is cascaded, and untouched children are left alone.
		if( !(ed271s instanceof EmptySet )) cascatas.add( ed271s);
		return cascatas;
	}

	@Override
	public Relacionamento ormGetRelacionamentoByName(String joinName) throws Exception{
		
		if( joins  == null ){
			joins = criaRelacionamentos();
		}
		for( Relacionamento rel : joins ){
			
			// Names match ignoring case; null is returned when none matches.
			if( rel.getJoinName().equalsIgnoreCase( joinName ) )
				return rel;		
		}
		return null;
	}
	
	@Override
	public List<Relacionamento>  ormGetRelacionamentosCascade(){

		if( joins  == null ){
			joins = criaRelacionamentos();
		}
		
		// A new list is built on each call and holds only cascade joins, which here is ed271s
		// alone.
		List<Relacionamento> lista = new ArrayList<>(); 
		for( Relacionamento rel : joins ){
			
			if( rel.isCascadeJoin() )
				lista.add( rel );		
		}
		
		return lista;
	}
	
	@Override
	public boolean equals(Object object){
		
		// Identity rests only on company id, year and month; the record id, the amounts and the
		// text fields are ignored. The other object's getters load it lazily if needed.
		if ( isLazy() ) loadLazy();
		
		if( this == object ) return true;
		if( null == object ) return false;
		// Requires the exact same class, so an instance of a subclass never equals a plain Ed27.
		if( this.getClass() != object.getClass() ) return false;
		
		Ed27 outro= (Ed27) object;

		if(this.aa65 ==null) {
			if (outro.getAa65()!=null) return false;
		}else{ 
			if (outro.getAa65()==null) return false;
			// Companies are compared by id, so two distinct Aa65 objects with the same id count as
			// equal.
			if (this.aa65.getValorId()==null) {
				if (outro.getAa65().getValorId()!=null) return false;
			}else{ 
				if (!this.aa65.getValorId().equals(outro.getAa65().getValorId())) return false;
			}
		}
	
		if(this.ed27ano ==null) {
			if (outro.getEd27ano()!=null) return false;
		}else{ 
			if (outro.getEd27ano()==null) return false;
			if (!ed27ano.equals(outro.getEd27ano()) ) return false; 
		}
		if(this.ed27mes ==null) {
			if (outro.getEd27mes()!=null) return false;
		}else{ 
			if (outro.getEd27mes()==null) return false;
			if (!ed27mes.equals(outro.getEd27mes()) ) return false; 
		}
		 
		 return true;
	}
	
	@Override
   	public int hashCode(){
		
		if( isLazy() ) loadLazy();	
		
		// Hashes the same three fields that equals compares, concatenated as text: company id 7,
		// year 12 and month 3 give "7123". Different triples can produce the same string, which
		// only leads to a hash collision.
		StringBuffer sb = new StringBuffer("");
	
		
		
		sb.append( this.aa65 == null || this.aa65.getValorId() == null ? "" : this.aa65.getValorId() );
		sb.append( this.ed27ano == null ? "" : this.ed27ano );
		sb.append( this.ed27mes == null ? "" : this.ed27mes );

		return sb.toString().hashCode();
	}	
	
	@Override
	public String toString(){
		
		if (isLazy()) loadLazy(); 
		
		int i=0; 
		StringBuilder builder  = new StringBuilder(); 
		
		Object[] valores = this.ormGetValores();
		
		// Iterates only the fixed propriedades, so custom fields in valores beyond index 14 are
		// not printed; the output looks like "ed27id=5;ed27versao=1;...".
		for (PropriedadeVO p: this.propriedades){
			
			if (i != 0) {
				builder.append(";");
			}
			builder.append(p.getNome()).append("=").append( valores[i] );
			i++;
		}


		
		 return builder.toString();
	}	
	
	@Override
	public void validar() throws ValidacaoCadastroException {
	} 
}
