/*
 * Maps one database row to an entity: an id, a version, two required references, then two groups
 * of five slots, each slot pairing an integer limit with an optional Ab93 reference, plus any
 * custom fields the superclass reports. Rows enter through ormQueryCreate, which reads result-set
 * columns from an offset, and leave through ormGetValores. Both use the same column order as the
 * propriedades array, with custom fields after the 24 fixed columns. Every getter and setter first
 * calls loadLazy while the object is lazy; loadLazy fetches the full row through the DAO and
 * copies it in with ormDuplicarLazy. Relationship descriptors are built by reflection on first use
 * and cached in joins.
 */
package sam.vo.cgs.base;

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
import cadastro.Ab19;
import cadastro.Ab88;
import cadastro.Ab881;
import cadastro.Ab93;

public abstract class Ab881Base extends EntidadeMultitec {
	           
     /**
      * Column names and SQL types in the exact order that ormQueryCreate reads and ormGetValores
      * writes; the position of each entry is its column offset, so reordering or inserting here
      * shifts every index below. Column ab881tabhor holds the Ab88 id and ab881tdia holds the Ab19
      * id, as criaRelacionamentos declares.
      */
     PropriedadeVO[] propriedades = new PropriedadeVO[] {
	   new PropriedadeVO("ab881id", Types.BIGINT),
	   new PropriedadeVO("ab881versao", Types.INTEGER),
	   new PropriedadeVO("ab881tabhor", Types.BIGINT),
	   new PropriedadeVO("ab881tdia", Types.BIGINT),
	   new PropriedadeVO("ab881hedlim0", Types.INTEGER),
	   new PropriedadeVO("ab881hedlim1", Types.INTEGER),
	   new PropriedadeVO("ab881hedlim2", Types.INTEGER),
	   new PropriedadeVO("ab881hedlim3", Types.INTEGER),
	   new PropriedadeVO("ab881hedlim4", Types.INTEGER),
	   new PropriedadeVO("ab881hedeve0", Types.BIGINT),
	   new PropriedadeVO("ab881hedeve1", Types.BIGINT),
	   new PropriedadeVO("ab881hedeve2", Types.BIGINT),
	   new PropriedadeVO("ab881hedeve3", Types.BIGINT),
	   new PropriedadeVO("ab881hedeve4", Types.BIGINT),
	   new PropriedadeVO("ab881henlim0", Types.INTEGER),
	   new PropriedadeVO("ab881henlim1", Types.INTEGER),
	   new PropriedadeVO("ab881henlim2", Types.INTEGER),
	   new PropriedadeVO("ab881henlim3", Types.INTEGER),
	   new PropriedadeVO("ab881henlim4", Types.INTEGER),
	   new PropriedadeVO("ab881heneve0", Types.BIGINT),
	   new PropriedadeVO("ab881heneve1", Types.BIGINT),
	   new PropriedadeVO("ab881heneve2", Types.BIGINT),
	   new PropriedadeVO("ab881heneve3", Types.BIGINT),
	   new PropriedadeVO("ab881heneve4", Types.BIGINT)
	   };
     
     /**
      * Relationship descriptors, built by criaRelacionamentos on the first call to any of the
      * three relationship lookups and reused afterwards.
      */
     private java.util.List<Relacionamento> joins;
  
     protected Long ab881id;
     protected Integer ab881versao;
     /**
      * Referenced entity whose id is stored in column ab881tabhor.
      */
     protected Ab88 ab88;
     /**
      * Referenced entity whose id is stored in column ab881tdia.
      */
     protected Ab19 ab19;
     protected Integer ab881hedlim0;
     protected Integer ab881hedlim1;
     protected Integer ab881hedlim2;
     protected Integer ab881hedlim3;
     protected Integer ab881hedlim4;
     /**
      * First of five optional references whose ids are stored in columns ab881hedeve0 to
      * ab881hedeve4; each is null when its column is null.
      */
     protected Ab93 ab93ByAb881hedeve0;
     protected Ab93 ab93ByAb881hedeve1;
     protected Ab93 ab93ByAb881hedeve2;
     protected Ab93 ab93ByAb881hedeve3;
     protected Ab93 ab93ByAb881hedeve4;
     protected Integer ab881henlim0;
     protected Integer ab881henlim1;
     protected Integer ab881henlim2;
     protected Integer ab881henlim3;
     protected Integer ab881henlim4;
     /**
      * Second group of five optional references, stored in columns ab881heneve0 to ab881heneve4.
      */
     protected Ab93 ab93ByAb881heneve0;
     protected Ab93 ab93ByAb881heneve1;
     protected Ab93 ab93ByAb881heneve2;
     protected Ab93 ab93ByAb881heneve3;
     protected Ab93 ab93ByAb881heneve4;
     
     /**
      * Sets only the id and a starting version of 1; the currentInstance flag is passed to the
      * superclass, and every other field stays null until a row is read or loaded.
      */
     public Ab881Base(Long ab881id, boolean  currentInstance) {
      super(currentInstance);
      this.ab881id = ab881id;
	  this.ab881versao = 1;
     }        
	
	public Long getAb881id() {
	 return ab881id;
	}
	
	public void setAb881id(Long ab881id)  {
	 this.ab881id = ab881id;
	}
	
	/**
	 * Loads first, so a lazy object returns the stored version rather than the constructor's
	 * default of 1.
	 */
	public Integer getAb881versao() {
	 if(isLazy())
	  loadLazy();
	 return this.ab881versao;
	}
	
	/**
	 * Every setter follows this pattern: it loads before comparing, so the comparison is against
	 * the stored value, and it reports a change only when an id exists, so a new unsaved object
	 * records nothing. The number passed to informeAlteracao is the property's index in
	 * propriedades plus one; here ab881versao sits at index 1 and reports 2.
	 */
	public void setAb881versao(Integer ab881versao)  {
	 if(isLazy())
       loadLazy();
	 if(getValorId()!= null && !isEquals(this.ab881versao, ab881versao))
	 	informeAlteracao(2);
	 this.ab881versao = ab881versao;
	}
	
	public Ab88 getAb88() {
	 if(isLazy())
	  loadLazy();
	 return this.ab88;
	}
	
	/**
	 * Takes the base type but casts to Ab88, so an argument that is an Ab88Base but not an Ab88
	 * fails with ClassCastException after the change has already been reported.
	 */
	public void setAb88(Ab88Base ab88)  {
	 if(isLazy())
       loadLazy();
	 if(getValorId()!= null && !isEquals(this.ab88, ab88))
	 	informeAlteracao(3);
	 this.ab88 = (Ab88) ab88;
	}
	
	public Ab19 getAb19() {
	 if(isLazy())
	  loadLazy();
	 return this.ab19;
	}
	
	public void setAb19(Ab19Base ab19)  {
	 if(isLazy())
       loadLazy();
	 if(getValorId()!= null && !isEquals(this.ab19, ab19))
	 	informeAlteracao(4);
	 this.ab19 = (Ab19) ab19;
	}
	
	public Integer getAb881hedlim0() {
	 if(isLazy())
	  loadLazy();
	 return this.ab881hedlim0;
	}
	
	/**
	 * ab881hedlim0 sits at index 4 in propriedades, so it reports 5.
	 */
	public void setAb881hedlim0(Integer ab881hedlim0)  {
	 if(isLazy())
       loadLazy();
	 if(getValorId()!= null && !isEquals(this.ab881hedlim0, ab881hedlim0))
	 	informeAlteracao(5);
	 this.ab881hedlim0 = ab881hedlim0;
	}
	
	public Integer getAb881hedlim1() {
	 if(isLazy())
	  loadLazy();
	 return this.ab881hedlim1;
	}
	
	public void setAb881hedlim1(Integer ab881hedlim1)  {
	 if(isLazy())
       loadLazy();
	 if(getValorId()!= null && !isEquals(this.ab881hedlim1, ab881hedlim1))
	 	informeAlteracao(6);
	 this.ab881hedlim1 = ab881hedlim1;
	}
	
	public Integer getAb881hedlim2() {
	 if(isLazy())
	  loadLazy();
	 return this.ab881hedlim2;
	}
	
	public void setAb881hedlim2(Integer ab881hedlim2)  {
	 if(isLazy())
       loadLazy();
	 if(getValorId()!= null && !isEquals(this.ab881hedlim2, ab881hedlim2))
	 	informeAlteracao(7);
	 this.ab881hedlim2 = ab881hedlim2;
	}
	
	public Integer getAb881hedlim3() {
	 if(isLazy())
	  loadLazy();
	 return this.ab881hedlim3;
	}
	
	public void setAb881hedlim3(Integer ab881hedlim3)  {
	 if(isLazy())
       loadLazy();
	 if(getValorId()!= null && !isEquals(this.ab881hedlim3, ab881hedlim3))
	 	informeAlteracao(8);
	 this.ab881hedlim3 = ab881hedlim3;
	}
	
	public Integer getAb881hedlim4() {
	 if(isLazy())
	  loadLazy();
	 return this.ab881hedlim4;
	}
	
	public void setAb881hedlim4(Integer ab881hedlim4)  {
	 if(isLazy())
       loadLazy();
	 if(getValorId()!= null && !isEquals(this.ab881hedlim4, ab881hedlim4))
	 	informeAlteracao(9);
	 this.ab881hedlim4 = ab881hedlim4;
	}
	
	public Ab93 getAb93ByAb881hedeve0() {
	 if(isLazy())
	  loadLazy();
	 return this.ab93ByAb881hedeve0;
	}
	
	/**
	 * ab881hedeve0 sits at index 9 in propriedades, so it reports 10; the equality check runs
	 * before the cast.
	 */
	public void setAb93ByAb881hedeve0(Ab93Base ab93ByAb881hedeve0)  {
	 if(isLazy())
       loadLazy();
	 if(getValorId()!= null && !isEquals(this.ab93ByAb881hedeve0, ab93ByAb881hedeve0))
	 	informeAlteracao(10);
	 this.ab93ByAb881hedeve0 = (Ab93) ab93ByAb881hedeve0;
	}
	
	public Ab93 getAb93ByAb881hedeve1() {
	 if(isLazy())
	  loadLazy();
	 return this.ab93ByAb881hedeve1;
	}
	
	public void setAb93ByAb881hedeve1(Ab93Base ab93ByAb881hedeve1)  {
	 if(isLazy())
       loadLazy();
	 if(getValorId()!= null && !isEquals(this.ab93ByAb881hedeve1, ab93ByAb881hedeve1))
	 	informeAlteracao(11);
	 this.ab93ByAb881hedeve1 = (Ab93) ab93ByAb881hedeve1;
	}
	
	public Ab93 getAb93ByAb881hedeve2() {
	 if(isLazy())
	  loadLazy();
	 return this.ab93ByAb881hedeve2;
	}
	
	public void setAb93ByAb881hedeve2(Ab93Base ab93ByAb881hedeve2)  {
	 if(isLazy())
       loadLazy();
	 if(getValorId()!= null && !isEquals(this.ab93ByAb881hedeve2, ab93ByAb881hedeve2))
	 	informeAlteracao(12);
	 this.ab93ByAb881hedeve2 = (Ab93) ab93ByAb881hedeve2;
	}
	
	public Ab93 getAb93ByAb881hedeve3() {
	 if(isLazy())
	  loadLazy();
	 return this.ab93ByAb881hedeve3;
	}
	
	public void setAb93ByAb881hedeve3(Ab93Base ab93ByAb881hedeve3)  {
	 if(isLazy())
       loadLazy();
	 if(getValorId()!= null && !isEquals(this.ab93ByAb881hedeve3, ab93ByAb881hedeve3))
	 	informeAlteracao(13);
	 this.ab93ByAb881hedeve3 = (Ab93) ab93ByAb881hedeve3;
	}
	
	public Ab93 getAb93ByAb881hedeve4() {
	 if(isLazy())
	  loadLazy();
	 return this.ab93ByAb881hedeve4;
	}
	
	public void setAb93ByAb881hedeve4(Ab93Base ab93ByAb881hedeve4)  {
	 if(isLazy())
       loadLazy();
	 if(getValorId()!= null && !isEquals(this.ab93ByAb881hedeve4, ab93ByAb881hedeve4))
	 	informeAlteracao(14);
	 this.ab93ByAb881hedeve4 = (Ab93) ab93ByAb881hedeve4;
	}
	
	public Integer getAb881henlim0() {
	 if(isLazy())
	  loadLazy();
	 return this.ab881henlim0;
	}
	
	/**
	 * The second group starts at index 14, so ab881henlim0 reports 15.
	 */
	public void setAb881henlim0(Integer ab881henlim0)  {
	 if(isLazy())
       loadLazy();
	 if(getValorId()!= null && !isEquals(this.ab881henlim0, ab881henlim0))
	 	informeAlteracao(15);
	 this.ab881henlim0 = ab881henlim0;
	}
	
	public Integer getAb881henlim1() {
	 if(isLazy())
	  loadLazy();
	 return this.ab881henlim1;
	}
	
	public void setAb881henlim1(Integer ab881henlim1)  {
	 if(isLazy())
       loadLazy();
	 if(getValorId()!= null && !isEquals(this.ab881henlim1, ab881henlim1))
	 	informeAlteracao(16);
	 this.ab881henlim1 = ab881henlim1;
	}
	
	public Integer getAb881henlim2() {
	 if(isLazy())
	  loadLazy();
	 return this.ab881henlim2;
	}
	
	public void setAb881henlim2(Integer ab881henlim2)  {
	 if(isLazy())
       loadLazy();
	 if(getValorId()!= null && !isEquals(this.ab881henlim2, ab881henlim2))
	 	informeAlteracao(17);
	 this.ab881henlim2 = ab881henlim2;
	}
	
	public Integer getAb881henlim3() {
	 if(isLazy())
	  loadLazy();
	 return this.ab881henlim3;
	}
	
	public void setAb881henlim3(Integer ab881henlim3)  {
	 if(isLazy())
       loadLazy();
	 if(getValorId()!= null && !isEquals(this.ab881henlim3, ab881henlim3))
	 	informeAlteracao(18);
	 this.ab881henlim3 = ab881henlim3;
	}
	
	public Integer getAb881henlim4() {
	 if(isLazy())
	  loadLazy();
	 return this.ab881henlim4;
	}
	
	public void setAb881henlim4(Integer ab881henlim4)  {
	 if(isLazy())
       loadLazy();
	 if(getValorId()!= null && !isEquals(this.ab881henlim4, ab881henlim4))
	 	informeAlteracao(19);
	 this.ab881henlim4 = ab881henlim4;
	}
	
	public Ab93 getAb93ByAb881heneve0() {
	 if(isLazy())
	  loadLazy();
	 return this.ab93ByAb881heneve0;
	}
	
	/**
	 * ab881heneve0 sits at index 19, so it reports 20; the last slot, heneve4, reports 24.
	 */
	public void setAb93ByAb881heneve0(Ab93Base ab93ByAb881heneve0)  {
	 if(isLazy())
       loadLazy();
	 if(getValorId()!= null && !isEquals(this.ab93ByAb881heneve0, ab93ByAb881heneve0))
	 	informeAlteracao(20);
	 this.ab93ByAb881heneve0 = (Ab93) ab93ByAb881heneve0;
	}
	
	public Ab93 getAb93ByAb881heneve1() {
	 if(isLazy())
	  loadLazy();
	 return this.ab93ByAb881heneve1;
	}
	
	public void setAb93ByAb881heneve1(Ab93Base ab93ByAb881heneve1)  {
	 if(isLazy())
       loadLazy();
	 if(getValorId()!= null && !isEquals(this.ab93ByAb881heneve1, ab93ByAb881heneve1))
	 	informeAlteracao(21);
	 this.ab93ByAb881heneve1 = (Ab93) ab93ByAb881heneve1;
	}
	
	public Ab93 getAb93ByAb881heneve2() {
	 if(isLazy())
	  loadLazy();
	 return this.ab93ByAb881heneve2;
	}
	
	public void setAb93ByAb881heneve2(Ab93Base ab93ByAb881heneve2)  {
	 if(isLazy())
       loadLazy();
	 if(getValorId()!= null && !isEquals(this.ab93ByAb881heneve2, ab93ByAb881heneve2))
	 	informeAlteracao(22);
	 this.ab93ByAb881heneve2 = (Ab93) ab93ByAb881heneve2;
	}
	
	public Ab93 getAb93ByAb881heneve3() {
	 if(isLazy())
	  loadLazy();
	 return this.ab93ByAb881heneve3;
	}
	
	public void setAb93ByAb881heneve3(Ab93Base ab93ByAb881heneve3)  {
	 if(isLazy())
       loadLazy();
	 if(getValorId()!= null && !isEquals(this.ab93ByAb881heneve3, ab93ByAb881heneve3))
	 	informeAlteracao(23);
	 this.ab93ByAb881heneve3 = (Ab93) ab93ByAb881heneve3;
	}
	
	public Ab93 getAb93ByAb881heneve4() {
	 if(isLazy())
	  loadLazy();
	 return this.ab93ByAb881heneve4;
	}
	
	public void setAb93ByAb881heneve4(Ab93Base ab93ByAb881heneve4)  {
	 if(isLazy())
       loadLazy();
	 if(getValorId()!= null && !isEquals(this.ab93ByAb881heneve4, ab93ByAb881heneve4))
	 	informeAlteracao(24);
	 this.ab93ByAb881heneve4 = (Ab93) ab93ByAb881heneve4;
	}

	/**
	 * Reads each column at inicio plus its propriedades index. For example, with inicio 5 the id
	 * is read from column 5, the version from 6, the Ab88 id from 7 and ab881heneve4 from 28.
	 * Fields are assigned directly, so no change is reported while a row is being read.
	 */
	@Override
	public void ormQueryCreate(IResultSetControl rs, int inicio) throws Exception {
			  ab881id = rs.getLong(inicio + 0);
			  ab881versao = rs.getInteger(inicio + 1);			  
			  // The two required references are always built from the id alone through the (id,
			  // true) constructor, even when getLong returns null. Unlike the Ab93 slots below, a
			  // null column therefore still gives an object whose id is null.
			  ab88 = new Ab88(rs.getLong(inicio + 2), true);
			  ab19 = new Ab19(rs.getLong(inicio + 3), true);
			  ab881hedlim0 = rs.getInteger(inicio + 4);
			  ab881hedlim1 = rs.getInteger(inicio + 5);
			  ab881hedlim2 = rs.getInteger(inicio + 6);
			  ab881hedlim3 = rs.getInteger(inicio + 7);
			  ab881hedlim4 = rs.getInteger(inicio + 8);
			  // A null column leaves the reference null; otherwise a referenced object is built
			  // from the id alone. The column is read twice.
			  ab93ByAb881hedeve0 = rs.getLong(inicio + 9) == null ? null : new Ab93(rs.getLong(inicio + 9), true);
			  ab93ByAb881hedeve1 = rs.getLong(inicio + 10) == null ? null : new Ab93(rs.getLong(inicio + 10), true);
			  ab93ByAb881hedeve2 = rs.getLong(inicio + 11) == null ? null : new Ab93(rs.getLong(inicio + 11), true);
			  ab93ByAb881hedeve3 = rs.getLong(inicio + 12) == null ? null : new Ab93(rs.getLong(inicio + 12), true);
			  ab93ByAb881hedeve4 = rs.getLong(inicio + 13) == null ? null : new Ab93(rs.getLong(inicio + 13), true);
			  ab881henlim0 = rs.getInteger(inicio + 14);
			  ab881henlim1 = rs.getInteger(inicio + 15);
			  ab881henlim2 = rs.getInteger(inicio + 16);
			  ab881henlim3 = rs.getInteger(inicio + 17);
			  ab881henlim4 = rs.getInteger(inicio + 18);
			  ab93ByAb881heneve0 = rs.getLong(inicio + 19) == null ? null : new Ab93(rs.getLong(inicio + 19), true);
			  ab93ByAb881heneve1 = rs.getLong(inicio + 20) == null ? null : new Ab93(rs.getLong(inicio + 20), true);
			  ab93ByAb881heneve2 = rs.getLong(inicio + 21) == null ? null : new Ab93(rs.getLong(inicio + 21), true);
			  ab93ByAb881heneve3 = rs.getLong(inicio + 22) == null ? null : new Ab93(rs.getLong(inicio + 22), true);
			  ab93ByAb881heneve4 = rs.getLong(inicio + 23) == null ? null : new Ab93(rs.getLong(inicio + 23), true);
			// Custom fields follow the 24 fixed columns, so custom field i is read from inicio +
			// 24 + i; a null array means the class has none.
			PropriedadeCustom[] customFields = super.getCustomFields(getClass());
			if (customFields == null){
				return;
			}
			for (int i = 0; i < customFields.length; i++){
				this.setCustomFieldValue(customFields[i].getNome(), rs
						.getObject(inicio + 24 + i, MultiSQLType.NO_TYPED),
						false);
			}
	}
	
	/**
   	 * Carrega este objeto com os atributos do objeto que esta no banco
   	 * Este método deve ser usado quando este objeto for "isLazy()=true"
   	 */
   	private void loadLazy() { 
       	// Looks up the full row by this class and its id through a new DAO. The not-found
       	// exception thrown inside the try is itself caught below and becomes the cause of the
       	// general load error.
       	try {
       	  EntidadeMultitecDAO dao = new EntidadeMultitecDAO();
   		  EntidadeMultitec entidad = dao.getInstancia(getClass(), getValorId());
   		  
   		  if (entidad == null){
   		  	throw new MultitecRuntimeException("Registro Lazy n\u00e3o localizado no Banco de Dados. Classe "+getClass().getSimpleName()+" Id: "+this.getValorId()+"");
   		  }		
   		  ormDuplicarLazy(entidad);
   		  // The lazy flag is cleared only after the copy succeeds, so a failed load leaves the
   		  // object lazy and the next access tries again.
   		  this.isLazy = false;
   		} catch (Exception e) {
   			throw new MultitecRuntimeException("Erro ao carregar registro Lazy.",e);
   		}
      }  
	
	@Override
	public void ormDuplicarLazy(EntidadeMultitec entidade) {
	  // Copies every field from the loaded instance, including the id and version. Referenced
	  // entities are shared with the source object, not copied. Custom values are copied by field
	  // name.
	  Ab881 vo = (Ab881) entidade;
	  this.ab881id = vo.ab881id;
	  this.ab881versao = vo.ab881versao;
	  this.ab88 = vo.ab88;
	  this.ab19 = vo.ab19;
	  this.ab881hedlim0 = vo.ab881hedlim0;
	  this.ab881hedlim1 = vo.ab881hedlim1;
	  this.ab881hedlim2 = vo.ab881hedlim2;
	  this.ab881hedlim3 = vo.ab881hedlim3;
	  this.ab881hedlim4 = vo.ab881hedlim4;
	  this.ab93ByAb881hedeve0 = vo.ab93ByAb881hedeve0;
	  this.ab93ByAb881hedeve1 = vo.ab93ByAb881hedeve1;
	  this.ab93ByAb881hedeve2 = vo.ab93ByAb881hedeve2;
	  this.ab93ByAb881hedeve3 = vo.ab93ByAb881hedeve3;
	  this.ab93ByAb881hedeve4 = vo.ab93ByAb881hedeve4;
	  this.ab881henlim0 = vo.ab881henlim0;
	  this.ab881henlim1 = vo.ab881henlim1;
	  this.ab881henlim2 = vo.ab881henlim2;
	  this.ab881henlim3 = vo.ab881henlim3;
	  this.ab881henlim4 = vo.ab881henlim4;
	  this.ab93ByAb881heneve0 = vo.ab93ByAb881heneve0;
	  this.ab93ByAb881heneve1 = vo.ab93ByAb881heneve1;
	  this.ab93ByAb881heneve2 = vo.ab93ByAb881heneve2;
	  this.ab93ByAb881heneve3 = vo.ab93ByAb881heneve3;
	  this.ab93ByAb881heneve4 = vo.ab93ByAb881heneve4;
	PropriedadeCustom[] customFields = super.getCustomFields(getClass());
		if (customFields == null){
			return;
		}
		for (int i = 0; i < customFields.length; i++){
			this.setCustomFieldValue(customFields[i].getNome(), vo
					.getCustomFieldValue(customFields[i].getNome()), false);
		}
	}

	@Override
	public Object[] ormGetValores() {
		// The array is sized from ormGetPropriedades, which includes custom fields when they
		// exist, so slots from index 24 onward are available for them.
		Object[] valores = new Object[ormGetPropriedades().length];
// Values are read through the getters, which load a lazy object before any value is produced.
valores[0] =  getAb881id();
valores[1] =  getAb881versao();
// A reference is stored as the id of the referenced entity, or null when there is no reference;
// this yields the foreign-key column values in propriedades order.
valores[2] =  getAb88() == null ? null : getAb88().getValorId();
valores[3] =  getAb19() == null ? null : getAb19().getValorId();
valores[4] =  getAb881hedlim0();
valores[5] =  getAb881hedlim1();
valores[6] =  getAb881hedlim2();
valores[7] =  getAb881hedlim3();
valores[8] =  getAb881hedlim4();
valores[9] =  getAb93ByAb881hedeve0() == null ? null : getAb93ByAb881hedeve0().getValorId();
valores[10] =  getAb93ByAb881hedeve1() == null ? null : getAb93ByAb881hedeve1().getValorId();
valores[11] =  getAb93ByAb881hedeve2() == null ? null : getAb93ByAb881hedeve2().getValorId();
valores[12] =  getAb93ByAb881hedeve3() == null ? null : getAb93ByAb881hedeve3().getValorId();
valores[13] =  getAb93ByAb881hedeve4() == null ? null : getAb93ByAb881hedeve4().getValorId();
valores[14] =  getAb881henlim0();
valores[15] =  getAb881henlim1();
valores[16] =  getAb881henlim2();
valores[17] =  getAb881henlim3();
valores[18] =  getAb881henlim4();
valores[19] =  getAb93ByAb881heneve0() == null ? null : getAb93ByAb881heneve0().getValorId();
valores[20] =  getAb93ByAb881heneve1() == null ? null : getAb93ByAb881heneve1().getValorId();
valores[21] =  getAb93ByAb881heneve2() == null ? null : getAb93ByAb881heneve2().getValorId();
valores[22] =  getAb93ByAb881heneve3() == null ? null : getAb93ByAb881heneve3().getValorId();
valores[23] =  getAb93ByAb881heneve4() == null ? null : getAb93ByAb881heneve4().getValorId();
		PropriedadeCustom[] customFields = super.getCustomFields(getClass());
		if (customFields == null){
			return valores;
		}
		for (int i = 0; i < customFields.length; i++){
			// Custom field i fills slot 24 + i, matching the offset that ormQueryCreate reads
			// from.
			valores[24 + i] = this.getCustomFieldValue(customFields[i]
					.getNome());
		}
		return valores;
	}

	@Override
	public String getCampoId() {
		return "ab881id";
	}

	@Override
	public Long getValorId() {
		return ab881id;
	}

	@Override
	public void ormSetValorId(Long id) {
		this.ab881id = id;
	}

	@Override
	public String ormGetCampoVersao() {
		return "ab881versao";
	}

	@Override
	public void ormSetValorVersao(int valorVersao) {
		setAb881versao(valorVersao);
	}
	
	@Override
	public int ormGetValorVersao() {
		return ab881versao;
	}
	
	@Override
	public PropriedadeVO[] ormGetPropriedades() {
		if (super.getCustomFields(getClass()) != null) {
			return criaPropriedadesAgrupadas(propriedades);
		}
		return propriedades;
	}

	@Override
	public String ormGetSequenceName() {
		return "ab_sequence";
	}

	@Override
	public int ormGetIndexId(int inicio) {
		return inicio + 0;
	}

	/**
	 * Cria uma lista de relacionamentos destinados a este objeto e retorna a lista
	 */
	private List<Relacionamento> criaRelacionamentos() {
		// Builds eleven descriptors, one per reference field. Each maps a column of this table to
		// the id column of the referenced table and names the public setter that receives the
		// loaded entity.
		List<Relacionamento> lista = new ArrayList<Relacionamento>(12);
		try {
			Relacionamento join = new Relacionamento();
			join = new Relacionamento();
			join.setJoinName("ab88"); 																		
			join.setEntidadeDoParametro(new Ab88());											
			join.setColunaObjeto("ab881tabhor");
			join.setColunaParametro("ab88id");			
			// getMethod needs a public method with this exact name and parameter type. Renaming a
			// setter or changing its parameter type makes this throw, and the error surfaces as
			// the RuntimeException below.
			join.setMetodo(this.getClass().getMethod("setAb88", new Class[]{Ab88Base.class}));
			lista.add(join);
			
			join = new Relacionamento();
			join.setJoinName("ab19"); 																		
			join.setEntidadeDoParametro(new Ab19());											
			join.setColunaObjeto("ab881tdia");
			join.setColunaParametro("ab19id");			
			join.setMetodo(this.getClass().getMethod("setAb19", new Class[]{Ab19Base.class}));
			lista.add(join);
			
			join = new Relacionamento();
			join.setJoinName("ab93ByAb881hedeve0"); 																		
			join.setEntidadeDoParametro(new Ab93());											
			join.setColunaObjeto("ab881hedeve0");
			join.setColunaParametro("ab93id");			
			join.setMetodo(this.getClass().getMethod("setAb93ByAb881hedeve0", new Class[]{Ab93Base.class}));
			lista.add(join);
			
			join = new Relacionamento();
			join.setJoinName("ab93ByAb881hedeve1"); 																		
			join.setEntidadeDoParametro(new Ab93());											
			join.setColunaObjeto("ab881hedeve1");
			join.setColunaParametro("ab93id");			
			join.setMetodo(this.getClass().getMethod("setAb93ByAb881hedeve1", new Class[]{Ab93Base.class}));
			lista.add(join);
			
			join = new Relacionamento();
			join.setJoinName("ab93ByAb881hedeve2"); 																		
			join.setEntidadeDoParametro(new Ab93());											
			join.setColunaObjeto("ab881hedeve2");
			join.setColunaParametro("ab93id");			
			join.setMetodo(this.getClass().getMethod("setAb93ByAb881hedeve2", new Class[]{Ab93Base.class}));
			lista.add(join);
			
			join = new Relacionamento();
			join.setJoinName("ab93ByAb881hedeve3"); 																		
			join.setEntidadeDoParametro(new Ab93());											
			join.setColunaObjeto("ab881hedeve3");
			join.setColunaParametro("ab93id");			
			join.setMetodo(this.getClass().getMethod("setAb93ByAb881hedeve3", new Class[]{Ab93Base.class}));
			lista.add(join);
			
			join = new Relacionamento();
			join.setJoinName("ab93ByAb881hedeve4"); 																		
			join.setEntidadeDoParametro(new Ab93());											
			join.setColunaObjeto("ab881hedeve4");
			join.setColunaParametro("ab93id");			
			join.setMetodo(this.getClass().getMethod("setAb93ByAb881hedeve4", new Class[]{Ab93Base.class}));
			lista.add(join);
			
			join = new Relacionamento();
			join.setJoinName("ab93ByAb881heneve0"); 																		
			join.setEntidadeDoParametro(new Ab93());											
			join.setColunaObjeto("ab881heneve0");
			join.setColunaParametro("ab93id");			
			join.setMetodo(this.getClass().getMethod("setAb93ByAb881heneve0", new Class[]{Ab93Base.class}));
			lista.add(join);
			
			join = new Relacionamento();
			join.setJoinName("ab93ByAb881heneve1"); 																		
			join.setEntidadeDoParametro(new Ab93());											
			join.setColunaObjeto("ab881heneve1");
			join.setColunaParametro("ab93id");			
			join.setMetodo(this.getClass().getMethod("setAb93ByAb881heneve1", new Class[]{Ab93Base.class}));
			lista.add(join);
			
			join = new Relacionamento();
			join.setJoinName("ab93ByAb881heneve2"); 																		
			join.setEntidadeDoParametro(new Ab93());											
			join.setColunaObjeto("ab881heneve2");
			join.setColunaParametro("ab93id");			
			join.setMetodo(this.getClass().getMethod("setAb93ByAb881heneve2", new Class[]{Ab93Base.class}));
			lista.add(join);
			
			join = new Relacionamento();
			join.setJoinName("ab93ByAb881heneve3"); 																		
			join.setEntidadeDoParametro(new Ab93());											
			join.setColunaObjeto("ab881heneve3");
			join.setColunaParametro("ab93id");			
			join.setMetodo(this.getClass().getMethod("setAb93ByAb881heneve3", new Class[]{Ab93Base.class}));
			lista.add(join);
			
			join = new Relacionamento();
			join.setJoinName("ab93ByAb881heneve4"); 																		
			join.setEntidadeDoParametro(new Ab93());											
			join.setColunaObjeto("ab881heneve4");
			join.setColunaParametro("ab93id");			
			join.setMetodo(this.getClass().getMethod("setAb93ByAb881heneve4", new Class[]{Ab93Base.class}));
			lista.add(join);
		} catch (Exception ex) {
			throw new RuntimeException("Erro ao carregar lista de relacionamentos", ex);
		}
		// The cached list is unmodifiable, so callers cannot add or remove relationships through
		// it.
		return Collections.unmodifiableList(lista);
	}	
	 
	/**
	 * Obtem todos os relacionamentos desta entidade, quaisquer procedencias
	 */
	@Override
	public List<Relacionamento> ormGetAllRelacionamentos() {
		if (joins == null)
			joins = criaRelacionamentos();
		return joins;
	}

	@Override
	public java.util.List<Collection> ormGetRegistrosCascade() {
	    // Returns null rather than an empty list, so callers must check for null.
	    return null; 
	}
	
	/**
	 * Obtem o relacionamento de acordo com o nome do join
	 */
	@Override
	public Relacionamento ormGetRelacionamentoByName(String joinName) throws Exception {
		if (joins == null)
			joins = criaRelacionamentos();
		// The match ignores case, so "AB88" finds the ab88 join; the result is null when no name
		// matches.
		for(Relacionamento join : joins) {
			if (join.getJoinName().equalsIgnoreCase(joinName))
				return join;
		}
		return null;
	}

	/**
	 * Obtem os relacionamentos onde ha configuracao para usar um cascade (inclusao automatica de entidades relacionadas) 
	 */
	@Override
	public List<Relacionamento> ormGetRelacionamentosCascade() {
		if (joins == null)
			joins = criaRelacionamentos();
		// Builds a new filtered list on each call, keeping only descriptors flagged as cascade
		// joins.
		List<Relacionamento> list = new ArrayList<Relacionamento>();
		for(Relacionamento rel : joins) {
			if (rel.isCascadeJoin())
				list.add(rel);
		}
		return list;
	}

	@Override
  public void validar() throws ValidacaoCadastroException {  
  }
	
	@Override
	public boolean equals(Object obj) {	    
	   // Equality depends only on the ids of the Ab88 and Ab19 references, not on this row's own
	   // id or limit values. For example, two rows that both point to Ab88 7 and Ab19 3 are equal.
	   // This object is loaded first; the other is read through its getters, which load it too.
	   if(isLazy()) 
	    loadLazy();    
	   if (this == obj)
	   return true;
	   
	   if (null == obj)
	   return false;
	   
	   if (getClass() != obj.getClass())
	   return false;
	   
	   Ab881 other = (Ab881) obj;
	   // Both null, or both present with equal ids, continues; a null reference on one side only
	   // makes the objects unequal.
	   if (ab88 == null) {
	         if (other.getAb88() != null)
	         return false;
	   } else if (other.getAb88() == null) {
	         return false;
	   } else if (ab88.getValorId() == null) {
	         if (other.getAb88().getValorId() != null)
	         return false;
	   } else if (!ab88.getValorId().equals(other.getAb88().getValorId()))
				return false;
	   if (ab19 == null) {
	         if (other.getAb19() != null)
	         return false;
	   } else if (other.getAb19() == null) {
	         return false;
	   } else if (ab19.getValorId() == null) {
	         if (other.getAb19().getValorId() != null)
	         return false;
	   } else if (!ab19.getValorId().equals(other.getAb19().getValorId()))
				return false;
	   
		return true;
	}

	@Override
	public int hashCode() {
	    if(isLazy()) 
	     loadLazy();    
	    // Hashes the two reference ids joined as text, with an absent id contributing an empty
	    // string; Ab88 7 and Ab19 3 give "73". Equal objects produce the same text, which keeps
	    // hashCode consistent with equals.
	    StringBuffer sb = new StringBuffer("");
		sb.append((ab88 != null && ab88.getValorId() != null) ? ab88.getValorId() : "");
		sb.append((ab19 != null && ab19.getValorId() != null) ? ab19.getValorId() : "");
		return sb.toString().hashCode();
	}

	@Override
	public String toString() {
	    if(isLazy()) 
	     loadLazy();    
		// Prints name=value pairs separated by semicolons, such as "ab881id=5;ab881versao=1;...".
		// It walks only the 24 fixed properties, so custom field values in valores are not
		// printed.
		int count = 0;
		StringBuilder result = new StringBuilder();
		Object[] valores = ormGetValores();
		for(PropriedadeVO prop : propriedades) {
			if (count != 0)
				result.append(";");
			result.append(prop.getNome()).append("=").append(valores[count]);
			count++;
		}
		return result.toString();
	}
	
}
