/*
 * Maps one row of six columns to an entity whose two foreign-key columns become references to Bd01
 * and Ab20, with optional custom fields appended after the fixed columns. An instance built with
 * lazy set holds only its id. Its first getter, setter, equals, hashCode or toString call fetches
 * the full row through EntidadeMultitecDAO and copies it in. ormQueryCreate, ormGetValores and
 * toString all follow the column order of the propriedades array, so a column added or moved there
 * must be matched in each of them. Setters report changes by 1-based column position, and the join
 * list is built once and cached.
 */
package sam.vo.spc.base;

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
import cadastro.Ab20;
import sam.vo.cgs.base.Ab20Base;
import sam.vo.spc.Bd01;
import sam.vo.spc.Bd011;

/**
 * ormDuplicarLazy and equals cast to Bd011, so concrete instances are expected to be Bd011.
 */
public abstract class Bd011Base extends EntidadeMultitec {

	/**
	 * Column order here is the contract for reading rows, writing values and toString; bd011custo
	 * and bd011cc hold the ids of the related Bd01 and Ab20 rows, not objects.
	 */
	PropriedadeVO propriedades[] = new PropriedadeVO[] {
		new PropriedadeVO("bd011id", Types.BIGINT),
		new PropriedadeVO("bd011versao", Types.INTEGER),
		new PropriedadeVO("bd011custo", Types.BIGINT),
		new PropriedadeVO("bd011cc", Types.BIGINT),
		new PropriedadeVO("bd011percentual", Types.DOUBLE),
		new PropriedadeVO("bd011origem", Types.INTEGER)
	};

	/**
	 * Relationship list, created on first use by any of the three relationship methods and then
	 * reused.
	 */
	private List<Relacionamento> joins;
	

		protected Long bd011id;
		protected Integer bd011versao;
		/**
		 * Fed by column bd011custo; after a query it is a lazy Bd01 holding only the id.
		 */
		protected Bd01 bd01;
		/**
		 * Fed by column bd011cc; after a query it is likewise a lazy Ab20.
		 */
		protected Ab20 ab20;
		protected Decimal bd011percentual;
		protected Integer bd011origem;



	/**
	 * Version starts at 1 for every new instance; with lazy true, the other fields stay empty
	 * until the first access loads them by the given id.
	 */
	public Bd011Base(Long valorId, boolean lazy) {    
		super(lazy);
		this.bd011id = valorId;
		this.bd011versao = 1; //Setar valor DEFAULT para versão
	}
	    
	/**
	 * Reads the field without loading, since the id is already known on a lazy instance and the
	 * load itself needs it.
	 */
	public Long getBd011id() {
	
		return bd011id;
	}
	public void setBd011id(Long bd011id) {
		this.bd011id = bd011id;
	}
	public Integer getBd011versao() {
		if (isLazy() ){ loadLazy(); }
		return bd011versao;
	}
	/**
	 * Change notification fires only when the entity already has an id and the new value differs;
	 * the number passed is the column's 1-based position in propriedades, here 2 for bd011versao.
	 * A new record with no id reports no changes.
	 */
	public void setBd011versao(Integer bd011versao) {
		if (isLazy() ){ loadLazy(); }
		if (this.getValorId() != null && !isEquals(this.bd011versao, bd011versao)) {
			this.informeAlteracao(2);
		}
		this.bd011versao = bd011versao;
	}
	public Bd01 getBd01() {
		if (isLazy() ){ loadLazy(); }
		return bd01;
	}
	/**
	 * Accepts any Bd01Base but stores it cast to Bd01, so a Bd01Base that is not a Bd01 raises
	 * ClassCastException; index 3 matches bd011custo.
	 */
	public void setBd01(Bd01Base bd01) {
		if (isLazy() ){ loadLazy(); }
		if (this.getValorId() != null && !isEquals(this.bd01, bd01)) {
			this.informeAlteracao(3);
		}
		this.bd01 = (Bd01) bd01;
	}
	public Ab20 getAb20() {
		if (isLazy() ){ loadLazy(); }
		return ab20;
	}
	public void setAb20(Ab20Base ab20) {		
		if (isLazy() ){ loadLazy(); }
		if (this.getValorId() != null && !isEquals(this.ab20, ab20)) {
			this.informeAlteracao(4);
		}
		this.ab20 = (Ab20) ab20;
	}
	public Decimal getBd011percentual() {
		if (isLazy() ){ loadLazy(); }
		return bd011percentual;
	}
	public void setBd011percentual(Decimal bd011percentual) {
		if (isLazy() ){ loadLazy(); }
		if (this.getValorId() != null && !isEquals(this.bd011percentual, bd011percentual)) {
			this.informeAlteracao(5);
		}
		this.bd011percentual = bd011percentual;
	}
	public Integer getBd011origem() {
		if (isLazy() ){ loadLazy(); }
		return bd011origem;
	}
	public void setBd011origem(Integer bd011origem) {
		if (isLazy() ){ loadLazy(); }
		if (this.getValorId() != null && !isEquals(this.bd011origem, bd011origem)) {
			this.informeAlteracao(6);
		}
		this.bd011origem = bd011origem;
	}





	/**
	 * Columns are read from indexSelect in propriedades order; with indexSelect 4 the id is column
	 * 4, the version 5, and so on up to origem at 9.
	 */
	@Override
	public void ormQueryCreate(IResultSetControl resultControl, int indexSelect) throws Exception
	{
	    
	    int i = 0;			this.bd011id = resultControl.getLong(indexSelect + i);		i++;
		this.bd011versao = resultControl.getInteger(indexSelect + i);		i++;
		// Only the foreign-key id is read; the related entity is created lazy and loads itself
		// when first used.
		this.bd01 = new Bd01(resultControl.getLong(indexSelect + i),true);		i++;
		this.ab20 = new Ab20(resultControl.getLong(indexSelect + i),true);		i++;
		this.bd011percentual = resultControl.getDecimal(indexSelect + i);		i++;
		this.bd011origem = resultControl.getInteger(indexSelect + i);		i++;
		      		
		// setCustomFieldValue com notificaAlteracao = false para não disparar evento de alteração
		// ao colocar valores iniciais no objeto.
		PropriedadeCustom pcustoms[] = super.getCustomFields(this.getClass());
		if (pcustoms !=null){
			for (int x=0; x <pcustoms.length;x++){
				// Custom field x sits right after the six fixed columns, at indexSelect+6+x;
				// passing false keeps initial values from being reported as changes.
				setCustomFieldValue(pcustoms[x].getNome(),  resultControl.getObject(indexSelect+i+x,MultiSQLType.NO_TYPED), false);
			}
		}
	}

	/**
	 * A missing row or any DAO error surfaces as MultitecRuntimeException, with the not-found
	 * message wrapped inside the generic one.
	 */
	private void loadLazy() {
		try {
			EntidadeMultitecDAO entidadeDAO = new EntidadeMultitecDAO();
			EntidadeMultitec entidadeFull = entidadeDAO.getInstancia(this.getClass(), getValorId());			
			if (entidadeFull == null){
				throw new MultitecRuntimeException("Registro Lazy não localizado no Banco de Dados. Classe "+this.getClass().getSimpleName()+" Id: "+ getValorId()+"");
			}
			ormDuplicarLazy(entidadeFull);
			// Cleared only after a successful copy; if loading throws, the instance stays lazy and
			// the next access tries again.
			this.isLazy = false;
		} catch (Exception e) {
			throw new MultitecRuntimeException("Erro ao carregar registro Lazy.", e);
		}		
	}
			
	@Override
	public void ormDuplicarLazy(EntidadeMultitec entidadeLazy) {
		// Copies field references straight from the fetched instance, so the related Bd01 and Ab20
		// objects are shared with it.
		Bd011 entidadeFull = (Bd011) entidadeLazy;
		this.bd011id = entidadeFull.bd011id;
		this.bd011versao = entidadeFull.bd011versao;
		this.bd01 = entidadeFull.bd01;
		this.ab20 = entidadeFull.ab20;
		this.bd011percentual = entidadeFull.bd011percentual;
		this.bd011origem = entidadeFull.bd011origem;

		
		PropriedadeCustom pcustoms[] = super.getCustomFields(this.getClass());
		if (pcustoms !=null){
			for (int x=0; x <pcustoms.length;x++){
				setCustomFieldValue(pcustoms[x].getNome(), entidadeFull.getCustomFieldValue(pcustoms[x].getNome()), false);
			}
		}
	}




	@Override
	@SuppressWarnings("rawtypes") 
	public Object[] ormGetValores() {	
		
		int i = 0;
		// Array length includes custom fields when present, because ormGetPropriedades then
		// returns the grouped list.
		Object values[] = new Object[this.ormGetPropriedades().length];
			values[i] = this.getBd011id();	i++;
		values[i] = this.getBd011versao();	i++;
		// Relationships are written as the related entity's id, or null when unset, to fill the
		// bd011custo and bd011cc columns.
		values[i] = this.getBd01()==null ? null : this.getBd01().getValorId();	i++;
		values[i] = this.getAb20()==null ? null : this.getAb20().getValorId();	i++;
		values[i] = this.getBd011percentual();	i++;
		values[i] = this.getBd011origem();	i++;
		
		PropriedadeCustom pcustoms[] = super.getCustomFields(this.getClass());
		if (pcustoms !=null){
			for (int x=0; x <pcustoms.length;x++){
				// Custom values follow the six fixed values, at index 6+x, matching the layout
				// read in ormQueryCreate.
				values[i + x] = getCustomFieldValue(pcustoms[x].getNome());	
			}
		}	
		return values;
	}
	

	@Override
	public String getCampoId(){
		return "bd011id";
	}
	@Override
	public Long getValorId(){
		return bd011id;
	}
	@Override
	public void ormSetValorId(Long valorId) {
		this.bd011id = valorId;		
	}
	@Override
	public String ormGetCampoVersao() {
		return "bd011versao";
	}
	/**
	 * Goes through the setter, so on a saved record a changed version is reported as column 2.
	 */
	@Override
	public void ormSetValorVersao(int versao) {
		this.setBd011versao(versao);
	}
	/**
	 * Reads the field without a lazy load and unboxes it, so a null version throws
	 * NullPointerException.
	 */
	@Override
	public int ormGetValorVersao() {
		return this.bd011versao;
	}
	/**
	 * With custom fields the fixed columns are merged with them by criaPropriedadesAgrupadas;
	 * without them the instance's own array is returned.
	 */
	@Override
	public PropriedadeVO[] ormGetPropriedades() {
		PropriedadeCustom pcustoms[] = super.getCustomFields(this.getClass());
		if (pcustoms !=null){
			return this.criaPropriedadesAgrupadas(propriedades);
		} else {
			return this.propriedades;		
		}
		

	}
	@Override
	public String ormGetSequenceName() {
		return "bd_sequence";
	}



	@Override
	public int ormGetIndexId(int indexSelect) {
		    // The id is the first selected column, so its index is indexSelect itself.
		    int i = 0;			return indexSelect + i;
			}

	/**
	 * Lista dos objetos relacionados.
	 */
	private List<Relacionamento> criaRelacionamentos() {
		List<Relacionamento> joins = new ArrayList<Relacionamento>(2);
		try {
			Relacionamento join;

			join = new Relacionamento();		
				join.setJoinName("bd01");
				join.setEntidadeDoParametro( new Bd01());
				// bd011custo on this row is matched to bd01id on the related row.
				join.setColunaObjeto("bd011custo");
				join.setColunaParametro("bd01id");				
				// The setter is looked up by its exact Bd01Base parameter type; a
				// NoSuchMethodException ends up in the RuntimeException below.
				join.setMetodo(this.getClass().getMethod("setBd01", Bd01Base.class));
				joins.add(join);
				
		join = new Relacionamento();		
				join.setJoinName("ab20");
				join.setEntidadeDoParametro( new Ab20());
				join.setColunaObjeto("bd011cc");
				join.setColunaParametro("ab20id");				
				join.setMetodo(this.getClass().getMethod("setAb20", Ab20Base.class));
				joins.add(join);
				

			// The returned list is read-only, so callers cannot add or remove joins in the cache.
			return Collections.unmodifiableList(joins);
		} catch (Exception e) {
			throw new RuntimeException("Erro ao carregar lista de relacionamentos",e);
		}
	}	
		
	@Override
	public List<Relacionamento> ormGetAllRelacionamentos() {
		if (joins == null){
			this.joins = criaRelacionamentos();
		}
		return joins;
	}

	@Override
	// Colocar somente os relacionamentos para registros que nao se tem conhecimento no cadastro de origem e devem ser tratados no update/insert
	public List<Collection> ormGetRegistrosCascade() {
		return null;
	}
	
	@Override
	public Relacionamento ormGetRelacionamentoByName(String nameJoin) throws Exception {
		if (joins == null){
			this.joins = criaRelacionamentos();
		}
		for (Relacionamento join : joins){
			// Names match ignoring case, so "BD01" finds the bd01 join; an unknown name returns
			// null.
			if (join.getJoinName().equalsIgnoreCase(nameJoin)){
				return join;
			}
		}
		return null;
	}


	@Override
	public List<Relacionamento> ormGetRelacionamentosCascade() {
		if (joins == null){
			this.joins = criaRelacionamentos();
		}			
		List<Relacionamento> listRel = new ArrayList<>();
		// A new list is built on each call; it is empty when no join is flagged as cascade.
		for (Relacionamento rel : joins){
			if (rel.isCascadeJoin()){
				listRel.add(rel);
			}
		}
		return listRel;
	}

		/**
		 * Equality depends only on the ids of the related Bd01 and Ab20, not on this row's id,
		 * percentage or origin; when both sides' related objects have null ids, that link counts
		 * as equal. The other instance is loaded through its own getters.
		 */
		@Override
	public boolean equals(Object obj) {
		if (isLazy() ){ loadLazy(); }
		 if (this == obj) {
	            return true;
	        }
	        if (null == obj) {
	            return false;
	        }
	        if (this.getClass() != obj.getClass()) {
	            return false;
	        }
	        final Bd011 other = (Bd011) obj;	 		        
	        
	        if (this.bd01 == null) {
	if (other.getBd01() != null) {
		return false;
	}}else {
		if (other.getBd01() == null) {
			return false;		}else {
			if (this.bd01.getValorId() == null) {				
				if (other.getBd01().getValorId()  != null) {  //Se os dois valores forem null, tratar como iguais
					return false;
				} 
			}
			else if (!this.bd01.getValorId().equals(other.getBd01().getValorId())){ 
				return false;
		}		
						}
					}
					        
	        
	        if (this.ab20 == null) {
	if (other.getAb20() != null) {
		return false;
	}}else {
		if (other.getAb20() == null) {
			return false;		}else {
			if (this.ab20.getValorId() == null) {				
				if (other.getAb20().getValorId()  != null) {  //Se os dois valores forem null, tratar como iguais
					return false;
				} 
			}
			else if (!this.ab20.getValorId().equals(other.getAb20().getValorId())){ 
				return false;
		}		
						}
					}
					        
	        
	 		        
	        
	        
	        return true;
	    }
	  
	/**
	 * Hashes the two related ids joined as text, in step with equals; ids 12 and 3 give "123", as
	 * do 1 and 23, which only means equal hashes for unequal objects.
	 */
	@Override
	public int hashCode() {
		if (isLazy() ){	loadLazy(); }
		StringBuffer hash = new StringBuffer("");
	        hash.append((this.bd01 == null || this.bd01.getValorId() ==null) ? "" : this.bd01.getValorId());
hash.append((this.ab20 == null || this.ab20.getValorId() ==null) ? "" : this.ab20.getValorId());
	        
		return hash.toString().hashCode();
	}
	
	@Override
	public String toString() {
		if (isLazy() ) { loadLazy(); }
		int i=0;
		Object[] valores = this.ormGetValores();
		StringBuilder builder = new StringBuilder();
		// Iterates only the fixed columns, so custom values are left out, giving for example
		// bd011id=5;bd011versao=1;bd011custo=12 and so on.
		for (PropriedadeVO propriedade : propriedades){
			if (i != 0) {
				builder.append(";");
			}
			builder.append(propriedade.getNome()).append("=").append(valores[i]);
			i++;
		}			
		return builder.toString();
	}

	/**
	 * No checks are made, so any combination of values passes validation.
	 */
	@Override
	public void validar() throws ValidacaoCadastroException {
	}
			
}
