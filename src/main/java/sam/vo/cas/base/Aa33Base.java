/*
 * Maps one row of table aa33 to an object with ten fixed columns, plus optional custom columns
 * placed after them. ormQueryCreate fills the fields from a result set in the order of
 * propriedades, and ormGetValores turns them back into an array in that same order, indexed by the
 * NO_ constants. An instance built with autoLazy holds only its id until a getter, setter, equals,
 * hashCode or toString calls loadLazy. loadLazy fetches the row through EntidadeMultitecDAO and
 * copies it in with ormDuplicarLazy. Setters report changes by position once the record has an id,
 * and the aa30 link is described to the framework through a Relacionamento list built on demand.
 */
package sam.vo.cas.base;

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
import sam.vo.cadastro.Aa30;
import sam.vo.cadastro.Aa33;

/**
 * Entidade base da tabela aa33, que guarda entradas de menu de um usuário
 */
public abstract class Aa33Base extends EntidadeMultitec{        

	/**
	 * The column order here is shared by ormQueryCreate, ormGetValores, the NO_ constants and the
	 * positions passed to informeAlteracao, so inserting or reordering an entry means updating all
	 * of them; custom fields always come after the last entry here.
	 */
	PropriedadeVO[] propriedades = new PropriedadeVO[]{                               
			new PropriedadeVO("aa33id",Types.BIGINT),
			new PropriedadeVO("aa33versao",Types.INTEGER),
			new PropriedadeVO("aa33user",Types.BIGINT),
			new PropriedadeVO("aa33menu1",Types.INTEGER),
			new PropriedadeVO("aa33menu2",Types.INTEGER),
			new PropriedadeVO("aa33menu3",Types.INTEGER),
			new PropriedadeVO("aa33descr",Types.VARCHAR),
			new PropriedadeVO("aa33tarefa",Types.VARCHAR),
			new PropriedadeVO("aa33exe",Types.VARCHAR),
			new PropriedadeVO("aa33idrelcustom",Types.BIGINT),
			};

	/**
	 * Relationship list, built on first use by criaRelacionamentos and then kept for the life of
	 * this instance.
	 */
	private List<Relacionamento> joins;


	protected Long aa33id;
	protected Integer aa33versao;
	/**
	 * Referenced user row held as an object; its id is stored in column aa33user, and after a
	 * query it is an Aa30 created from only that id.
	 */
	protected Aa30 aa30;
	protected Integer aa33menu1;
	protected Integer aa33menu2;
	protected Integer aa33menu3;
	protected String aa33descr;
	protected String aa33tarefa;
	protected String aa33exe;
	protected Long aa33idrelcustom;


	/**
	 * Every instance starts at version 1; with autoLazy the other fields stay empty until the
	 * first lazy load replaces them, version included.
	 */
	public Aa33Base( Long aa33id, boolean autoLazy){
		super(autoLazy);
		this.aa33id = aa33id;
		this.aa33versao = 1;
	}
	


	/**
	 * Does not trigger a lazy load, because the id is the key loadLazy needs to find the row.
	 */
	public Long getAa33id () {
		return this.aa33id;
	}

	public void setAa33id( Long aa33id ) {
		this.aa33id = aa33id;
	}

	public Integer getAa33versao () {
		if ( isLazy() ) loadLazy(); 
		return this.aa33versao;
	}

	/**
	 * Loading first matters: loadLazy copies every field from the database, so a value set before
	 * loading would be overwritten by the next lazy access. The change is reported only for
	 * records that already have an id, and the number passed is the column's position in
	 * propriedades plus one, here 1 + 1 = 2; every setter below follows the same rule, up to 10
	 * for aa33idrelcustom.
	 */
	public void setAa33versao( Integer aa33versao ){
		if( isLazy() ) loadLazy(); 
		if ( getValorId() != null && !isEquals(this.aa33versao ,aa33versao)  )
			informeAlteracao(2);
		this.aa33versao = aa33versao;
	}

	public Aa30 getAa30 () {
		if ( isLazy() ) loadLazy(); 
		return this.aa30;
	}

	/**
	 * Takes Aa30Base because criaRelacionamentos looks this method up by reflection with that
	 * exact parameter type; the argument is then cast to Aa30, so any other Aa30Base subclass
	 * fails here.
	 */
	public void setAa30( Aa30Base aa30 ){
		if( isLazy() ) loadLazy(); 
		if ( getValorId() != null && !isEquals(this.aa30 , aa30)  )
			informeAlteracao(3);
		this.aa30 = (Aa30) aa30;
	}

	public Integer getAa33menu1 () {
		if ( isLazy() ) loadLazy(); 
		return this.aa33menu1;
	}

	public void setAa33menu1( Integer aa33menu1 ){
		if( isLazy() ) loadLazy(); 
		if ( getValorId() != null && !isEquals(this.aa33menu1 ,aa33menu1)  )
			informeAlteracao(4);
		this.aa33menu1 = aa33menu1;
	}

	public Integer getAa33menu2 () {
		if ( isLazy() ) loadLazy(); 
		return this.aa33menu2;
	}

	public void setAa33menu2( Integer aa33menu2 ){
		if( isLazy() ) loadLazy(); 
		if ( getValorId() != null && !isEquals(this.aa33menu2 ,aa33menu2)  )
			informeAlteracao(5);
		this.aa33menu2 = aa33menu2;
	}

	public Integer getAa33menu3 () {
		if ( isLazy() ) loadLazy(); 
		return this.aa33menu3;
	}

	public void setAa33menu3( Integer aa33menu3 ){
		if( isLazy() ) loadLazy(); 
		if ( getValorId() != null && !isEquals(this.aa33menu3 ,aa33menu3)  )
			informeAlteracao(6);
		this.aa33menu3 = aa33menu3;
	}

	public String getAa33descr () {
		if ( isLazy() ) loadLazy(); 
		return this.aa33descr;
	}

	public void setAa33descr( String aa33descr ){
		if( isLazy() ) loadLazy(); 
		if ( getValorId() != null && !isEquals(this.aa33descr ,aa33descr)  )
			informeAlteracao(7);
		this.aa33descr = aa33descr;
	}

	public String getAa33tarefa () {
		if ( isLazy() ) loadLazy(); 
		return this.aa33tarefa;
	}

	public void setAa33tarefa( String aa33tarefa ){
		if( isLazy() ) loadLazy(); 
		if ( getValorId() != null && !isEquals(this.aa33tarefa ,aa33tarefa)  )
			informeAlteracao(8);
		this.aa33tarefa = aa33tarefa;
	}

	public String getAa33exe () {
		if ( isLazy() ) loadLazy(); 
		return this.aa33exe;
	}

	public void setAa33exe( String aa33exe ){
		if( isLazy() ) loadLazy(); 
		if ( getValorId() != null && !isEquals(this.aa33exe ,aa33exe)  )
			informeAlteracao(9);
		this.aa33exe = aa33exe;
	}

	public Long getAa33idrelcustom () {
		if ( isLazy() ) loadLazy(); 
		return this.aa33idrelcustom;
	}

	public void setAa33idrelcustom( Long aa33idrelcustom ){
		if( isLazy() ) loadLazy(); 
		if ( getValorId() != null && !isEquals(this.aa33idrelcustom ,aa33idrelcustom)  )
			informeAlteracao(10);
		this.aa33idrelcustom = aa33idrelcustom;
	}


	/**
	 * Returns the shared fixed array when the class has no custom fields, otherwise a grouped
	 * array whose length ormGetValores uses to leave room for the custom values.
	 */
	@Override
	public PropriedadeVO[] ormGetPropriedades() {
		if( super.getCustomFields(this.getClass()) != null )
			return criaPropriedadesAgrupadas( this.propriedades );
		return this.propriedades; 
	}


	//=============== Métodos para a classe VO ===================================

	@Override
	public void ormQueryCreate (IResultSetControl rs, int fieldIndex) throws Exception	{   


		// Reads the ten fixed columns starting at fieldIndex, so the caller's select list must
		// follow propriedades order; with fieldIndex 5, aa33id comes from column 5 and
		// aa33idrelcustom from column 14.
		this.aa33id = rs.getLong (0 + fieldIndex);
		this.aa33versao = rs.getInteger (1 + fieldIndex);
		// Only the user's key is read from this row; the Aa30 is created from that key with the
		// flag true.
		this.aa30 = new Aa30 (rs.getLong (2 + fieldIndex),true);
		this.aa33menu1 = rs.getInteger (3 + fieldIndex);
		this.aa33menu2 = rs.getInteger (4 + fieldIndex);
		this.aa33menu3 = rs.getInteger (5 + fieldIndex);
		this.aa33descr = rs.getString (6 + fieldIndex);
		this.aa33tarefa = rs.getString (7 + fieldIndex);
		this.aa33exe = rs.getString (8 + fieldIndex);
		this.aa33idrelcustom = rs.getLong (9 + fieldIndex);



		PropriedadeCustom [] custs = super.getCustomFields(this.getClass());
		if(custs!=null )
		{

			for(int i=0; i < custs.length; i++ )
			{
				// Custom columns start right after the ten fixed ones: with fieldIndex 5, the
				// first custom value is read from column 15 and the second from 16.
				this.setCustomFieldValue(custs[i].getNome(), rs.getObject(fieldIndex + 10 +i, MultiSQLType.NO_TYPED), false);
			}

		}
	}

	@Override
	public void validar() throws ValidacaoCadastroException {
	}


	@Override
	public void ormDuplicarLazy(EntidadeMultitec loaded){

		// Copies references, so this instance and loaded share the same Aa30 object afterwards;
		// the cast requires loaded to be an Aa33.
		Aa33 tmp = (Aa33) loaded;

		this.aa33id = tmp.aa33id;
		this.aa33versao = tmp.aa33versao;
		this.aa30 = tmp.aa30;
		this.aa33menu1 = tmp.aa33menu1;
		this.aa33menu2 = tmp.aa33menu2;
		this.aa33menu3 = tmp.aa33menu3;
		this.aa33descr = tmp.aa33descr;
		this.aa33tarefa = tmp.aa33tarefa;
		this.aa33exe = tmp.aa33exe;
		this.aa33idrelcustom = tmp.aa33idrelcustom;


		PropriedadeCustom [] custs = super.getCustomFields(this.getClass());
		if(custs!=null )
		{

			for(int i=0; i < custs.length; i++ )
				this.setCustomFieldValue(custs[i].getNome(), tmp.getCustomFieldValue(custs[i].getNome()), false);

		}
	}


	@Override 
	public Object[] ormGetValores(){

		// Values are read through the getters, so a lazy instance is loaded before anything is
		// collected.
		Object[] valores = new Object[ this.ormGetPropriedades().length];

		valores[NO_aa33id] = this.getAa33id ();
		valores[NO_aa33versao] = this.getAa33versao ();
		// Stores the user's id, or null when no user is set.
		valores[NO_aa33user] = this.getAa30 ()==null?null:this.getAa30 ().getValorId ();
		valores[NO_aa33menu1] = this.getAa33menu1 ();
		valores[NO_aa33menu2] = this.getAa33menu2 ();
		valores[NO_aa33menu3] = this.getAa33menu3 ();
		valores[NO_aa33descr] = this.getAa33descr ();
		valores[NO_aa33tarefa] = this.getAa33tarefa ();
		valores[NO_aa33exe] = this.getAa33exe ();
		valores[NO_aa33idrelcustom] = this.getAa33idrelcustom ();


		PropriedadeCustom [] custs = super.getCustomFields(this.getClass());

		if(custs!=null)
		{
			// Custom values go after the fixed ones: with ten fixed columns, custom field 0 lands
			// at index 10.
			for(int i=0;i<custs.length ;i++)
				valores[i+this.propriedades.length] = this.getCustomFieldValue(custs[i].getNome());
		}


		return valores;
	}

	@Override
	public String getCampoId() {
		return "aa33id";
	}

	@Override
	public Long getValorId() {
		return this.aa33id;
	}

	@Override
	public void ormSetValorId(Long valor) {
		this.aa33id = valor;
	}


	@Override
	public String ormGetCampoVersao() {
		return "aa33versao";
	}

	@Override
	public void ormSetValorVersao(int versao) {
		// Goes through the setter, so a version change on a record with an id is reported as
		// position 2 like any other edit.
		this.setAa33versao( versao);
	}

	@Override
	public int ormGetValorVersao() {
		return this.aa33versao;
	}

	@Override
	public String ormGetSequenceName() {
		return "aa_sequence";
	}

	@Override
	public int ormGetIndexId(int fieldIndex) {
		// The id is the first column read by ormQueryCreate, so its index equals the starting
		// fieldIndex.
		return 0 +fieldIndex;
	}


	//=============== Métodos para o relacionamento VO ===================================

	private static final int NO_aa33id = 0;
	private static final int NO_aa33versao = 1;
	private static final int NO_aa33user = 2;
	private static final int NO_aa33menu1 = 3;
	private static final int NO_aa33menu2 = 4;
	private static final int NO_aa33menu3 = 5;
	private static final int NO_aa33descr = 6;
	private static final int NO_aa33tarefa = 7;
	private static final int NO_aa33exe = 8;
	private static final int NO_aa33idrelcustom = 9;


	/**
	 * Describes the single join: column aa33user of this table matches aa30id of Aa30, and the
	 * result is filled through setAa30. Any failure, such as the reflective lookup not finding
	 * that method, is wrapped in a RuntimeException; on success the list is returned unmodifiable.
	 */
	private List<Relacionamento> criaRelacionamentos(){
		List<Relacionamento> relacionamentos = new ArrayList<Relacionamento>(1);
		Relacionamento temp = new Relacionamento();
		try{
			temp = new Relacionamento();
			temp.setJoinName("aa30");
			temp.setEntidadeDoParametro( new Aa30() );
			temp.setColunaObjeto("aa33user");
			temp.setColunaParametro("aa30id");
			temp.setMetodo(this.getClass().getMethod("setAa30", Aa30Base.class));
			relacionamentos.add( temp );
			return Collections.unmodifiableList(relacionamentos);
		}catch(Exception e){
			throw new RuntimeException("Erro ao carregar lista de relacionamentos",e);
		}
	}

	@Override
	public List<Relacionamento> ormGetAllRelacionamentos() {
		if( this.joins ==null)
			joins = criaRelacionamentos();
		return joins;
	}

	@Override
	public List<Collection> ormGetRegistrosCascade() {
		return null;
	}

	/**
	 * Join names are matched ignoring case, so "AA30" finds the aa30 join; null comes back when
	 * nothing matches.
	 */
	@Override
	public Relacionamento ormGetRelacionamentoByName(String name) throws Exception {
		if( this.joins ==null)
			joins = criaRelacionamentos();
		for(Relacionamento r : joins)
			if( r.getJoinName().equalsIgnoreCase(name) )
				return r;
		return null;
	}

	@Override
	public List<Relacionamento> ormGetRelacionamentosCascade() {
		if( this.joins ==null)
			joins = criaRelacionamentos();
		// Returns a new list on each call, holding only the joins flagged as cascade.
		List<Relacionamento> cascades = new ArrayList<Relacionamento>();
		for(Relacionamento r : joins)
			if( r.isCascadeJoin() )
				cascades.add(r );

		return cascades;
	}



	//=============== Métodos para implementao do VO ===================================


	/**
	 *	MÉTODOS PARA IMPLEMENTAR A CAMADA VO
	 */
	@Override
	public boolean equals(Object obj)
	{
		// Equality goes by content, not by aa33id: two rows are equal when they have the same user
		// id and the same three menu positions, whatever their ids, descriptions or tasks. This
		// instance is loaded here, while the other is loaded through its getters.
		if( super.isLazy() )
			this.loadLazy();
		if(this == obj)
			return true;
		if(null == obj )
			return false;
		if(getClass() != obj.getClass() )
			return false;
		Aa33 tmp = (Aa33)obj;


		// Users are compared only by id, and two users that both lack an id count as equal.
		if( this.aa30 ==null )
		{
			if( tmp.getAa30 ()!=null)
				return false;
		}else if( tmp.getAa30 ()==null )
			return false;
		else if( this.aa30 .getValorId () ==null ){
			if( tmp.getAa30 ().getValorId ()!=null)
				return false;
		}
		else if( !this.aa30 .getValorId ().equals(tmp.getAa30 ().getValorId ()))
			return false;
		if(this.aa33menu1 ==null)
		{
			if(tmp.getAa33menu1 ()!=null)
				return false;
		}
		else if(!this.aa33menu1 .equals(tmp.getAa33menu1 ()))
			return false;
		if(this.aa33menu2 ==null)
		{
			if(tmp.getAa33menu2 ()!=null)
				return false;
		}
		else if(!this.aa33menu2 .equals(tmp.getAa33menu2 ()))
			return false;
		if(this.aa33menu3 ==null)
		{
			if(tmp.getAa33menu3 ()!=null)
				return false;
		}
		else if(!this.aa33menu3 .equals(tmp.getAa33menu3 ()))
			return false;


		return true;
	}

	@Override
	public String toString()
	{
		if( super.isLazy() )
			this.loadLazy();

		int idx = 0;
		StringBuilder str = new StringBuilder();
		Object[] values = this.ormGetValores();
		// Prints only the fixed columns; custom values in the array are skipped because the loop
		// runs over propriedades alone.
		for(PropriedadeVO prop : propriedades ) {
			if( idx != 0 )
				str.append(";");
			str.append(prop.getNome()).append("=").append(values[idx]);
			idx++;
		}

		return str.toString();
	}

	@Override
	public int hashCode() {
		if( super.isLazy() )
			this.loadLazy();

		// Uses the same four fields as equals, so equal objects hash alike. Values are joined
		// without separators: user 7 with menus 1 and 2 and no third gives "712", the same string
		// as user 71 with menu 2 and nothing else.
		StringBuffer tmp = new StringBuffer("");
		tmp.append( this.aa30 == null || this.aa30 .getValorId () == null?"":this.aa30 .getValorId ());
		tmp.append( this.aa33menu1 == null?"":this.aa33menu1 );
		tmp.append( this.aa33menu2 == null?"":this.aa33menu2 );
		tmp.append( this.aa33menu3 == null?"":this.aa33menu3 );
		return tmp.toString().hashCode();
	}



	/**
	 * Fetches a fresh instance of this class by id and copies it in. A missing row throws inside
	 * the try, so it reaches the caller wrapped inside the generic load error, like any other
	 * failure.
	 */
	private void loadLazy(){
		try{
			EntidadeMultitecDAO dao = new EntidadeMultitecDAO();
			EntidadeMultitec toQuery = dao.getInstancia(this.getClass(), this.getValorId());
			if(toQuery == null )
				throw new MultitecRuntimeException("Registro Lazy não localizado no Banco de Dados. Classe "+
			this.getClass().getSimpleName()+" Id: "+this.getValorId()+"");

			this.ormDuplicarLazy(toQuery);
			// Cleared only after the copy succeeds, so a failed load leaves the instance lazy and
			// the next access tries again.
			super.isLazy = false;	

		}catch (Exception e) {
			throw new MultitecRuntimeException("Erro ao carregar registro Lazy.",e);
		}
	}

}
