/*
 * Maps one row of a table with ten fixed columns onto an entity object that can start out lazy,
 * holding only its id until another field is read or written. The propriedades array, the IDX
 * constants, the column order read in ormQueryCreate and the array built by ormGetValores all
 * share one column order, so a column must be added or moved in all four together. When the entity
 * class has custom fields, they follow the fixed columns in both reading and writing. The
 * ca50empresa column is exposed as an Aa65 reference rather than a raw id, and equality rests on
 * that company id plus ca50codigo.
 */
package sam.vo.sac.base;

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
import sam.vo.cadastro.Aa65;
import sam.vo.cas.base.Aa65Base;
import sam.vo.sac.Ca50;

public abstract class Ca50Base extends EntidadeMultitec {

	/**
	 * Column names and JDBC types in persistence order; each position must equal the matching IDX
	 * constant below.
	 */
	PropriedadeVO[] propriedades = new PropriedadeVO[]{ new PropriedadeVO("ca50id", Types.BIGINT),
															new PropriedadeVO("ca50versao", Types.INTEGER),
															new PropriedadeVO("ca50empresa", Types.BIGINT),
															new PropriedadeVO("ca50codigo", Types.VARCHAR),
															new PropriedadeVO("ca50descr", Types.VARCHAR),
															new PropriedadeVO("ca50dtini", Types.DATE),
															new PropriedadeVO("ca50dtfim", Types.DATE),
															new PropriedadeVO("ca50di", Types.DATE),
															new PropriedadeVO("ca50du", Types.VARCHAR),
															new PropriedadeVO("ca50nv", Types.INTEGER)
															};

	/* As constantes abaixo devem seguir a ordem do array de atributos na entidade */
	static final int IDX_ca50id = 0;
	static final int IDX_ca50versao = 1;
	static final int IDX_ca50empresa = 2;
	static final int IDX_ca50codigo = 3;
	static final int IDX_ca50descr = 4;
	static final int IDX_ca50dtini = 5;
	static final int IDX_ca50dtfim = 6;
	static final int IDX_ca50di = 7;
	static final int IDX_ca50du = 8;
	static final int IDX_ca50nv = 9;

	/**
	 * Relationship list built on first use by any of the three relationship lookups and then
	 * reused by this instance.
	 */
	private List<Relacionamento> joins;

	protected Long ca50id; 

	//Setar no construtor com valor 1
	protected Integer ca50versao; 
	
	/**
	 * Backs column ca50empresa; holds the company entity, and only its id is stored.
	 */
	protected Aa65 aa65; 
	
	protected String ca50codigo; 
	
	protected String ca50descr; 
	
	protected Date ca50dtini; 
	
	protected Date ca50dtfim; 
	
	protected Date ca50di; 
	
	protected String ca50du; 
	
	protected Integer ca50nv; 

	/**
	 * When LAZY is true only the id is set here; the other fields stay empty until loadLazy fills
	 * them on first access through a getter or setter.
	 */
	public Ca50Base(Long ca50id, boolean LAZY) {
		super(LAZY);

		this.ca50id = ca50id;

		ca50versao = 1;	//valor default;
	}

	/**
	 * Reads the id without triggering a lazy load, so it works on an unloaded reference without
	 * touching the database.
	 */
	public Long getCa50id(){
		return ca50id;
	}

	/**
	 * Unlike the other setters, this neither loads the lazy record nor reports a change.
	 */
	public void setCa50id(Long value){
		this.ca50id = value;
	}

	public Integer getCa50versao(){
		if( isLazy() )
			loadLazy();

		return ca50versao;
	}

	public void setCa50versao(Integer value){
		if( isLazy() )
			loadLazy();

		// Changes are reported only for records that already have an id and only when the value
		// really differs. The number passed is the property position plus one, so 2 here matches
		// IDX_ca50versao 1, and the other setters follow the same rule up to 10 for ca50nv.
		if( getValorId()!= null && !isEquals(ca50versao,value) )
			informeAlteracao( 2 );

		ca50versao = value;
	}

	public Aa65 getAa65(){
		if( isLazy() )
			loadLazy();

		return aa65;
	}

	/**
	 * Accepts any Aa65Base but casts to Aa65, so passing another subtype fails with
	 * ClassCastException.
	 */
	public void setAa65(Aa65Base value){
		if( isLazy() )
			loadLazy();

		if( getValorId()!= null &&!isEquals(aa65,value) )
			informeAlteracao( 3 );

		aa65	= (Aa65)value;
	}

	public String getCa50codigo(){
		if( isLazy() )
			loadLazy();

		return ca50codigo;
	}

	public void setCa50codigo(String value){
		if( isLazy() )
			loadLazy();

		if( getValorId() != null && !isEquals(ca50codigo,value) )
			informeAlteracao( 4 );

		ca50codigo = value;
	}

	public String getCa50descr(){
		if( isLazy() )
			loadLazy();

		return ca50descr;
	}

	public void setCa50descr(String value){
		if( isLazy() )
			loadLazy();

		if( getValorId()!= null && !isEquals(ca50descr,value) )
			informeAlteracao( 5 );

		ca50descr = value;
	}

	public Date getCa50dtini(){
		if( isLazy() )
			loadLazy();

		return ca50dtini;
	}

	public void setCa50dtini(Date value){
		if( isLazy() )
			loadLazy();

		if( getValorId()!= null && !isEquals(ca50dtini,value) )
			informeAlteracao( 6 );

		ca50dtini = value;
	}

	public Date getCa50dtfim(){
		if( isLazy() )
			loadLazy();

		return ca50dtfim;
	}

	public void setCa50dtfim(Date value){
		if( isLazy() )
			loadLazy();

		if( getValorId()!= null && !isEquals(ca50dtfim,value) )
			informeAlteracao( 7 );

		ca50dtfim = value;
	}

	public Date getCa50di(){
		if( isLazy() )
			loadLazy();

		return ca50di;
	}

	public void setCa50di(Date value){
		if( isLazy() )
			loadLazy();

		if( getValorId()!= null && !isEquals(ca50di,value) )
			informeAlteracao( 8 );

		ca50di = value;
	}

	public String getCa50du(){
		if( isLazy() )
			loadLazy();

		return ca50du;
	}

	public void setCa50du(String value){
		if( isLazy() )
			loadLazy();

		if( getValorId()!= null && !isEquals(ca50du,value) )
			informeAlteracao( 9 );

		ca50du = value;
	}

	public Integer getCa50nv(){
		if( isLazy() )
			loadLazy();

		return ca50nv;
	}

	public void setCa50nv(Integer value){
		if( isLazy() )
			loadLazy();

		if( getValorId()!= null && !isEquals(ca50nv,value) )
			informeAlteracao( 10 );

		ca50nv = value;
	}

	/**
	 * Fills the fields from consecutive result set columns starting at i, in propriedades order.
	 * With i = 1, the id comes from column 1, ca50nv from column 10, and custom fields begin at
	 * column 11.
	 */
	@Override
	public void ormQueryCreate(IResultSetControl rs, int i) throws Exception {
		ca50id = rs.getLong(i++);
		ca50versao = rs.getInteger(i++);
		// Only the company id comes from the row; the Aa65 object is built from that id alone.
		aa65 = new Aa65(rs.getLong(i++),true);
		ca50codigo = rs.getString(i++);
		ca50descr = rs.getString(i++);
		ca50dtini = rs.getDate(i++);
		ca50dtfim = rs.getDate(i++);
		ca50di = rs.getDate(i++);
		ca50du = rs.getString(i++);
		ca50nv = rs.getInteger(i++);

		//leitura dos campos CUSTOM
		PropriedadeCustom[] campos = super.getCustomFields(this.getClass());
		// The column index keeps advancing from where the fixed columns stopped, so custom values
		// must come in the order getCustomFields returns them.
		if(campos != null){
			for(int index=0; index < campos.length; index++){
				setCustomFieldValue(campos[index].getNome(),rs.getObject(i++,MultiSQLType.NO_TYPED), false); //não seta flag de modificado pq veio do banco!
			}
		}
	}

	/**
	 * Fetches the full record by class and id, copies it into this instance and clears the lazy
	 * flag. Any failure, including the not-found exception thrown inside the try, is caught and
	 * rethrown with the generic message. The flag then stays set, so the next access tries again.
	 */
	private void loadLazy(){
		try{
			EntidadeMultitec obj = new EntidadeMultitecDAO().getInstancia( this.getClass(), getValorId() );
			if( obj == null )
				throw new MultitecRuntimeException("Registro Lazy não localizado no Banco de Dados. Classe "+getClass().getSimpleName()+" Id: "+getValorId()+"");

			this.ormDuplicarLazy( obj );

			isLazy = false;
		}
		catch(Exception e){
			throw new MultitecRuntimeException("Erro ao carregar registro Lazy.", e);
		}
	}

	/**
	 * Copies every field from a loaded instance of the same entity, sharing its company object;
	 * the cast means the argument must be a Ca50.
	 */
	@Override
	public void ormDuplicarLazy(EntidadeMultitec lazy){
		Ca50 obj	= (Ca50)lazy;
		ca50id = obj.ca50id;
		ca50versao = obj.ca50versao;
		aa65 = obj.aa65;
		ca50codigo = obj.ca50codigo;
		ca50descr = obj.ca50descr;
		ca50dtini = obj.ca50dtini;
		ca50dtfim = obj.ca50dtfim;
		ca50di = obj.ca50di;
		ca50du = obj.ca50du;
		ca50nv = obj.ca50nv;

		//leitura dos campos CUSTOM
		PropriedadeCustom[] campos = super.getCustomFields(this.getClass());
		if(campos != null){
			for(int index=0; index < campos.length; index++){
				setCustomFieldValue(campos[index].getNome(),obj.getCustomFieldValue(campos[index].getNome()),false);	//não seta flag de modificado pq veio do banco!
			}
		}
	}

	/**
	 * Builds the values to persist in propriedades order. The array length comes from
	 * ormGetPropriedades, which includes custom fields when there are any, so those start right
	 * after the ten fixed values; with two custom fields they fill positions 10 and 11.
	 */
	@Override
	public Object[] ormGetValores(){
		Object valores[] = new Object[ormGetPropriedades().length];
		valores[IDX_ca50id] = getCa50id();
		valores[IDX_ca50versao] = getCa50versao();
		// Stores only the company id, or null when no company is set.
		valores[IDX_ca50empresa] = getAa65()==null?null:getAa65().getValorId();
		valores[IDX_ca50codigo] = getCa50codigo();
		valores[IDX_ca50descr] = getCa50descr();
		// Each java.util.Date becomes a java.sql.Date built from the same millisecond time; null
		// stays null.
		valores[IDX_ca50dtini] = getCa50dtini()==null?null:new java.sql.Date(getCa50dtini().getTime());
		valores[IDX_ca50dtfim] = getCa50dtfim()==null?null:new java.sql.Date(getCa50dtfim().getTime());
		valores[IDX_ca50di] = getCa50di()==null?null:new java.sql.Date(getCa50di().getTime());
		valores[IDX_ca50du] = getCa50du();
		valores[IDX_ca50nv] = getCa50nv();

		//valores dos campos CUSTOM
		PropriedadeCustom[] campos = super.getCustomFields(this.getClass());
		if(campos != null){
			for(int index=0; index < campos.length; index++){
				valores[10+index] = getCustomFieldValue( campos[index].getNome());
			}
		}
		return valores;
	}

	@Override
	public String getCampoId(){
		return "ca50id";
	}

	@Override
	public Long getValorId(){
		return ca50id;
	}

	@Override
	public void ormSetValorId(Long valor){
		ca50id = valor;
	}

	@Override
	public String ormGetCampoVersao(){
		return "ca50versao";
	}

	/**
	 * Goes through the setter, so a version change on a record with an id is reported like any
	 * other edit.
	 */
	@Override
	public void ormSetValorVersao(int valor){
		setCa50versao(valor);
	}

	/**
	 * Auto-unboxing means a null version here raises NullPointerException.
	 */
	@Override
	public int ormGetValorVersao(){
		return ca50versao;
	}

	/**
	 * Returns the fixed array as is when there are no custom fields; otherwise returns the
	 * combined array built by criaPropriedadesAgrupadas.
	 */
	@Override
	public PropriedadeVO[] ormGetPropriedades(){
		if(super.getCustomFields(this.getClass())!=null)
			return criaPropriedadesAgrupadas(propriedades);
		return propriedades;
	}

	@Override
	public String ormGetSequenceName(){
		return "ca_sequence";
	}

	/**
	 * The id is the first property, so the offset is zero and element is returned unchanged.
	 */
	@Override
	public int ormGetIndexId(int element){
		return 0+element;
	}

	/**
	 * Declares the single relationship: column ca50empresa joins aa65id of Aa65, and setAa65 is
	 * found by reflection to assign the joined object. getClass().getMethod also finds this
	 * inherited public setter when called on a subclass. Any reflection failure becomes a
	 * RuntimeException, and the returned list cannot be modified.
	 */
	private List<Relacionamento> criaRelacionamentos() {
		List<Relacionamento> relacionamentos = new ArrayList<Relacionamento>(1);
		try{
			Relacionamento relacionamento = new Relacionamento();

			relacionamento = new Relacionamento();	relacionamento.setJoinName("aa65"); relacionamento.setEntidadeDoParametro(new Aa65()); relacionamento.setColunaObjeto("ca50empresa"); relacionamento.setColunaParametro("aa65id"); relacionamento.setMetodo(getClass().getMethod("setAa65", new Class[]{Aa65Base.class})); relacionamentos.add(relacionamento);

			return Collections.unmodifiableList(relacionamentos);
		}catch(Exception ex){
			throw new RuntimeException("Erro ao carregar lista de relacionamentos",ex);
		}
	}

	@Override
	public List<Relacionamento> ormGetAllRelacionamentos() {
		if( joins == null )
			joins = criaRelacionamentos();
		return joins;
	}

	/**
	 * No cascade record collections are provided; the result is null rather than an empty list.
	 */
	@Override
	public List<Collection> ormGetRegistrosCascade() {return null;}

	/**
	 * Matches the join name ignoring case, so "AA65" finds the aa65 relationship; any other name
	 * returns null.
	 */
	@Override
	public Relacionamento ormGetRelacionamentoByName(String nomeRelacionamento) throws Exception {
		if( joins == null )
			joins = criaRelacionamentos();
		
		for(Relacionamento r: joins){
			if(r.getJoinName().equalsIgnoreCase(nomeRelacionamento)){
				return r;
			}
		}
		return null;
	}

	@Override
	public List<Relacionamento> ormGetRelacionamentosCascade() {
		if( joins == null )
			joins = criaRelacionamentos();

		// A new list on each call, holding only the joins flagged as cascade.
		List<Relacionamento> cascade = new ArrayList<Relacionamento>();

		for(Relacionamento r: joins){
			if(r.isCascadeJoin()){
				cascade.add(r);
			}
		}
		return cascade;
	}

	/**
	 * Two records are equal when they have the same class, the same company id and the same
	 * ca50codigo; ca50id and the other columns are not compared. Both sides are loaded first: this
	 * one directly, the other through its getters. A null company or code matches only another
	 * null.
	 */
	@Override
	public boolean equals(Object obj) { 
		if( isLazy() )
			loadLazy();

		if (this == obj) return true; 
		if ( null == obj) return false; 
		if ( getClass() != obj.getClass() ) return false; 
		final Ca50 other = (Ca50) obj; 

		if(aa65 == null){
			if(other.getAa65() != null)
				return false;
		}
		else if(other.getAa65() == null)
			return false;
		else if(aa65.getValorId() == null){
			if(other.getAa65().getValorId() != null)
				return false;
		}
		else if(!aa65.getValorId().equals(other.getAa65().getValorId()))
			return false;	

		if(ca50codigo == null){
			if(other.getCa50codigo() != null)
				return false;
		}
		else if(!ca50codigo.equals(other.getCa50codigo()))
			return false;	

		return true; 
	}

	@Override
	public int hashCode() { 
		if( isLazy() )
			loadLazy();

		// Hashes the company id text followed by the code, the same two fields equals uses, so
		// equal objects hash alike; company 7 with code "A1" hashes the string "7A1".
		StringBuffer b = new StringBuffer(""); 
		b.append(aa65 != null && aa65.getValorId() != null ? aa65.getValorId() : "");
		b.append(ca50codigo == null ? "" : ca50codigo);
		return b.toString().hashCode(); 
	} 

	@Override
	public String toString(){
		if( isLazy() )
			loadLazy();

		int index = 0; 
		StringBuilder sb = new StringBuilder(); 

		// ormGetValores may include custom fields, but the loop runs over propriedades only, so
		// the output lists just the ten fixed columns, such as "ca50id=5;ca50versao=1;...".
		Object[] valores = ormGetValores(); 

		for(PropriedadeVO vo: propriedades){ 
			if(index != 0) 
				sb.append(";"); 

			sb.append(vo.getNome()).append("=").append(valores[index]); 

			index++; 
		} 
		return sb.toString(); 
	}

	/**
	 * No validation rules are applied at this level.
	 */
	@Override
	public void validar() throws ValidacaoCadastroException{
	}
	
}
