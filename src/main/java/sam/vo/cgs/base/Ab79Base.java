/*
 * Defines the abstract base for an entity whose ten native columns (id, version, company link,
 * code, name, task and four more) are listed in propriedades and mirrored by fields. Every getter
 * and setter first loads a lazy instance from the database through loadLazy. Setters on a record
 * that already has an id report the changed column's 1-based position through informeAlteracao.
 * The ORM hooks read a result-set row by column offset, return values in the same order, and
 * append any custom fields after the tenth column. The company link is a lazily built join to Aa65
 * through ab79empresa and aa65id.
 */
package sam.vo.cgs.base;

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
import cadastro.Ab79;

public abstract class Ab79Base extends EntidadeMultitec {
	
	/**
	 * Column order is shared: ormQueryCreate reads these offsets, ormGetValores fills the same
	 * indices, toString pairs each name with the value at that index, and setters pass position
	 * plus one to informeAlteracao (ab79versao, index 1, reports 2).
	 */
	PropriedadeVO[] propriedades = {
		new PropriedadeVO("ab79id", Types.BIGINT),
		new PropriedadeVO("ab79versao", Types.INTEGER),
		new PropriedadeVO("ab79empresa", Types.BIGINT),
		new PropriedadeVO("ab79codigo", Types.VARCHAR),
		new PropriedadeVO("ab79nome", Types.VARCHAR),
		new PropriedadeVO("ab79tarefa", Types.VARCHAR),
		new PropriedadeVO("ab79idm", Types.VARCHAR),
		new PropriedadeVO("ab79di", Types.DATE),
		new PropriedadeVO("ab79du", Types.VARCHAR),
		new PropriedadeVO("ab79nv", Types.INTEGER)
	};
	
	
	/**
	 * Built once by criaRelacionamentos on first use and then shared by the three relationship
	 * lookups.
	 */
	private List<Relacionamento> joins; 
	
	
	
protected Long ab79id;

protected Integer ab79versao;

/**
 * Holds the related row for column ab79empresa; only its id is stored or compared.
 */
protected Aa65 aa65;

protected String ab79codigo;

protected String ab79nome;

protected String ab79tarefa;

protected String ab79idm;

protected Date ab79di;

protected String ab79du;

protected Integer ab79nv;


/**
 * Version starts at 1 while every other field stays null; with lazy set, the first getter or
 * setter loads the rest by id.
 */
public Ab79Base(Long ab79id, boolean lazy) 
 {
		super(lazy);		
		this.ab79id = ab79id;
		this.ab79versao = 1;		
	}
	
	public Long getAb79id(){
		return ab79id;
	}
	
	public void setAb79id(Long ab79id){
		this.ab79id = ab79id;
	}
		
	
	
	public Integer getAb79versao() 
	
	{
		if(isLazy())
				loadLazy();
		return ab79versao;
	}
	public void setAb79versao(Integer ab79versao) 
	
	{
		if(isLazy())
				loadLazy();
		// Only records with an id report changes, so filling in a new record reports nothing; the
		// load above runs first so the comparison uses stored values and a later load cannot
		// overwrite the new value.
		if(getValorId() != null
			&& !isEquals(this.ab79versao,ab79versao))
		{
			informeAlteracao(2);
		}
		this.ab79versao = ab79versao;
	}
	
	public Aa65 getAa65() 
	
	{
		if(isLazy())
				loadLazy();
		return aa65;
	}
	/**
	 * The parameter type Aa65Base must stay as it is, because criaRelacionamentos looks this
	 * method up by reflection with exactly that type.
	 */
	public void setAa65(Aa65Base aa65) 
	
	{
		if(isLazy())
				loadLazy();
		
		if(getValorId() != null
			&& !isEquals(this.aa65,aa65))
		{
			informeAlteracao(3);
		}
		this.aa65 = (Aa65) aa65;
	}
	
	public String getAb79codigo() 
	
	{
		if(isLazy())
				loadLazy();
		return ab79codigo;
	}
	public void setAb79codigo(String ab79codigo) 
	
	{
		if(isLazy())
				loadLazy();
		
		if(getValorId() != null
			&& !isEquals(this.ab79codigo,ab79codigo))
		{
			informeAlteracao(4);
		}
		this.ab79codigo = ab79codigo;
	}
	
	public String getAb79nome() 
	
	{
		if(isLazy())
				loadLazy();
		return ab79nome;
	}
	public void setAb79nome(String ab79nome) 
	
	{
		if(isLazy())
				loadLazy();
		
		if(getValorId() != null
			&& !isEquals(this.ab79nome,ab79nome))
		{
			informeAlteracao(5);
		}
		this.ab79nome = ab79nome;
	}
	
	public String getAb79tarefa() 
	
	{
		if(isLazy())
				loadLazy();
		return ab79tarefa;
	}
	public void setAb79tarefa(String ab79tarefa) 
	
	{
		if(isLazy())
				loadLazy();
		
		if(getValorId() != null
			&& !isEquals(this.ab79tarefa,ab79tarefa))
		{
			informeAlteracao(6);
		}
		this.ab79tarefa = ab79tarefa;
	}
	
	public String getAb79idm() 
	
	{
		if(isLazy())
				loadLazy();
		return ab79idm;
	}
	public void setAb79idm(String ab79idm) 
	
	{
		if(isLazy())
				loadLazy();
		
		if(getValorId() != null
			&& !isEquals(this.ab79idm,ab79idm))
		{
			informeAlteracao(7);
		}
		this.ab79idm = ab79idm;
	}
	
	public Date getAb79di() 
	
	{
		if(isLazy())
				loadLazy();
		return ab79di;
	}
	public void setAb79di(Date ab79di) 
	
	{
		if(isLazy())
				loadLazy();
		
		if(getValorId() != null
			&& !isEquals(this.ab79di,ab79di))
		{
			informeAlteracao(8);
		}
		this.ab79di = ab79di;
	}
	
	public String getAb79du() 
	
	{
		if(isLazy())
				loadLazy();
		return ab79du;
	}
	public void setAb79du(String ab79du) 
	
	{
		if(isLazy())
				loadLazy();
		
		if(getValorId() != null
			&& !isEquals(this.ab79du,ab79du))
		{
			informeAlteracao(9);
		}
		this.ab79du = ab79du;
	}
	
	public Integer getAb79nv() 
	
	{
		if(isLazy())
				loadLazy();
		return ab79nv;
	}
	public void setAb79nv(Integer ab79nv) 
	
	{
		if(isLazy())
				loadLazy();
		
		if(getValorId() != null
			&& !isEquals(this.ab79nv,ab79nv))
		{
			informeAlteracao(10);
		}
		this.ab79nv = ab79nv;
	}@Override
	public void ormQueryCreate(IResultSetControl rs, int index) throws Exception {
				// Offsets follow propriedades; with index 3, ab79id comes from column 3 and ab79nv
				// from column 12.
				this.ab79id = rs.getLong(index+0);	
				this.ab79versao = rs.getInteger(index+1);	
				// Only the company id is read, so the related Aa65 is created lazy and loads
				// itself when first used.
				this.aa65 = new Aa65(rs.getLong(index+2),true);	
				this.ab79codigo = rs.getString(index+3);	
				this.ab79nome = rs.getString(index+4);	
				this.ab79tarefa = rs.getString(index+5);	
				this.ab79idm = rs.getString(index+6);	
				this.ab79di = rs.getDate(index+7);	
				this.ab79du = rs.getString(index+8);	
				this.ab79nv = rs.getInteger(index+9);	
						
		PropriedadeCustom[] pc = super.getCustomFields(this.getClass());
		if(pc != null){
			Object object;
			//Percorre Campos Custom e seta os valores para o objeto.
			for(int j = 0; j < pc.length; j++){
				// Custom fields follow the ten native columns, so the first custom field with
				// index 3 is read from column 13.
				object = rs.getObject(index + 10 + j, MultiSQLType.NO_TYPED);
				this.setCustomFieldValue(pc[j].getNome(), object, false);
			}
			
		}
		
	}
	
	//Carrega o registro do banco e copia seus valores para este objeto lazy.
	private void loadLazy() {
		try {
			// Fetches a full copy by this object's id; a missing row and any load failure both end
			// as MultitecRuntimeException, the first wrapped inside the second.
			EntidadeMultitec instancia = new EntidadeMultitecDAO().getInstancia(this.getClass(), getValorId());
			if(instancia == null)
				throw new MultitecRuntimeException("Registro Lazy n\u00e3o localizado no Banco de Dados. Classe "
						+ this.getClass().getSimpleName() + " Id: " + getValorId() + "");
			this.ormDuplicarLazy(instancia);
			// Cleared only after the copy succeeds, so a failed load leaves the object lazy and
			// the next access tries again.
			isLazy = false;
		} catch (Exception e) {
			throw new MultitecRuntimeException("Erro ao carregar registro Lazy.", e);
		}
	}
	
	
	@Override
	public void ormDuplicarLazy(EntidadeMultitec lazyObj) {
		// Fields are assigned directly rather than through setters, which would load lazily again
		// and report changes.
		Ab79 obj = (Ab79) lazyObj;
				//Campo ab79id
				ab79id = obj.ab79id;
		
				//Campo ab79versao
				ab79versao = obj.ab79versao;
		
				//Campo ab79empresa
				aa65 = obj.aa65;
		
				//Campo ab79codigo
				ab79codigo = obj.ab79codigo;
		
				//Campo ab79nome
				ab79nome = obj.ab79nome;
		
				//Campo ab79tarefa
				ab79tarefa = obj.ab79tarefa;
		
				//Campo ab79idm
				ab79idm = obj.ab79idm;
		
				//Campo ab79di
				ab79di = obj.ab79di;
		
				//Campo ab79du
				ab79du = obj.ab79du;
		
				//Campo ab79nv
				ab79nv = obj.ab79nv;
		
		//Campos personalizados 
		PropriedadeCustom[] pc = super.getCustomFields(this.getClass());
		if(pc != null){
			
			for(int j = 0; j < pc.length; j++){
				//Pergunta ao objeto pelo valor dele.
				this.setCustomFieldValue(pc[j].getNome(), obj.getCustomFieldValue(pc[j].getNome()), false);
			}
			
		}
	}
	
	@Override
	public Object[] ormGetValores() {
		// Sized from ormGetPropriedades, so the array has room for custom fields when there are
		// any.
		Object[] v = new Object[this.ormGetPropriedades().length];
		// Getters are used, so a lazy object is loaded before its values are taken.
		v[0] = this.getAb79id();
		
		v[1] = this.getAb79versao();
		
		v[2] = this.getAa65() == null ? null : this.getAa65().getValorId();
		
		v[3] = this.getAb79codigo();
		
		v[4] = this.getAb79nome();
		
		v[5] = this.getAb79tarefa();
		
		v[6] = this.getAb79idm();
		
		// The util Date is converted to java.sql.Date from its millisecond time.
		v[7] = this.getAb79di() == null ? null : new java.sql.Date(this.getAb79di().getTime());
		
		v[8] = this.getAb79du();
		
		v[9] = this.getAb79nv();
		

		
		//Campos personalizados...
		PropriedadeCustom[] pc = super.getCustomFields(this.getClass());
		if(pc != null){
			for(int j = 0; j < pc.length; j++){
				// Custom values start at index 10, matching the reading offset in ormQueryCreate.
				v[j + 10] = this.getCustomFieldValue(pc[j].getNome());
			}
		}
		return v;
	}
	
	@Override
	public String getCampoId() {
		return "ab79id";
	}
	
	@Override
	public Long getValorId() {
		return this.ab79id;
	}
	
	@Override
	public void ormSetValorId(Long valor) {
		this.ab79id = valor;
	}
	
	@Override
	public String ormGetCampoVersao() {
		return "ab79versao";
	}
	
	@Override
	public void ormSetValorVersao(int v) {
		this.setAb79versao(v);
	}
	
	@Override
	public int ormGetValorVersao() {
		// Reads the field directly without a lazy load and unboxes it to int.
		return this.ab79versao;
	}
	
	@Override
	public PropriedadeVO[] ormGetPropriedades() {
		
		//Caso existir propriedades personalizadas, retorne o conjunto somado (as nativas + custom fields)...
		PropriedadeCustom[] pc = super.getCustomFields(this.getClass());
		if(pc != null)
			return criaPropriedadesAgrupadas(propriedades);
		
		return propriedades;
	}
	
	@Override
	public String ormGetSequenceName() {
		return "ab_sequence";
	}
	
	
	
	

	
	@Override
	public int ormGetIndexId(int index) {
		// The id is the first column, so its offset equals the starting index passed in.
		return 0 + index;
	}
	
	
	@Override
	public void validar() throws ValidacaoCadastroException {

	}
	
	
	private List<Relacionamento> criaRelacionamentos(){
		// Exactly one relationship is defined: ab79empresa on this row joins aa65id on Aa65.
		List<Relacionamento> lista = new ArrayList<Relacionamento>(1);
		Relacionamento relac;
		try {
			relac = new Relacionamento();
			
			relac = new Relacionamento();
			relac.setJoinName("aa65");
			relac.setEntidadeDoParametro(new Aa65());			
			relac.setColunaObjeto("ab79empresa");
			relac.setColunaParametro("aa65id");
			// Failure to find this setter, or any other error while building, becomes a
			// RuntimeException.
			relac.setMetodo(this.getClass().getMethod("setAa65", Aa65Base.class));			
			lista.add(relac);	
			
			// Wrapped so the cached joins list cannot be changed by callers.
			return Collections.unmodifiableList(lista);
		} catch (Exception e) {
			throw new RuntimeException("Erro ao carregar lista de relacionamentos", e);
		}		
		
	}
	
	
	@Override
	public List<Relacionamento> ormGetAllRelacionamentos() {		
		if(joins == null)			
			joins  = this.criaRelacionamentos();		
		return joins;
	}
	
	@Override
	public List<Collection> ormGetRegistrosCascade() {
	
		return null;
	}
	
	@Override
	public Relacionamento ormGetRelacionamentoByName(String nomeRelac) throws Exception
	{
		if(joins == null)
			joins  = this.criaRelacionamentos();
		
		for (Relacionamento relacionamento : joins) {
			// Names are compared ignoring case, so "AA65" finds the company join; an unknown name
			// gives null.
			if(relacionamento.getJoinName().equalsIgnoreCase(nomeRelac))
				return relacionamento;
		}
		return null;
	}
	
	@Override
	public List<Relacionamento> ormGetRelacionamentosCascade() {
		if(joins == null)
			joins  = this.criaRelacionamentos();
		
		// A new list is built on each call, holding only the joins marked as cascade.
		List<Relacionamento> lista = new ArrayList<Relacionamento>();
		for (Relacionamento relacionamento : joins)
		{
			if(relacionamento.isCascadeJoin())
			{
				lista.add(relacionamento);
			}
		}
		return lista;
	}
	
	
	
	
	
	@Override
	public boolean equals(Object objeto) {
		// Loaded first because the comparison reads this object's fields directly; the other
		// object's values come through getters, which load it if needed.
		if (this.isLazy())
			this.loadLazy();			
				  if (this == objeto)                 return true;				  
				  if (null == objeto)                 return false;				  
				  if (getClass() != objeto.getClass())	return false;				  		  

		 
		Ab79 other = (Ab79) objeto;
	
														
		// Equality uses only the company id and the code; the record id and other columns are
		// ignored, so two rows with company 5 and code "01" are equal.
		if (aa65 == null){
				if (other.getAa65() != null) {
		   	 		return false;
				}						 
		}else{
				if (other.getAa65() == null) {
		  	  		return false;
		 		}				
				if (aa65.getValorId() == null){
					if (other.getAa65().getValorId() != null) {
			  		  return false;
					}
				}else {
					if (!aa65.getValorId().equals(other.getAa65().getValorId())) {
			  		  return false;
					}
				}
		}
														
		if (ab79codigo == null){
				if (other.getAb79codigo() != null) {
		   	 		return false;
				}						 
		}else{
				if(!ab79codigo.equals(other.getAb79codigo())){
		  			 return false;
		 		}				
		}
												
		return true;
	}

	@Override
	public int hashCode() {
		if (this.isLazy())
			this.loadLazy();
		
		StringBuffer str = new StringBuffer("");				
									
				// Uses the same two values as equals so equal objects share a hash: company 5 with
				// code "01" hashes the string "501".
				str.append((aa65 == null || aa65.getValorId() == null) ? "" : aa65.getValorId());															
				str.append(ab79codigo == null ? "" : ab79codigo);															
		return str.toString().hashCode();
	}

	@Override
	public String toString() {
		if (this.isLazy())
			this.loadLazy();
			
			int i = 0;
			StringBuilder sb = new StringBuilder();
			Object[] ob = this.ormGetValores();		
			// Only the ten native names are walked, so custom-field values present in the array
			// are left out, giving text such as ab79id=7;ab79versao=1.
			for (PropriedadeVO vo : propriedades) {
				if(i != 0)
					sb.append(";");
				
				// For ab79empresa this prints the company id, not the Aa65 object.
				sb.append(vo.getNome()).append("=").append(ob[i]);
				i++;
			}

			return sb.toString();
	}
	
	

}
