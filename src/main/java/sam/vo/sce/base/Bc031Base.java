/*
 * Maps one eight-column database row onto a lazily loadable persistent entity that holds one
 * reference, two Integer columns and three Decimal quantities. ormQueryCreate reads a result set
 * in the order of propriedades, and ormGetValores writes values out in the same order, with custom
 * fields after index 7. A lazy instance carries only its id. Every other getter, every setter,
 * equals, hashCode and toString first call loadLazy, which fetches the whole row by id and copies
 * it in. The single reference is published as a join that is built once and cached per instance.
 */
package sam.vo.sce.base;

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
import sam.vo.sce.Bc03;
import sam.vo.sce.Bc031;

public abstract class Bc031Base extends EntidadeMultitec {
	
	/**
	 * Indexes across the class follow this order: id is 0, versao 1, the reference 2, ano 3, mes
	 * 4, and the three quantities 5 to 7. Custom columns begin at 8.
	 */
	PropriedadeVO[] propriedades ={
	
		new PropriedadeVO("bc031id",Types.BIGINT),
		new PropriedadeVO("bc031versao",Types.INTEGER),
		new PropriedadeVO("bc031acum",Types.BIGINT),
		new PropriedadeVO("bc031ano",Types.INTEGER),
		new PropriedadeVO("bc031mes",Types.INTEGER),
		new PropriedadeVO("bc031qtdent",Types.DOUBLE),
		new PropriedadeVO("bc031qtdsai",Types.DOUBLE),
		new PropriedadeVO("bc031qtdsdo",Types.DOUBLE)
	};
	
	/** Lista de relacionamentos da classe Bc031 */
	private List<Relacionamento> joins;
	

	
	protected Long bc031id;
	
	/** Campo de versão do registro. */
	protected Integer bc031versao;
	
	/**
	 * Persisted in column bc031acum as the referenced row's id, as declared by the join in
	 * criaRelacionamentos.
	 */
	protected Bc03 bc03;
	
	protected Integer bc031ano;
	
	protected Integer bc031mes;
	
	/**
	 * Read with rs.getDecimal and written back unchanged, although propriedades declares these
	 * columns as DOUBLE.
	 */
	protected Decimal bc031qtdent;
	
	protected Decimal bc031qtdsai;
	
	protected Decimal bc031qtdsdo;

	/**
	 * With isLazy true only the id is meaningful until loadLazy fills the rest on first access;
	 * versao starts at 1 and is replaced by a load.
	 */
	public Bc031Base(Long bc031id, boolean isLazy){
		super(isLazy);
		
		this.bc031id = bc031id;
	
		this.bc031versao = 1;			
	}
	

	/**
	 * Returns the field without loading, so a lazy stub's id is available without a database round
	 * trip.
	 */
	public Long getBc031id() {
	   return bc031id;
	}
	
	public void setBc031id(Long bc031id) {
	   this.bc031id = bc031id;
	}
	public Integer getBc031versao() {
		if (isLazy())
			loadLazy();
		return bc031versao;
	}
	
	/**
	 * A change is reported only when the record already has an id and isEquals finds the values
	 * different. The number passed is the column's 1-based position in propriedades, so versao
	 * reports 2.
	 */
	public void setBc031versao(Integer bc031versao) {
		if (isLazy())
			loadLazy();	
		if((this.getValorId() != null) && (!isEquals(this.bc031versao, bc031versao))){				
			informeAlteracao(2);
		}
		this.bc031versao = bc031versao;
	}
	
	
		
	public Bc03 getBc03() {
		if (isLazy())
			loadLazy();
		return bc03;
	}
	
	/**
	 * Accepts the base type so that the reflective lookup in criaRelacionamentos finds it, then
	 * casts to Bc03. It reports change 3 under the same rules.
	 */
	public void setBc03(Bc03Base bc03) {
		if (isLazy())
			loadLazy();	
		if((this.getValorId() != null) && (!isEquals(this.bc03, bc03))){
			informeAlteracao(3);
		}
		this.bc03 = (Bc03)bc03;
	}	
	
	public Integer getBc031ano() {
		if (isLazy())
			loadLazy();
		return bc031ano;
	}
	
	/**
	 * Reports change 4, the 1-based position of bc031ano; a record without an id reports nothing.
	 */
	public void setBc031ano(Integer bc031ano) {
		if (isLazy())
			loadLazy();	
		if((this.getValorId() != null) && (!isEquals(this.bc031ano, bc031ano))){
			informeAlteracao(4);
		}
		this.bc031ano = bc031ano;
	}
	
	public Integer getBc031mes() {
		if (isLazy())
			loadLazy();
		return bc031mes;
	}
	
	public void setBc031mes(Integer bc031mes) {
		if (isLazy())
			loadLazy();	
		if((this.getValorId() != null) && (!isEquals(this.bc031mes, bc031mes))){
			informeAlteracao(5);
		}
		this.bc031mes = bc031mes;
	}
	
	public Decimal getBc031qtdent() {
		if (isLazy())
			loadLazy();
		return bc031qtdent;
	}
	
	/**
	 * The three quantity setters report 6, 7 and 8, matching positions 5 to 7 in propriedades
	 * counted from 1.
	 */
	public void setBc031qtdent(Decimal bc031qtdent) {
		if (isLazy())
			loadLazy();	
		if((this.getValorId() != null) && (!isEquals(this.bc031qtdent, bc031qtdent))){
			informeAlteracao(6);
		}
		this.bc031qtdent = bc031qtdent;
	}
	
	public Decimal getBc031qtdsai() {
		if (isLazy())
			loadLazy();
		return bc031qtdsai;
	}
	
	public void setBc031qtdsai(Decimal bc031qtdsai) {
		if (isLazy())
			loadLazy();	
		if((this.getValorId() != null) && (!isEquals(this.bc031qtdsai, bc031qtdsai))){
			informeAlteracao(7);
		}
		this.bc031qtdsai = bc031qtdsai;
	}
	
	public Decimal getBc031qtdsdo() {
		if (isLazy())
			loadLazy();
		return bc031qtdsdo;
	}
	
	public void setBc031qtdsdo(Decimal bc031qtdsdo) {
		if (isLazy())
			loadLazy();	
		if((this.getValorId() != null) && (!isEquals(this.bc031qtdsdo, bc031qtdsdo))){
			informeAlteracao(8);
		}
		this.bc031qtdsdo = bc031qtdsdo;
	}
	
	@Override
    public void ormQueryCreate(IResultSetControl rs, int baseIndex) throws Exception {         
		   this.bc031id = rs.getLong(baseIndex + 0);
		   this.bc031versao = rs.getInteger(baseIndex + 1);
	    // The reference becomes a lazy stub holding only the id from the row, so the referenced
	    // row is not fetched here.
	    this.bc03= new Bc03(rs.getLong(baseIndex + 2), true);
		   this.bc031ano = rs.getInteger(baseIndex + 3);
		   this.bc031mes = rs.getInteger(baseIndex + 4);
		   this.bc031qtdent = rs.getDecimal(baseIndex + 5);
		   this.bc031qtdsai = rs.getDecimal(baseIndex + 6);
		   this.bc031qtdsdo = rs.getDecimal(baseIndex + 7);
		PropriedadeCustom[] propriedades = super.getCustomFields(getClass());
		if(propriedades != null){			
			for(int i = 0; i < propriedades.length; i++ ){
				PropriedadeCustom propriedade = propriedades[i];
				// Custom columns are read untyped starting at baseIndex+8, in the order
				// getCustomFields returns them.
				Object valor = rs.getObject(baseIndex + 8 + i, MultiSQLType.NO_TYPED);
				setCustomFieldValue(propriedade.getNome(), valor,false);				
			}
		}             
    }
	
	/**
	 * Loads the full row for this id through a new EntidadeMultitecDAO and copies it in. A missing
	 * row or any failure surfaces as a MultitecRuntimeException, and the not-found exception is
	 * kept as the cause.
	 */
	private void loadLazy(){
	  try {	      
	      EntidadeMultitecDAO dao = new EntidadeMultitecDAO();
          EntidadeMultitec entidade = dao.getInstancia(getClass(), getValorId());
          if(entidade != null){
              ormDuplicarLazy(entidade);
              // Cleared only after a successful copy, so a failed load leaves the instance lazy
              // and the next access retries.
              this.isLazy=false;
          }else{
        	  throw new MultitecRuntimeException("Registro Lazy não localizado no Banco de Dados. Classe "+ getClass().getSimpleName() +" Id: "+ getValorId() + "");
          }
     } catch (Exception e) { throw new MultitecRuntimeException("Erro ao carregar registro Lazy.", e); }
	}
	
	@Override
	public void ormDuplicarLazy(EntidadeMultitec entidade) {
	 		// The cast needs the loaded object to be a Bc031. Fields are assigned directly, so the
	 		// Bc03 reference and the Decimal values are shared with the loaded instance.
	 		Bc031 original = (Bc031)entidade; 
		this.bc031id= original.bc031id; 
		this.bc031versao= original.bc031versao; 
		this.bc03= original.bc03; 
		this.bc031ano= original.bc031ano; 
		this.bc031mes= original.bc031mes; 
		this.bc031qtdent= original.bc031qtdent; 
		this.bc031qtdsai= original.bc031qtdsai; 
		this.bc031qtdsdo= original.bc031qtdsdo; 
		
		PropriedadeCustom[] propriedades = super.getCustomFields(getClass());
		if(propriedades != null){
			for(int i = 0;i < propriedades.length; i++ ){
				PropriedadeCustom propriedade = propriedades[i];
				Object valor = original.getCustomFieldValue(propriedade.getNome());
				setCustomFieldValue(propriedade.getNome(), valor,false);
	
			}
		}
	}

	@Override
	public Object[] ormGetValores() {
		// Sized from ormGetPropriedades, which grows past eight entries when custom fields exist,
		// leaving room for the values written at 8+i.
		int numCampos = ormGetPropriedades().length;
		Object[] valores = new Object[numCampos];
		valores[0]=this.getBc031id(); 			
		valores[1]=this.getBc031versao();			
		// The reference is written as its id, or null when unset; calling the getters also
		// triggers loadLazy on a lazy instance.
		valores[2]=this.getBc03() == null ? null : this.getBc03().getValorId();			
		valores[3]=this.getBc031ano(); 			
		valores[4]=this.getBc031mes(); 			
		valores[5]=this.getBc031qtdent(); 			
		valores[6]=this.getBc031qtdsai(); 			
		valores[7]=this.getBc031qtdsdo(); 			
	
		/* Campos customizados */
		PropriedadeCustom[] propriedades = super.getCustomFields(getClass());
		if(propriedades != null){
			for(int i = 0;i < propriedades.length; i++ ){
				PropriedadeCustom propriedade = propriedades[i];
				Object valor = getCustomFieldValue(propriedade.getNome());
				valores[8 + i] = valor;
		
			}
		}						
		return valores;
	}

	@Override
	public String getCampoId() {
		return "bc031id";
	}

	@Override
	public Long getValorId() {		
		return this.bc031id;
	}

	@Override
	public void ormSetValorId(Long id) {	
	   this.bc031id = id;
	}

	@Override
	public String ormGetCampoVersao() {
		return "bc031versao";
	}

	@Override
	public void ormSetValorVersao(int versao) {
		 // Routed through the setter so that a version change on a saved record is reported like
		 // any other change.
		 this.setBc031versao(versao);		
	}

	@Override
	public int ormGetValorVersao() {
		return this.bc031versao;
	}

	
	@Override 
	public PropriedadeVO[] ormGetPropriedades(){
			PropriedadeCustom[] propriedades = super.getCustomFields(getClass());
		if(propriedades != null){			
		 	// When custom fields exist, criaPropriedadesAgrupadas builds the column list;
		 	// otherwise the fixed array is returned as is.
		 	return criaPropriedadesAgrupadas(this.propriedades);
		}			
		return this.propriedades;
	}
	
	@Override
	public String ormGetSequenceName() {
		 return "bc_sequence";
	}
	
	@Override
	public int ormGetIndexId(int baseIndex) {
		// The id is the first column, so its position equals baseIndex.
		return 0 + baseIndex;
	}
	
	/** Método usado para criar os relacionamentos */
	private List<Relacionamento> criaRelacionamentos(){
		// Capacity 1 because exactly one join is added below.
		List<Relacionamento> lista = new ArrayList<Relacionamento>(1);
		Relacionamento join = null;
		try {
			join = new Relacionamento();
							
			join = new Relacionamento();
			// Links bc031acum in this row to bc03id of the other entity and records the public
			// setter that receives the loaded entity. getMethod runs on the runtime class, so a
			// subclass must keep setBc03(Bc03Base) public.
			join.setJoinName("bc03");
			join.setEntidadeDoParametro(new Bc03());
			join.setColunaObjeto("bc031acum");
			join.setColunaParametro("bc03id");			
			join.setMetodo(this.getClass().getMethod("setBc03", Bc03Base.class));
			lista.add(join);
						
			// Made unmodifiable because the same list is cached in joins and returned to every
			// caller.
			lista = Collections.unmodifiableList(lista);			

		}catch (Exception e) {throw new RuntimeException("Erro ao carregar lista de relacionamentos", e);}
		return lista;
	}
	
	@Override
	public List<Relacionamento> ormGetAllRelacionamentos(){
		// Built on first use and kept for the life of the instance; the lookup and cascade methods
		// below share this cache.
		if(this.joins == null){
			this.joins = criaRelacionamentos();
		}
		return this.joins;
	}
	
	@Override
	public List<Collection> ormGetRegistrosCascade() {
				return null;
	}

	@Override
	public Relacionamento ormGetRelacionamentoByName(String joinName) throws Exception{
		if(this.joins == null){
			this.joins = criaRelacionamentos();
		}
		for(Relacionamento join: this.joins){
			// Compared without regard to case, so BC03 and bc03 both match; an unknown name
			// returns null.
			if(join.getJoinName().equalsIgnoreCase(joinName)){
				return join; 
			}
		}
		return null;	
	}	/** Retorna todos os relacionamentos que são cascade. */
	@Override
	public List<Relacionamento> ormGetRelacionamentosCascade() {
		if(this.joins == null){
			this.joins = criaRelacionamentos();
		}
		// A new list is built on each call, so callers may change it without affecting the cached
		// joins.
		List<Relacionamento> lista = new ArrayList<Relacionamento>();
		for(Relacionamento join: this.joins){
			if(join.isCascadeJoin()){
				lista.add(join);
			}
		}
		return lista;
	}


	@Override
	public void validar() throws ValidacaoCadastroException {		
	}

	@Override
	public boolean equals(Object obj) {
		if(isLazy())
			loadLazy();
	
		if (this == obj) {
			return true;
		}
		if (null == obj) {
			return false;
		}
		if (getClass() != obj.getClass()) {
			return false;
		}
	
		// Equality uses only the referenced id, bc031ano and bc031mes; the own id, version and the
		// three quantities are ignored. For example, two rows with reference id 5, ano 3 and mes 4
		// compare equal whatever their quantities. A null field matches only null, and a reference
		// with a null id matches only another with a null id.
		final Bc031 other = (Bc031)obj;
		//Bc03		
		if(bc03 == null){
			if(other.getBc03() != null){
				return false;
			}
		}else if(other.getBc03() == null){ 
			return false;
		}else if(bc03.getValorId() == null){
			if(other.getBc03().getValorId() != null){
				return false;
			}
		}else if(!bc03.getValorId().equals(other.getBc03().getValorId())){
			return false;
		}		
		
		
		//Integer	
		if(bc031ano == null){
			if(other.getBc031ano() != null){
				return false;
			}
		}else if(!bc031ano.equals(other.getBc031ano())){
			return false;
		}
					
		
		
		//Integer	
		if(bc031mes == null){
			if(other.getBc031mes() != null){
				return false;
			}
		}else if(!bc031mes.equals(other.getBc031mes())){
			return false;
		}
					
		return true;
	}

	@Override
	public int hashCode() {
		if(isLazy())
			loadLazy();
			
		// The key concatenates the same three fields that equals compares, using empty text for
		// nulls. With reference id 5, ano 3 and mes 4 the key is "534", and its String hash is
		// returned, so equal objects always hash alike.
		StringBuffer memberKey = new StringBuffer("");
		//Concatena relacionamentos no memberKey
		memberKey.append(bc03 != null && bc03.getValorId() != null ? bc03.getValorId() : "");
		
		 
		//Concatena atributos no membeKey
		memberKey.append(bc031ano == null ? "" : bc031ano);
							
		//Concatena atributos no membeKey
		memberKey.append(bc031mes == null ? "" : bc031mes);
									
		return memberKey.toString().hashCode();	
    }

    @Override
	public String toString() {
		if(isLazy())
			loadLazy();
		int i=0;
		StringBuilder toString= new StringBuilder();
		Object[] values= ormGetValores();
		// Iterates only the fixed columns and pairs each name with the value at the same index of
		// ormGetValores, separated by semicolons.
		for(PropriedadeVO prop: propriedades) {
		    if(i!=0) toString.append(";");
		    toString.append(prop.getNome()).append("=").append(values[i]);
		    i++;
		}
        return toString.toString();
	}
}
