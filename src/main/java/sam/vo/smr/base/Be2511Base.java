/*
 * Maps one row of the be2511 table to an entity whose seven columns are an id, a version, two
 * foreign keys held as lazy Be251 and Ab50 references, two decimal quantities and an integer. An
 * instance built lazily holds only its id until a getter, equals, hashCode or toString calls
 * loadLazy, which fetches the full record through EntidadeMultitecDAO and copies it in with
 * ormDuplicarLazy. ormQueryCreate reads columns by position and ormGetValores writes them back in
 * the order of the propriedades array, with any custom fields placed after the seventh slot.
 * Relationship metadata is built once per instance on first request and then cached in joins.
 */
package sam.vo.smr.base;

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
import cadastro.Ab50;
import sam.vo.cgs.base.Ab50Base;
import sam.vo.smr.Be251;
import sam.vo.smr.Be2511;

public abstract class Be2511Base extends EntidadeMultitec{
	
	/**
	 * The order here fixes each column's position: ormQueryCreate, ormGetValores and toString all
	 * index by it, so adding or reordering an entry means changing those three in step.
	 */
	PropriedadeVO[] propriedades = {
			new PropriedadeVO("be2511id", java.sql.Types.BIGINT),
			new PropriedadeVO("be2511versao", java.sql.Types.INTEGER),
			new PropriedadeVO("be2511servos", java.sql.Types.BIGINT),
			new PropriedadeVO("be2511item", java.sql.Types.BIGINT),
			new PropriedadeVO("be2511qtprev", java.sql.Types.DOUBLE),
			new PropriedadeVO("be2511qtreal", java.sql.Types.DOUBLE),
			new PropriedadeVO("be2511sce", java.sql.Types.INTEGER),
	};
	
	/**
	 * Filled on first use by any of the three relationship lookups and reused afterwards; it stays
	 * null until then.
	 */
	private List<Relacionamento> joins;
	
	protected Long be2511id;
	protected Integer be2511versao;
	protected sam.vo.smr.Be251 be251;
	protected cadastro.Ab50 ab50;
	protected Decimal be2511qtprev;
	protected Decimal be2511qtreal;
	protected Integer be2511sce;
	
	/**
	 * A lazy instance keeps only the id given here; the version starts at 1 and is overwritten
	 * when the stored record is loaded.
	 */
	public Be2511Base(Long id, boolean isLazy){
		super(isLazy);
		this.be2511id = id;
		this.be2511versao = 1;
	}
	/**
	 * Reads the field without loadLazy, so the id of a lazy instance is available without a
	 * database lookup; the setter likewise neither loads nor reports a change.
	 */
	public Long getBe2511id(){
		return be2511id;
	}
	public void setBe2511id(Long be2511id){
		this.be2511id = be2511id;
	}
	public Integer getBe2511versao(){
		if (isLazy()) loadLazy();
		return be2511versao;
	}
	/**
	 * Loads first so the comparison is made against the stored value, then reports a change only
	 * when an id is set and the value differs; changes to a record without an id are never
	 * reported. The setters pass 2 through 7 in the order of propriedades.
	 */
	public void setBe2511versao(Integer be2511versao){
		if (isLazy()) loadLazy();
		if ((getValorId()!=null) && (!isEquals(this.be2511versao, be2511versao))){
			informeAlteracao(2);    
		}
		this.be2511versao = be2511versao;
	}
	public Be251 getBe251(){
		if (isLazy()) loadLazy();
		return be251;
	}
	/**
	 * Takes the base type to match the Method looked up in criaRelacionamentos, but the argument
	 * must really be a Be251 or the cast throws ClassCastException.
	 */
	public void setBe251(Be251Base be251){
		if (isLazy()) loadLazy();
		if ((getValorId()!=null) && (!isEquals(this.be251, be251))){
			informeAlteracao(3);    
		}
		this.be251 = (sam.vo.smr.Be251)be251;
	}
	public cadastro.Ab50 getAb50(){
		if (isLazy()) loadLazy();
		return ab50;
	}
	public void setAb50(Ab50Base ab50){
		if (isLazy()) loadLazy();
		if ((getValorId()!=null) && (!isEquals(this.ab50, ab50))){
			informeAlteracao(4);    
		}
		this.ab50 = (cadastro.Ab50)ab50;
	}
	public Decimal getBe2511qtprev(){
		if (isLazy()) loadLazy();
		return be2511qtprev;
	}
	public void setBe2511qtprev(Decimal be2511qtprev){
		if (isLazy()) loadLazy();
		if ((getValorId()!=null) && (!isEquals(this.be2511qtprev, be2511qtprev))){
			informeAlteracao(5);    
		}
		this.be2511qtprev = be2511qtprev;
	}
	public Decimal getBe2511qtreal(){
		if (isLazy()) loadLazy();
		return be2511qtreal;
	}
	public void setBe2511qtreal(Decimal be2511qtreal){
		if (isLazy()) loadLazy();
		if ((getValorId()!=null) && (!isEquals(this.be2511qtreal, be2511qtreal))){
			informeAlteracao(6);    
		}
		this.be2511qtreal = be2511qtreal;
	}
	public Integer getBe2511sce(){
		if (isLazy()) loadLazy();
		return be2511sce;
	}
	public void setBe2511sce(Integer be2511sce){
		if (isLazy()) loadLazy();
		if ((getValorId()!=null) && (!isEquals(this.be2511sce, be2511sce))){
			informeAlteracao(7);    
		}
		this.be2511sce = be2511sce;
	}
	
	@Override
	public void ormQueryCreate(IResultSetControl rs, int indice) throws Exception {
		int i = 0;
		be2511id = rs.getLong(indice + i + 0);
		be2511versao = rs.getInteger(indice + i + 1);
		// Only the foreign key id is read; each related entity is created lazy and loads itself
		// when first accessed.
		be251 = new sam.vo.smr.Be251(rs.getLong(indice + i + 2), true);
		ab50 = new cadastro.Ab50(rs.getLong(indice + i + 3), true);
		be2511qtprev = rs.getDecimal(indice + i + 4);
		be2511qtreal = rs.getDecimal(indice + i + 5);
		be2511sce = rs.getInteger(indice + i + 6);
		PropriedadeCustom[] campos = super.getCustomFields(this.getClass());
		  if (campos!=null){
		   for (int c=0;c<campos.length;c++){
		    setCustomFieldValue(campos[c].getNome(), rs.getObject(indice + i + 7 + c, MultiSQLType.NO_TYPED), false);
		   }
		}	
	}
	
	private void loadLazy(){
		try {
			EntidadeMultitecDAO dao = new EntidadeMultitecDAO();
			EntidadeMultitec oRegistro = dao.getInstancia(this.getClass(), getValorId());
			if (oRegistro==null){
				throw new MultitecRuntimeException("Registro Lazy não localizado no Banco de Dados. Classe "+this.getClass().getSimpleName()+" Id: "+getValorId()+"");
			}
			ormDuplicarLazy(oRegistro);
			// The flag is cleared only after the copy succeeds; a missing record and any other
			// failure both surface as the generic load error, with the original exception attached
			// as cause.
			isLazy = false;
		}
		catch (Exception e){
			throw new MultitecRuntimeException("Erro ao carregar registro Lazy.", e);
		}
	}
	
	@Override
	public void ormDuplicarLazy(EntidadeMultitec origem){
		Be2511 oOrigem = (Be2511)origem;
		be2511id = oOrigem.be2511id;
		be2511versao = oOrigem.be2511versao;
		be251 = oOrigem.be251;
		ab50 = oOrigem.ab50;
		be2511qtprev = oOrigem.be2511qtprev;
		be2511qtreal = oOrigem.be2511qtreal;
		be2511sce = oOrigem.be2511sce;
		PropriedadeCustom[] campos = super.getCustomFields(this.getClass());
		  if (campos!=null){
		   for (int c=0;c<campos.length;c++){
		    setCustomFieldValue(campos[c].getNome(), oOrigem.getCustomFieldValue(campos[c].getNome()), false);
		   }
		}	
	}
	
	@Override
	public Object[] ormGetValores(){
		Object[] valores = new Object[this.ormGetPropriedades().length];
		valores[0] = this.getBe2511id();
		valores[1] = this.getBe2511versao();
		valores[2] = this.getBe251() == null ? null : this.getBe251().getValorId();
		valores[3] = this.getAb50() == null ? null : this.getAb50().getValorId();
		valores[4] = this.getBe2511qtprev();
		valores[5] = this.getBe2511qtreal();
		valores[6] = this.getBe2511sce();
		PropriedadeCustom[] campos = super.getCustomFields(this.getClass());
		if (campos!=null){
			for (int c=0;c<campos.length;c++){
				valores[7 + c] = this.getCustomFieldValue(campos[c].getNome());
			}
		}
		return valores;
	}
	
	@Override
	public String getCampoId(){
		return "be2511id";
	}
	
	@Override
	public Long getValorId(){
		return this.be2511id;
	}
	
	@Override
	public void ormSetValorId(Long valor){
		this.be2511id = valor;
	}
	
	@Override
	public String ormGetCampoVersao(){
		return "be2511versao";
	}
	
	@Override
	public void ormSetValorVersao(int valor){
		// Goes through the setter so a version set by the persistence layer is reported as a
		// change like any other.
		this.setBe2511versao(valor);
	}
	
	@Override
	public int ormGetValorVersao(){
		// Reads the field directly and does not trigger loadLazy.
		return this.be2511versao;
	}
	
	@Override
	public PropriedadeVO[] ormGetPropriedades(){
		// With custom fields defined, the grouped array from criaPropriedadesAgrupadas is returned
		// instead; ormGetValores sizes its value array from this length.
		if(super.getCustomFields(this.getClass())!= null){
			return criaPropriedadesAgrupadas(propriedades);
		}else{
			return propriedades;
		}
	}

	
	@Override
	public String ormGetSequenceName(){
		return "be_sequence";
	}
	
	@Override
	public int ormGetIndexId(int indiceInicial){
		// be2511id is the first column, so the id sits at the starting index itself.
		return indiceInicial + 0;
	}
	//FIM PADRAO PROPRIEDADES E INDEX
	
	
	//RELACIONAMENTOS
	private List<Relacionamento> criaRelacionamentos(){
		List<Relacionamento> joins = new ArrayList<Relacionamento>(2);
		try{
			Relacionamento join;
			join = new Relacionamento();
			
			join = new Relacionamento();
			join.setJoinName("be251");
			join.setEntidadeDoParametro(new Be251());
			// Links this entity's be2511servos column to the be251id column of Be251.
			join.setColunaObjeto("be2511servos");
			join.setColunaParametro("be251id");
			// getMethod searches the public methods of the runtime class, so setBe251 must stay
			// public with exactly a Be251Base parameter or building the list fails with a
			// RuntimeException.
			join.setMetodo(this.getClass().getMethod("setBe251", sam.vo.smr.base.Be251Base.class));			
			joins.add(join);
			
			join = new Relacionamento();
			join.setJoinName("ab50");
			join.setEntidadeDoParametro(new Ab50());
			join.setColunaObjeto("be2511item");
			join.setColunaParametro("ab50id");
			join.setMetodo(this.getClass().getMethod("setAb50", sam.vo.cgs.base.Ab50Base.class));			
			joins.add(join);
			
			// Returned read-only because the same list is cached in joins and handed to every
			// caller.
			return Collections.unmodifiableList(joins);
		}catch (Exception e){
			throw new RuntimeException("Erro ao carregar lista de relacionamentos", e);
		}
	}
	
	@Override
	public List<Relacionamento> ormGetAllRelacionamentos(){
		if (this.joins == null){
			this.joins = criaRelacionamentos();
		}
		return this.joins;
	}
	
	@Override
	public List<Collection> ormGetRegistrosCascade(){
		return null;
	}

	public Relacionamento ormGetRelacionamentoByName(String relacionamento) throws Exception{
		if (this.joins == null){
			this.joins = criaRelacionamentos();
		}
		for(Relacionamento join : this.joins){
			// Names match ignoring case; null means no relationship has that name.
			if (join.getJoinName().equalsIgnoreCase(relacionamento)){
				return join;
			}
		}
		return null;
	}
	
	/**
	 * Lista os relacionamentos que necessitem de CascadeJoin. Se não existir nenhum, retorna uma lista vazia
	 */
	public List<Relacionamento> ormGetRelacionamentosCascade(){
		if (this.joins == null){
			this.joins = criaRelacionamentos();
		}
		// A new list on each call, empty when no join is marked cascade, so callers may modify it
		// without touching the cache.
		List<Relacionamento> listaNova = new ArrayList<Relacionamento>();
		for(Relacionamento join : this.joins){
			if (join.isCascadeJoin()){
				listaNova.add(join);
			}
		}
		return listaNova;
	}
	//FIM RELACIONAMENTOS
	
	@Override
	public boolean equals(Object obj){
	  // Loading happens before the checks below, so comparing a lazy instance can query the
	  // database.
	  if (isLazy())	loadLazy();
	  if (this == obj)
		  return true;
	  if (null == obj)
	   return false;
	  if (getClass() != obj.getClass())
	   return false;
	  
	  // Instâncias distintas nunca são consideradas iguais
	  return false;
	}
	   
	@Override
	public int hashCode(){
	  // Loads first and then delegates to the hashCode inherited from EntidadeMultitec.
	  if (isLazy()) loadLazy();
	  return super.hashCode();
	}
	   
	@Override
	public String toString(){
	  // Walks only the fixed propriedades, so custom fields are left out; a row prints as
	  // be2511id=10;be2511versao=1;be2511servos=… with foreign keys shown as ids.
	  if (isLazy()) loadLazy();
	  int i = 0;
	  StringBuilder sb = new StringBuilder();
	  Object[] valores = this.ormGetValores();
	  for (PropriedadeVO prop : this.propriedades){
	   if (i != 0){
	    sb.append(";");
	   }
	   sb.append(prop.getNome()).append("=").append(valores[i]);
	   i++;
	  }
	  return sb.toString();
	}
	
	/**
	 * Performs no checks, so every state passes validation.
	 */
	@Override
	public void validar() throws ValidacaoCadastroException {
	}
}
