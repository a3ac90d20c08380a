/*
 * Maps one row of the be2512 table to an entity with an id, a version, lazy references to Be251
 * and Ab25 held through two foreign key columns, and two integer values. A lazy instance carries
 * only its id until a getter, equals, hashCode or toString calls loadLazy, which reads the record
 * through EntidadeMultitecDAO and copies it over with ormDuplicarLazy. Column positions follow the
 * propriedades array in ormQueryCreate and ormGetValores, with custom fields after the sixth slot.
 * Equality and hashing depend only on the ids of the two related entities, so two rows pointing at
 * the same Be251 and Ab25 count as the same entry.
 */
package sam.vo.smr.base;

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
import cadastro.Ab25;
import sam.vo.cgs.base.Ab25Base;
import sam.vo.smr.Be251;
import sam.vo.smr.Be2512;

public abstract class Be2512Base extends EntidadeMultitec{
	
	/**
	 * Six fixed columns; ormQueryCreate, ormGetValores and toString index by this order, and
	 * custom fields begin at offset 6.
	 */
	PropriedadeVO[] propriedades = {
			new PropriedadeVO("be2512id", java.sql.Types.BIGINT),
			new PropriedadeVO("be2512versao", java.sql.Types.INTEGER),
			new PropriedadeVO("be2512servos", java.sql.Types.BIGINT),
			new PropriedadeVO("be2512bem", java.sql.Types.BIGINT),
			new PropriedadeVO("be2512minprev", java.sql.Types.INTEGER),
			new PropriedadeVO("be2512minreal", java.sql.Types.INTEGER),
	};
	
	/**
	 * Built on the first relationship lookup and reused for the life of the instance.
	 */
	private List<Relacionamento> joins;
	
	protected Long be2512id;
	protected Integer be2512versao;
	protected sam.vo.smr.Be251 be251;
	protected cadastro.Ab25 ab25;
	protected Integer be2512minprev;
	protected Integer be2512minreal;
	
	/**
	 * Only the id is kept for a lazy instance; the version starts at 1 and is replaced when the
	 * record is loaded.
	 */
	public Be2512Base(Long id, boolean isLazy){
		super(isLazy);
		this.be2512id = id;
		this.be2512versao = 1;
	}
	/**
	 * No loadLazy here, so a lazy instance's id can be read without a database lookup, and setting
	 * it reports no change.
	 */
	public Long getBe2512id(){
		return be2512id;
	}
	public void setBe2512id(Long be2512id){
		this.be2512id = be2512id;
	}
	public Integer getBe2512versao(){
		if (isLazy()) loadLazy();
		return be2512versao;
	}
	/**
	 * Every setter loads first, then reports a change only when an id is set and the new value
	 * differs from the stored one, passing 2 through 6 in propriedades order.
	 */
	public void setBe2512versao(Integer be2512versao){
		if (isLazy()) loadLazy();
		if ((getValorId()!=null) && (!isEquals(this.be2512versao, be2512versao))){
			informeAlteracao(2);    
		}
		this.be2512versao = be2512versao;
	}
	public Be251 getBe251(){
		if (isLazy()) loadLazy();
		return be251;
	}
	/**
	 * The parameter type matches the Method found in criaRelacionamentos; a Be251Base that is not
	 * a Be251 makes the cast throw ClassCastException.
	 */
	public void setBe251(Be251Base be251){
		if (isLazy()) loadLazy();
		if ((getValorId()!=null) && (!isEquals(this.be251, be251))){
			informeAlteracao(3);    
		}
		this.be251 = (sam.vo.smr.Be251)be251;
	}
	public cadastro.Ab25 getAb25(){
		if (isLazy()) loadLazy();
		return ab25;
	}
	public void setAb25(Ab25Base ab25){
		if (isLazy()) loadLazy();
		if ((getValorId()!=null) && (!isEquals(this.ab25, ab25))){
			informeAlteracao(4);    
		}
		this.ab25 = (cadastro.Ab25)ab25;
	}
	public Integer getBe2512minprev(){
		if (isLazy()) loadLazy();
		return be2512minprev;
	}
	public void setBe2512minprev(Integer be2512minprev){
		if (isLazy()) loadLazy();
		if ((getValorId()!=null) && (!isEquals(this.be2512minprev, be2512minprev))){
			informeAlteracao(5);    
		}
		this.be2512minprev = be2512minprev;
	}
	public Integer getBe2512minreal(){
		if (isLazy()) loadLazy();
		return be2512minreal;
	}
	public void setBe2512minreal(Integer be2512minreal){
		if (isLazy()) loadLazy();
		if ((getValorId()!=null) && (!isEquals(this.be2512minreal, be2512minreal))){
			informeAlteracao(6);    
		}
		this.be2512minreal = be2512minreal;
	}
	
	@Override
	public void ormQueryCreate(IResultSetControl rs, int indice) throws Exception {
		int i = 0;
		be2512id = rs.getLong(indice + i + 0);
		be2512versao = rs.getInteger(indice + i + 1);
		// Related entities are built lazy from their foreign key ids and fetch themselves on first
		// access.
		be251 = new sam.vo.smr.Be251(rs.getLong(indice + i + 2), true);
		ab25 = new cadastro.Ab25(rs.getLong(indice + i + 3), true);
		be2512minprev = rs.getInteger(indice + i + 4);
		be2512minreal = rs.getInteger(indice + i + 5);
		PropriedadeCustom[] campos = super.getCustomFields(this.getClass());
		  if (campos!=null){
		   for (int c=0;c<campos.length;c++){
		    setCustomFieldValue(campos[c].getNome(), rs.getObject(indice + i + 6 + c, MultiSQLType.NO_TYPED), false);
		   }
		}	
	}
	
	/**
	 * Runs whenever isLazy is set and a loading member is called; it replaces every field,
	 * including the id, with the stored record's values, and any failure, a missing record
	 * included, is rethrown as the generic load error.
	 */
	private void loadLazy(){
		try {
			EntidadeMultitecDAO dao = new EntidadeMultitecDAO();
			EntidadeMultitec oRegistro = dao.getInstancia(this.getClass(), getValorId());
			if (oRegistro==null){
				throw new MultitecRuntimeException("Registro Lazy não localizado no Banco de Dados. Classe "+this.getClass().getSimpleName()+" Id: "+getValorId()+"");
			}
			ormDuplicarLazy(oRegistro);
			isLazy = false;
		}
		catch (Exception e){
			throw new MultitecRuntimeException("Erro ao carregar registro Lazy.", e);
		}
	}
	
	@Override
	public void ormDuplicarLazy(EntidadeMultitec origem){
		Be2512 oOrigem = (Be2512)origem;
		be2512id = oOrigem.be2512id;
		be2512versao = oOrigem.be2512versao;
		be251 = oOrigem.be251;
		ab25 = oOrigem.ab25;
		be2512minprev = oOrigem.be2512minprev;
		be2512minreal = oOrigem.be2512minreal;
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
		valores[0] = this.getBe2512id();
		valores[1] = this.getBe2512versao();
		valores[2] = this.getBe251() == null ? null : this.getBe251().getValorId();
		valores[3] = this.getAb25() == null ? null : this.getAb25().getValorId();
		valores[4] = this.getBe2512minprev();
		valores[5] = this.getBe2512minreal();
		PropriedadeCustom[] campos = super.getCustomFields(this.getClass());
		if (campos!=null){
			for (int c=0;c<campos.length;c++){
				valores[6 + c] = this.getCustomFieldValue(campos[c].getNome());
			}
		}
		return valores;
	}
	
	@Override
	public String getCampoId(){
		return "be2512id";
	}
	
	@Override
	public Long getValorId(){
		return this.be2512id;
	}
	
	@Override
	public void ormSetValorId(Long valor){
		this.be2512id = valor;
	}
	
	@Override
	public String ormGetCampoVersao(){
		return "be2512versao";
	}
	
	@Override
	public void ormSetValorVersao(int valor){
		// Routed through the setter so a version change is reported like any field change.
		this.setBe2512versao(valor);
	}
	
	@Override
	public int ormGetValorVersao(){
		// Direct field read with no loadLazy.
		return this.be2512versao;
	}
	
	@Override
	public PropriedadeVO[] ormGetPropriedades(){
		// When custom fields exist the grouped array from criaPropriedadesAgrupadas is used, and
		// ormGetValores sizes its array from this length.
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
		// be2512id is the first column, so its index equals the starting index.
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
			// Links be2512servos to be251id of Be251; the second join links be2512bem to ab25id of
			// Ab25.
			join.setColunaObjeto("be2512servos");
			join.setColunaParametro("be251id");
			// getMethod finds only public methods, so setBe251 and setAb25 must keep their exact
			// base-type parameters or this throws and the list is never built.
			join.setMetodo(this.getClass().getMethod("setBe251", sam.vo.smr.base.Be251Base.class));			
			joins.add(join);
			
			join = new Relacionamento();
			join.setJoinName("ab25");
			join.setEntidadeDoParametro(new Ab25());
			join.setColunaObjeto("be2512bem");
			join.setColunaParametro("ab25id");
			join.setMetodo(this.getClass().getMethod("setAb25", sam.vo.cgs.base.Ab25Base.class));			
			joins.add(join);
			
			// Read-only because the cached list is returned directly to every caller.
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
			// Matching ignores case; null is returned when no join has that name.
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
		// Built fresh on each call and empty when no join is marked cascade, so the caller owns
		// it.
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
		// Loads this instance; the other one is read through its getters, so it is loaded too if
		// lazy.
		if (isLazy())	loadLazy();
		if (this == obj)
	   return true;
		if (null == obj)
	   return false;
		if (getClass() != obj.getClass())
	   return false;
	
		// Compara pelos ids de be251 e ab25
		Be2512 o = (Be2512)obj;
		// A null reference matches only another null reference, while two non-null references with
		// null ids do match each other.
		if(this.be251 == null){
			if(o.getBe251() != null){
				return false;
			}
		}else{
			if(o.getBe251() == null){
				return false;
			}
			if(this.be251.getValorId() == null){
				if(o.getBe251().getValorId() != null){
					return false;
				}
			}else if(!this.be251.getValorId().equals(o.getBe251().getValorId())){
				return false;
			}
		}
		// The same rule for ab25; with be251 id 7 and ab25 id 3 on both sides the result is true
		// even when the ids, versions or values of the two rows differ.
		if(this.ab25 == null){
			if(o.getAb25() != null){
				return false;
			}
		}else{
			if(o.getAb25() == null){
				return false;
			}
			if(this.ab25.getValorId() == null){
				if(o.getAb25().getValorId() != null){
					return false;
				}
			}else if(!this.ab25.getValorId().equals(o.getAb25().getValorId())){
				return false;
			}
		}
	
	  
	  return true;
	}
	   
	@Override
	public int hashCode(){
		if (isLazy()) loadLazy();
		// Concatenates the two related ids as text, with empty text for a missing reference or
		// missing id: be251 id 7 and ab25 id 3 give "73". Objects that equals accepts always build
		// the same text, so their hashes match.
		StringBuffer sb = new StringBuffer("");
			sb.append(this.be251 == null ? "" : (this.be251.getValorId() == null ? "" : this.be251.getValorId())); 
			sb.append(this.ab25 == null ? "" : (this.ab25.getValorId() == null ? "" : this.ab25.getValorId())); 
		return sb.toString().hashCode();
	}
	   
	@Override
	public String toString(){
		// Only the fixed propriedades are printed, so custom field values are left out, and
		// foreign keys appear as ids.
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
	 * No checks are made, so any state passes validation.
	 */
	@Override
	public void validar() throws ValidacaoCadastroException {
	}
}
