/*
 * Maps one row of table aa34, which links a user (aa30, column aa34user) to a company (aa65,
 * column aa34empresa), to an object with four fixed columns plus optional custom ones after them.
 * Reading from a result set, writing back as a value array and lazy loading all follow the column
 * order given by propriedades and the NO_ constants. Until loaded, an autoLazy instance holds only
 * its id. Accessors other than the id getter call loadLazy first, which fetches the row through
 * EntidadeMultitecDAO and copies it over with ormDuplicarLazy.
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
import sam.vo.cadastro.Aa34;
import sam.vo.cadastro.Aa65;

/**
 * Entidade que representa a Tabela de Relacionamento Usuário X Empresa
 */
public abstract class Aa34Base extends EntidadeMultitec{        

	/**
	 * This order fixes the column positions used by ormQueryCreate, ormGetValores and the NO_
	 * constants; custom fields follow from index 4.
	 */
	PropriedadeVO[] propriedades = new PropriedadeVO[]{                               
			new PropriedadeVO("aa34id",Types.BIGINT),
			new PropriedadeVO("aa34versao",Types.INTEGER),
			new PropriedadeVO("aa34user",Types.BIGINT),
			new PropriedadeVO("aa34empresa",Types.BIGINT),
			};

	/**
	 * Built on first use and then reused by all three relationship methods.
	 */
	private List<Relacionamento> joins;


	protected Long aa34id;
	protected Integer aa34versao;
	/**
	 * User side of the link, stored as its id in aa34user.
	 */
	protected Aa30 aa30;
	/**
	 * Company side of the link, stored as its id in aa34empresa.
	 */
	protected Aa65 aa65;


	public Aa34Base( Long aa34id, boolean autoLazy){
		super(autoLazy);
		this.aa34id = aa34id;
		this.aa34versao = 1;
	}
	


	public Long getAa34id () {
		return this.aa34id;
	}

	public void setAa34id( Long aa34id ) {
		this.aa34id = aa34id;
	}

	public Integer getAa34versao () {
		if ( isLazy() ) loadLazy(); 
		return this.aa34versao;
	}

	/**
	 * Loads before assigning, since a later lazy load would copy the stored value over this one.
	 * Changes are reported only once an id exists, by position in propriedades plus one: 2 for the
	 * version, 3 for the user, 4 for the company.
	 */
	public void setAa34versao( Integer aa34versao ){
		if( isLazy() ) loadLazy(); 
		if ( getValorId() != null && !isEquals(this.aa34versao ,aa34versao)  )
			informeAlteracao(2);
		this.aa34versao = aa34versao;
	}

	public Aa30 getAa30 () {
		if ( isLazy() ) loadLazy(); 
		return this.aa30;
	}

	public void setAa30( Aa30Base aa30 ){
		if( isLazy() ) loadLazy(); 
		if ( getValorId() != null && !isEquals(this.aa30 , aa30)  )
			informeAlteracao(3);
		this.aa30 = (Aa30) aa30;
	}

	public Aa65 getAa65 () {
		if ( isLazy() ) loadLazy(); 
		return this.aa65;
	}

	/**
	 * The Aa65Base parameter type must stay as is, because criaRelacionamentos finds this method
	 * by reflection with that type.
	 */
	public void setAa65( Aa65Base aa65 ){
		if( isLazy() ) loadLazy(); 
		if ( getValorId() != null && !isEquals(this.aa65 , aa65)  )
			informeAlteracao(4);
		this.aa65 = (Aa65) aa65;
	}


	@Override
	public PropriedadeVO[] ormGetPropriedades() {
		if( super.getCustomFields(this.getClass()) != null )
			return criaPropriedadesAgrupadas( this.propriedades );
		return this.propriedades; 
	}


	//=============== Métodos para a classe VO ===================================

	@Override
	public void ormQueryCreate (IResultSetControl rs, int fieldIndex) throws Exception	{   


		// With fieldIndex 0, columns 0 to 3 hold the id, version, user id and company id, and both
		// linked entities are created from their keys only.
		this.aa34id = rs.getLong (0 + fieldIndex);
		this.aa34versao = rs.getInteger (1 + fieldIndex);
		this.aa30 = new Aa30 (rs.getLong (2 + fieldIndex),true);
		this.aa65 = new Aa65 (rs.getLong (3 + fieldIndex),true);



		PropriedadeCustom [] custs = super.getCustomFields(this.getClass());
		if(custs!=null )
		{

			for(int i=0; i < custs.length; i++ )
			{
				// Custom columns start at fieldIndex + 4; with fieldIndex 0, the second custom
				// field comes from column 5.
				this.setCustomFieldValue(custs[i].getNome(), rs.getObject(fieldIndex + 4 +i, MultiSQLType.NO_TYPED), false);
			}

		}
	}

	@Override
	public void validar() throws ValidacaoCadastroException {
	}


	@Override
	public void ormDuplicarLazy(EntidadeMultitec loaded){

		// Shares the linked Aa30 and Aa65 objects with the loaded instance instead of copying
		// them; loaded must be an Aa34.
		Aa34 tmp = (Aa34) loaded;

		this.aa34id = tmp.aa34id;
		this.aa34versao = tmp.aa34versao;
		this.aa30 = tmp.aa30;
		this.aa65 = tmp.aa65;


		PropriedadeCustom [] custs = super.getCustomFields(this.getClass());
		if(custs!=null )
		{

			for(int i=0; i < custs.length; i++ )
				this.setCustomFieldValue(custs[i].getNome(), tmp.getCustomFieldValue(custs[i].getNome()), false);

		}
	}


	@Override 
	public Object[] ormGetValores(){

		// Sized by ormGetPropriedades so custom values fit after the four fixed slots; the getters
		// load a lazy instance first.
		Object[] valores = new Object[ this.ormGetPropriedades().length];

		valores[NO_aa34id] = this.getAa34id ();
		valores[NO_aa34versao] = this.getAa34versao ();
		valores[NO_aa34user] = this.getAa30 ()==null?null:this.getAa30 ().getValorId ();
		valores[NO_aa34empresa] = this.getAa65 ()==null?null:this.getAa65 ().getValorId ();


		PropriedadeCustom [] custs = super.getCustomFields(this.getClass());

		if(custs!=null)
		{
			for(int i=0;i<custs.length ;i++)
				valores[i+this.propriedades.length] = this.getCustomFieldValue(custs[i].getNome());
		}


		return valores;
	}

	@Override
	public String getCampoId() {
		return "aa34id";
	}

	@Override
	public Long getValorId() {
		return this.aa34id;
	}

	@Override
	public void ormSetValorId(Long valor) {
		this.aa34id = valor;
	}


	@Override
	public String ormGetCampoVersao() {
		return "aa34versao";
	}

	@Override
	public void ormSetValorVersao(int versao) {
		// Routed through the setter, so it is tracked as a change at position 2 when the record
		// has an id.
		this.setAa34versao( versao);
	}

	@Override
	public int ormGetValorVersao() {
		return this.aa34versao;
	}

	@Override
	public String ormGetSequenceName() {
		return "aa_sequence";
	}

	@Override
	public int ormGetIndexId(int fieldIndex) {
		return 0 +fieldIndex;
	}


	//=============== Métodos para o relacionamento VO ===================================

	private static final int NO_aa34id = 0;
	private static final int NO_aa34versao = 1;
	private static final int NO_aa34user = 2;
	private static final int NO_aa34empresa = 3;


	/**
	 * Two joins, in this order: aa34user to aa30id, filled by setAa30, and aa34empresa to aa65id,
	 * filled by setAa65. A missing setter or any other failure becomes a RuntimeException.
	 */
	private List<Relacionamento> criaRelacionamentos(){
		List<Relacionamento> relacionamentos = new ArrayList<Relacionamento>(2);
		Relacionamento temp = new Relacionamento();
		try{
			temp = new Relacionamento();
			temp.setJoinName("aa30");
			temp.setEntidadeDoParametro( new Aa30() );
			temp.setColunaObjeto("aa34user");
			temp.setColunaParametro("aa30id");
			temp.setMetodo(this.getClass().getMethod("setAa30", Aa30Base.class));
			relacionamentos.add( temp );

			temp = new Relacionamento();
			temp.setJoinName("aa65");
			temp.setEntidadeDoParametro( new Aa65() );
			temp.setColunaObjeto("aa34empresa");
			temp.setColunaParametro("aa65id");
			temp.setMetodo(this.getClass().getMethod("setAa65", Aa65Base.class));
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

	@Override
	public Relacionamento ormGetRelacionamentoByName(String name) throws Exception {
		// Lookup ignores case and yields null when no join has that name.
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
		// Builds a fresh mutable list on each call, holding the cascade joins in their original
		// order.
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
		// Two link rows are equal when they connect the same user id to the same company id,
		// regardless of their own aa34id or version; a link missing on both sides, or an id
		// missing on both sides, also compares equal.
		if( super.isLazy() )
			this.loadLazy();
		if(this == obj)
			return true;
		if(null == obj )
			return false;
		if(getClass() != obj.getClass() )
			return false;
		Aa34 tmp = (Aa34)obj;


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
		if(this.aa65 ==null)
		{
			if(tmp.getAa65 ()!=null)
				return false;
		}
		else if(tmp.getAa65 ()==null)
			return false;
		else if(this.aa65 .getValorId ()==null)
		{
			if(tmp.getAa65 ().getValorId ()!=null)
				return false;
		}
		else if(!this.aa65 .getValorId ().equals(tmp.getAa65 ().getValorId ()))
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
		// Only the four fixed columns are printed; with ids 5, 1, 7 and 12 the result is
		// aa34id=5;aa34versao=1;aa34user=7;aa34empresa=12.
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

		// Built from the same two ids that equals compares, joined as text: user 7 and company 12
		// hash the string "712".
		StringBuffer tmp = new StringBuffer("");
		tmp.append( this.aa30 == null || this.aa30 .getValorId () == null?"":this.aa30 .getValorId ());
		tmp.append( this.aa65 == null || this.aa65 .getValorId () == null?"":this.aa65 .getValorId ());
		return tmp.toString().hashCode();
	}



	/**
	 * A missing row throws inside the try, so it reaches the caller wrapped in the generic load
	 * error. isLazy is cleared only after the copy, which leaves a failed instance lazy so the
	 * next access tries again.
	 */
	private void loadLazy(){
		try{
			EntidadeMultitecDAO dao = new EntidadeMultitecDAO();
			EntidadeMultitec toQuery = dao.getInstancia(this.getClass(), this.getValorId());
			if(toQuery == null )
				throw new MultitecRuntimeException("Registro Lazy não localizado no Banco de Dados. Classe "+
			this.getClass().getSimpleName()+" Id: "+this.getValorId()+"");

			this.ormDuplicarLazy(toQuery);
			super.isLazy = false;	

		}catch (Exception e) {
			throw new MultitecRuntimeException("Erro ao carregar registro Lazy.",e);
		}
	}

}
