/*
 * Maps one five-column database row onto a persistent entity and back, and supports lazy loading
 * by id. ormQueryCreate fills the fields from a result set in the column order of propriedades.
 * ormGetValores writes them out in that same order, and custom fields follow the fixed columns in
 * both. An instance built as lazy holds only its id until a getter, a setter, equals, hashCode or
 * toString calls loadLazy, which fetches the full row and copies it in. The two references are
 * exposed to the framework as joins that are built once per instance and matched on their id
 * columns.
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
import sam.types.EntidadeMultitec;
import sam.types.IResultSetControl;
import sam.types.MultiSQLType;
import sam.types.PropriedadeCustom;
import sam.types.PropriedadeVO;
import sam.types.Relacionamento;
import sam.vo.cadastro.Aa291;
import sam.vo.cas.base.Aa291Base;
import sam.vo.sce.Bc02;
import sam.vo.sce.Bc021;

public abstract class Bc021Base extends EntidadeMultitec {
	
	/**
	 * Column order here fixes the indexes used by ormQueryCreate, ormGetValores and toString: id
	 * is 0, versao 1, the two reference columns 2 and 3, and valor 4. Custom columns start at 5.
	 */
	PropriedadeVO[] propriedades ={
	
		new PropriedadeVO("bc021id",Types.BIGINT),
		new PropriedadeVO("bc021versao",Types.INTEGER),
		new PropriedadeVO("bc021lct",Types.BIGINT),
		new PropriedadeVO("bc021campo",Types.BIGINT),
		new PropriedadeVO("bc021valor",Types.VARCHAR)
	};
	
	/** Lista de relacionamentos da classe Bc021 */
	private List<Relacionamento> joins;
	
	protected Long bc021id;
	
	/** Campo de versão do registro. */
	protected Integer bc021versao;
	
	
	/**
	 * Persisted in column bc021lct as the referenced row's id, as declared by the join in
	 * criaRelacionamentos.
	 */
	protected Bc02 bc02;
	
	
	/**
	 * Persisted in column bc021campo as the referenced row's id.
	 */
	protected Aa291 aa291;
	
	protected String bc021valor;
	
	

	/**
	 * With isLazy true only the id is meaningful, and the other fields stay empty until loadLazy
	 * runs on first access; versao starts at 1 and is overwritten by a load.
	 */
	public Bc021Base(Long bc021id, boolean isLazy){
		super(isLazy);
		
		this.bc021id = bc021id;
	
		this.bc021versao = 1;			
	}

	
	/**
	 * Reads the field without calling loadLazy, so a lazy stub can report its id without a
	 * database round trip.
	 */
	public Long getBc021id() {
	   return bc021id;
	}
	
	public void setBc021id(Long bc021id) {
	   this.bc021id = bc021id;
	}
	public Integer getBc021versao() {
		if (isLazy())
			loadLazy();
		return bc021versao;
	}
	
	/**
	 * A change is reported through informeAlteracao only when the record already has an id and the
	 * new value differs. The number passed is the column's 1-based position in propriedades, so
	 * versao, the second column, reports 2.
	 */
	public void setBc021versao(Integer bc021versao) {
		if (isLazy())
			loadLazy();	
		if((this.getValorId() != null) && (!isEquals(this.bc021versao, bc021versao))){				
			informeAlteracao(2);
		}
		this.bc021versao = bc021versao;
	}
	
	
		
	public Bc02 getBc02() {
		if (isLazy())
			loadLazy();
		return bc02;
	}
	
	/**
	 * Takes the base type so that the setter found by reflection in criaRelacionamentos matches,
	 * then casts to Bc02. It reports change 3 under the same rules as setBc021versao.
	 */
	public void setBc02(Bc02Base bc02) {
		if (isLazy())
			loadLazy();	
		if((this.getValorId() != null) && (!isEquals(this.bc02, bc02))){
			informeAlteracao(3);
		}
		this.bc02 = (Bc02)bc02;
	}	
	
		
	public Aa291 getAa291() {
		if (isLazy())
			loadLazy();
		return aa291;
	}
	
	public void setAa291(Aa291Base aa291) {
		if (isLazy())
			loadLazy();	
		if((this.getValorId() != null) && (!isEquals(this.aa291, aa291))){
			informeAlteracao(4);
		}
		this.aa291 = (Aa291)aa291;
	}	
	
	public String getBc021valor() {
		if (isLazy())
			loadLazy();
		return bc021valor;
	}
	
	public void setBc021valor(String bc021valor) {
		if (isLazy())
			loadLazy();	
		if((this.getValorId() != null) && (!isEquals(this.bc021valor, bc021valor))){
			informeAlteracao(5);
		}
		this.bc021valor = bc021valor;
	}
	
	@Override
    public void ormQueryCreate(IResultSetControl rs, int baseIndex) throws Exception {         
	    this.bc021id= rs.getLong(baseIndex + 0);
	    this.bc021versao= rs.getInteger(baseIndex + 1);
	    // References become lazy stubs that carry only the id read from the row, so reading this
	    // row does not fetch the referenced rows.
	    this.bc02= new Bc02(rs.getLong(baseIndex + 2), true);
	    this.aa291= new Aa291(rs.getLong(baseIndex + 3), true);
	    this.bc021valor= rs.getString(baseIndex + 4);
		PropriedadeCustom[] propriedades = super.getCustomFields(getClass());
		if(propriedades != null){			
			for(int i = 0; i < propriedades.length; i++ ){
				PropriedadeCustom propriedade = propriedades[i];
				// Custom columns are read untyped from baseIndex+5 onward, in the order
				// getCustomFields returns them.
				Object valor = rs.getObject(baseIndex + 5 + i, MultiSQLType.NO_TYPED);
				setCustomFieldValue(propriedade.getNome(), valor,false);				
			}
		}             
    }
	
	/**
	 * Fetches the full row for this id through a new EntidadeMultitecDAO and copies it in. A
	 * missing row or any failure ends as a MultitecRuntimeException, and the not-found exception
	 * becomes the cause of the outer one.
	 */
	private void loadLazy(){
	  try {	      
	      EntidadeMultitecDAO dao = new EntidadeMultitecDAO();
          EntidadeMultitec entidade = dao.getInstancia(getClass(), getValorId());
          if(entidade != null){
              ormDuplicarLazy(entidade);
              // Cleared only after the copy succeeds, so a failed load leaves the instance lazy
              // and the next access tries again.
              this.isLazy=false;
          }else{
        	  throw new MultitecRuntimeException("Registro Lazy não localizado no Banco de Dados. Classe "+ getClass().getSimpleName() +" Id: "+ getValorId() + "");
          }
     } catch (Exception e) { throw new MultitecRuntimeException("Erro ao carregar registro Lazy.", e); }
	}
	
	@Override
	public void ormDuplicarLazy(EntidadeMultitec entidade) {
	 		// The cast needs the loaded object to be a Bc021. References are assigned directly, so
	 		// both instances share the same Bc02 and Aa291 objects.
	 		Bc021 original = (Bc021)entidade; 
		this.bc021id= original.bc021id;
		this.bc021versao= original.bc021versao;
		this.bc02= original.bc02; 
		this.aa291= original.aa291; 
		this.bc021valor= original.bc021valor;
		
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
		int numCampos = ormGetPropriedades().length;
		// Sized from ormGetPropriedades, which returns more than five entries when custom fields
		// exist, leaving room for the values written at 5+i.
		Object[] valores = new Object[numCampos];
		valores[0]=this.getBc021id();			
		valores[1]=this.getBc021versao();			
		// References are written as their ids, or null when unset; the getters also trigger
		// loadLazy on a lazy instance.
		valores[2]=this.getBc02() == null ? null : this.getBc02().getValorId();			
		valores[3]=this.getAa291() == null ? null : this.getAa291().getValorId();			
		valores[4]=this.getBc021valor();			
	
		/* Campos customizados */
		PropriedadeCustom[] propriedades = super.getCustomFields(getClass());
		if(propriedades != null){
			for(int i = 0;i < propriedades.length; i++ ){
				PropriedadeCustom propriedade = propriedades[i];
				Object valor = getCustomFieldValue(propriedade.getNome());
				valores[5 + i] = valor;
		
			}
		}						
		return valores;
	}

	@Override
	public String getCampoId() {
		return "bc021id";
	}

	@Override
	public Long getValorId() {		
		return this.bc021id;
	}

	@Override
	public void ormSetValorId(Long id) {	
	   this.bc021id = id;
	}

	@Override
	public String ormGetCampoVersao() {
		return "bc021versao";
	}

	@Override
	public void ormSetValorVersao(int versao) {
		 // Goes through the setter so that a version change on a saved record is reported like any
		 // other change.
		 this.setBc021versao(versao);		
	}

	@Override
	public int ormGetValorVersao() {
		return this.bc021versao;
	}

	
	@Override 
	public PropriedadeVO[] ormGetPropriedades(){
			PropriedadeCustom[] propriedades = super.getCustomFields(getClass());
		if(propriedades != null){			
		 	// When custom fields exist, criaPropriedadesAgrupadas builds the column list;
		 	// otherwise the fixed array itself is returned.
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
		// The id is the first column, so its position is baseIndex itself.
		return 0 + baseIndex;
	}
	
	/** Método usado para criar os relacionamentos */
	private List<Relacionamento> criaRelacionamentos(){
		List<Relacionamento> lista = new ArrayList<Relacionamento>(2);
		Relacionamento join = null;
		try {
			join = new Relacionamento();
							
			join = new Relacionamento();
			// Each join links a column of this row to the other entity's id column and names the
			// public setter that receives the loaded entity. getMethod runs on the runtime class,
			// so a subclass must keep setBc02(Bc02Base) public.
			join.setJoinName("bc02");
			join.setEntidadeDoParametro(new Bc02());
			join.setColunaObjeto("bc021lct");
			join.setColunaParametro("bc02id");			
			join.setMetodo(this.getClass().getMethod("setBc02", Bc02Base.class));
			lista.add(join);
									
			join = new Relacionamento();
			join.setJoinName("aa291");
			join.setEntidadeDoParametro(new Aa291());
			join.setColunaObjeto("bc021campo");
			join.setColunaParametro("aa291id");			
			join.setMetodo(this.getClass().getMethod("setAa291", Aa291Base.class));
			lista.add(join);
						
			// Made unmodifiable because the same list is cached in joins and handed to every
			// caller.
			lista = Collections.unmodifiableList(lista);			

		}catch (Exception e) {throw new RuntimeException("Erro ao carregar lista de relacionamentos", e);}
		return lista;
	}
	
	@Override
	public List<Relacionamento> ormGetAllRelacionamentos(){
		if(this.joins == null){
			// Built on first use and kept for the life of the instance; ormGetRelacionamentoByName
			// and ormGetRelacionamentosCascade share this cache.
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
			// Matched without regard to case, so aa291 and AA291 find the same join; an unknown
			// name yields null.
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
		// A fresh list is returned on each call, so callers can change it without touching the
		// cached joins.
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
	
		// Equality rests only on the two referenced ids, so the own id, version and valor are
		// ignored, and two rows pointing at the same bc02 and aa291 compare equal. A null
		// reference matches only a null one, and a reference with a null id matches only another
		// with a null id.
		final Bc021 other = (Bc021)obj;
		//Bc02		
		if(bc02 == null){
			if(other.getBc02() != null){
				return false;
			}
		}else if(other.getBc02() == null){ 
			return false;
		}else if(bc02.getValorId() == null){
			if(other.getBc02().getValorId() != null){
				return false;
			}
		}else if(!bc02.getValorId().equals(other.getBc02().getValorId())){
			return false;
		}		
		
		
		//Aa291		
		if(aa291 == null){
			if(other.getAa291() != null){
				return false;
			}
		}else if(other.getAa291() == null){
			return false;
		}else if(aa291.getValorId() == null){
			if(other.getAa291().getValorId() != null){
				return false;
			}
		}else if(!aa291.getValorId().equals(other.getAa291().getValorId())){
			return false;
		}		
		return true;
	}

	@Override
	public int hashCode() {
		if(isLazy())
			loadLazy();
			
		// The key is built from the same two referenced ids that equals compares, with empty text
		// for a missing one. For ids 7 and 12 the key is "712", and its String hash is returned.
		StringBuffer memberKey = new StringBuffer("");
		//Concatena relacionamentos no memberKey
		memberKey.append(bc02 != null && bc02.getValorId() != null ? bc02.getValorId() : "");
		
		memberKey.append(aa291 != null && aa291.getValorId() != null ? aa291.getValorId() : "");
												
		return memberKey.toString().hashCode();	
    }

    @Override
	public String toString() {
		if(isLazy())
			loadLazy();
		int i=0;
		StringBuilder toString= new StringBuilder();
		Object[] values= ormGetValores();
		// Walks only the fixed columns and pairs each name with the value at the same index of
		// ormGetValores, giving text such as bc021id=3;bc021versao=1;…
		for(PropriedadeVO prop: propriedades) {
		    if(i!=0) toString.append(";");
		    toString.append(prop.getNome()).append("=").append(values[i]);
		    i++;
		}
        return toString.toString();
	}
}
