/*
 * Maps one database row of fifteen columns, plus any custom fields, onto an entity object for the
 * EntidadeMultitec persistence layer, with lazy loading, change tracking and join metadata. An
 * instance built as lazy holds only its id; the first accessor, equals, hashCode or toString call
 * fetches the full row through EntidadeMultitecDAO and copies it in with ormDuplicarLazy.
 * ormQueryCreate reads columns by position and ormGetValores writes them back in the order of the
 * propriedades array, so the array, both methods and toString must stay aligned. Setters report
 * changed properties through informeAlteracao, and three joins are built once and cached in joins.
 */
package sam.vo.cgs.base;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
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
import sam.vo.cadastro.Aa65;
import sam.vo.cas.base.Aa65Base;
import cadastro.Ab19;
import cadastro.Ab98;

public abstract class Ab98Base extends EntidadeMultitec {
   /**
    * Column names and SQL types in positional order: entry k pairs with valores[k] in
    * ormGetValores and with result column i+k in ormQueryCreate. The columns ab98empresa, ab98cbo
    * and ab98superior hold only the ids of the objects kept in aa65, ab19 and ab98.
    */
   PropriedadeVO[] propriedades = {
         new PropriedadeVO("ab98id", java.sql.Types.BIGINT),
         new PropriedadeVO("ab98versao", java.sql.Types.INTEGER),
         new PropriedadeVO("ab98empresa", java.sql.Types.BIGINT),
         new PropriedadeVO("ab98codigo", java.sql.Types.VARCHAR),
         new PropriedadeVO("ab98nome", java.sql.Types.VARCHAR),
         new PropriedadeVO("ab98cbo", java.sql.Types.BIGINT),
         new PropriedadeVO("ab98superior", java.sql.Types.BIGINT),
         new PropriedadeVO("ab98fixo", java.sql.Types.INTEGER),
         new PropriedadeVO("ab98funcao", java.sql.Types.VARCHAR),
         new PropriedadeVO("ab98tarefa", java.sql.Types.VARCHAR),
         new PropriedadeVO("ab98perfil", java.sql.Types.VARCHAR),
         new PropriedadeVO("ab98salario", java.sql.Types.DOUBLE),
         new PropriedadeVO("ab98esdti", java.sql.Types.DATE),
         new PropriedadeVO("ab98du", java.sql.Types.VARCHAR),
         new PropriedadeVO("ab98nv", java.sql.Types.INTEGER)   
   };
   
   /**
    * Cached, unmodifiable list of the three joins, filled by whichever relationship method is
    * called first and then reused.
    */
   private List<Relacionamento> joins;
   protected Long ab98id;
   protected Integer ab98versao;
   protected Aa65 aa65;
   protected String  ab98codigo;
   protected String  ab98nome;
   protected Ab19 ab19;
   protected Ab98 ab98;
   protected Integer ab98fixo;
   protected String  ab98funcao;
   protected String  ab98tarefa;
   protected String  ab98perfil;
   protected Decimal ab98salario;
   protected Date    ab98esdti;
   protected String  ab98du;
   protected Integer ab98nv;
   
   /**
    * Version starts at 1. usarLazy is handed to the superclass, and the lazy flag checked by every
    * accessor except getAb98id is cleared only by loadLazy.
    */
   public Ab98Base(Long valorId, boolean usarLazy) {
      super(usarLazy);
      this.ab98id = valorId;
      this.ab98versao = 1;
   }
   
	/**
	 * Does not call loadLazy, because the id is the one value known before loading and loadLazy
	 * itself needs it.
	 */
	public Long getAb98id() {
		return ab98id;
	}
	public void setAb98id(Long ab98id) {
		this.ab98id = ab98id;
	}
	
	public Integer getAb98versao() {
	   if (isLazy())
	      loadLazy();
		return this.ab98versao;
	}
	/**
	 * Loading first makes the comparison use the stored value rather than null. A change is
	 * reported only when an id is set, so a new entity without an id records nothing. The number
	 * passed is the property's position in propriedades plus one, here 1 + 1 = 2.
	 */
	public void setAb98versao(Integer ab98versao){
		if (isLazy())
			loadLazy();
		if (this.getValorId() != null && !isEquals(this.ab98versao, ab98versao)) {
			informeAlteracao(2);
		}
		this.ab98versao = ab98versao;
	}
	public Aa65 getAa65(){
		if (isLazy())
			loadLazy();
		return aa65;
	}
	/**
	 * Takes the base type but stores it cast to Aa65, so an Aa65Base that is not an Aa65 throws
	 * ClassCastException.
	 */
	public void setAa65(Aa65Base aa65){
		if (isLazy())
			loadLazy();
		if (this.getValorId() != null && !isEquals(this.aa65, aa65)) {
			informeAlteracao(3);
		}
		this.aa65 = (Aa65)aa65;
	}
	public String getAb98codigo(){
		if (isLazy())
			loadLazy();
		return ab98codigo;
	}
	public void setAb98codigo(String ab98codigo){
		if (isLazy())
			loadLazy();
		if (this.getValorId() != null && !isEquals(this.ab98codigo, ab98codigo)) {
			informeAlteracao(4);
		}
		this.ab98codigo = ab98codigo;
	}
	public String getAb98nome(){
		if (isLazy())
			loadLazy();
		return ab98nome;
	}
	/**
	 * Reports index 5 because ab98nome sits at position 4 in propriedades.
	 */
	public void setAb98nome(String ab98nome){
		if (isLazy())
			loadLazy();
		if (this.getValorId() != null && !isEquals(this.ab98nome, ab98nome)) {
			informeAlteracao(5);
		}
		this.ab98nome = ab98nome;
	}
	public Ab19 getAb19(){
		if (isLazy())
			loadLazy();
		return ab19;
	}
	public void setAb19(Ab19Base ab19){
		if (isLazy())
			loadLazy();
		if (this.getValorId() != null && !isEquals(this.ab19, ab19)) {
			informeAlteracao(6);
		}
		this.ab19 = (Ab19)ab19;
	}
	public Ab98 getAb98(){
	   if (isLazy())
	      loadLazy();
	   return ab98;
	}
	/**
	 * Links to another Ab98 through the ab98superior column.
	 */
	public void setAb98(Ab98Base ab98){
	   if (isLazy())
	      loadLazy();
	   if (this.getValorId() != null && !isEquals(this.ab98, ab98)) {
	      informeAlteracao(7);
	   }
	   this.ab98 = (Ab98)ab98;
	}
	public Integer getAb98fixo() {
	   if (isLazy())
	      loadLazy();
		return this.ab98fixo;
	}
	public void setAb98fixo(Integer ab98fixo){
		if (isLazy())
			loadLazy();
		if (this.getValorId() != null && !isEquals(this.ab98fixo, ab98fixo)) {
			informeAlteracao(8);
		}
		this.ab98fixo = ab98fixo;
	}
	public String getAb98funcao() {
	   if (isLazy())
	      loadLazy();
		return this.ab98funcao;
	}
	public void setAb98funcao(String ab98funcao){
		if (isLazy())
			loadLazy();
		if (this.getValorId() != null && !isEquals(this.ab98funcao, ab98funcao)) {
			informeAlteracao(9);
		}
		this.ab98funcao = ab98funcao;
	}
	public String getAb98tarefa() {
	   if (isLazy())
	      loadLazy();
		return this.ab98tarefa;
	}
	public void setAb98tarefa(String ab98tarefa){
		if (isLazy())
			loadLazy();
		if (this.getValorId() != null && !isEquals(this.ab98tarefa, ab98tarefa)) {
			informeAlteracao(10);
		}
		this.ab98tarefa = ab98tarefa;
	}
	public String getAb98perfil() {
	   if (isLazy())
	      loadLazy();
		return this.ab98perfil;
	}
	public void setAb98perfil(String ab98perfil){
		if (isLazy())
			loadLazy();
		if (this.getValorId() != null && !isEquals(this.ab98perfil, ab98perfil)) {
			informeAlteracao(11);
		}
		this.ab98perfil = ab98perfil;
	}
	public Decimal getAb98salario() {
	   if (isLazy())
	      loadLazy();
		return this.ab98salario;
	}
	public void setAb98salario(Decimal ab98salario){
		if (isLazy())
			loadLazy();
		if (this.getValorId() != null && !isEquals(this.ab98salario, ab98salario)) {
			informeAlteracao(12);
		}
		this.ab98salario = ab98salario;
	}
	public Date getAb98esdti(){
		if (isLazy())
			loadLazy();
		return this.ab98esdti;
	}
	public void setAb98esdti(Date ab98esdti){
		if (isLazy())
			loadLazy();
		if (this.getValorId() != null && !isEquals(this.ab98esdti, ab98esdti)) {
			informeAlteracao(13);
		}
		this.ab98esdti = ab98esdti;
	}
	public String getAb98du() {
	   if (isLazy())
	      loadLazy();
		return this.ab98du;
	}
	public void setAb98du(String ab98du){
		if (isLazy())
			loadLazy();
		if (this.getValorId() != null && !isEquals(this.ab98du, ab98du)) {
			informeAlteracao(14);
		}
		this.ab98du = ab98du;
	}
	public Integer getAb98nv() {
	   if (isLazy())
	      loadLazy();
		return this.ab98nv;
	}
	public void setAb98nv(Integer ab98nv){
		if (isLazy())
			loadLazy();
		if (this.getValorId() != null && !isEquals(this.ab98nv, ab98nv)) {
			informeAlteracao(15);
		}
		this.ab98nv = ab98nv;
	}
	
   /**
    * i is the result column where this entity's fields start. The fifteen fixed columns are read
    * from i to i+14 in propriedades order, so with i = 3, ab98codigo comes from column 6.
    * Referenced entities are created as lazy stubs holding only their id, so no extra query runs
    * until one of them is used.
    */
   public void ormQueryCreate(IResultSetControl rc, int i) throws Exception {
      ab98id = rc.getLong(i+0);
      ab98versao = rc.getInteger(i+1);
      aa65 = new Aa65(rc.getLong(i+2),true);
      ab98codigo = rc.getString(i+3);
      ab98nome = rc.getString(i+4);
      // A null id column leaves the reference null instead of creating a stub.
      ab19 = rc.getLong(i+5) == null ? null: new Ab19(rc.getLong(i+5),true);
      ab98 = rc.getLong(i+6) == null ? null: new Ab98(rc.getLong(i+6),true);
      ab98fixo = rc.getInteger(i+7);
      ab98funcao = rc.getString(i+8);
      ab98tarefa = rc.getString(i+9);
      ab98perfil = rc.getString(i+10);
      ab98salario = rc.getDecimal(i+11);
      ab98esdti = rc.getDate(i+12);
      ab98du = rc.getString(i+13);
      ab98nv = rc.getInteger(i+14);
      // Custom fields follow the fixed columns, so with two custom fields the second one is read
      // from column i+16.
      PropriedadeCustom campos[] = super.getCustomFields(getClass());
      if (campos != null) {
         for (int pos = 0; pos < campos.length; pos++) {
            setCustomFieldValue(campos[pos].getNome(), 
                  rc.getObject(i+15+pos,MultiSQLType.NO_TYPED),
                  false);
         }
      }   
   }
   
   /**
    * Fetches the row again by class and id. A missing row and any other failure both end up
    * wrapped in a MultitecRuntimeException with the generic message, so the not-found message
    * becomes its cause. The lazy flag is cleared only after copying succeeds, so a failed load
    * leaves the entity lazy and the next access retries.
    */
   private void loadLazy() {
      try {
         EntidadeMultitecDAO dao = new EntidadeMultitecDAO();
         EntidadeMultitec dataLoad = dao.getInstancia(this.getClass(), this.getValorId());
         if (dataLoad == null)
            throw new MultitecRuntimeException("Registro Lazy n\u00e3o localizado no Banco de Dados. Classe "+ this.getClass().getSimpleName() + " Id: "+this.getValorId()+"");
         this.ormDuplicarLazy(dataLoad);
         this.isLazy = false;
      } catch (Exception e) {
         throw new MultitecRuntimeException("Erro ao carregar registro Lazy.", e);
      }
   }
   
   @Override
   public void ormDuplicarLazy(EntidadeMultitec dataLoad) {
      Ab98 res = (Ab98)dataLoad;
      this.ab98id = res.ab98id;
      this.ab98versao = res.ab98versao;
      this.aa65 = res.aa65;
      this.ab98codigo = res.ab98codigo;
      this.ab98nome = res.ab98nome;
      this.ab19 = res.ab19;
      this.ab98 = res.ab98;
      this.ab98fixo = res.ab98fixo;
      this.ab98funcao = res.ab98funcao;
      this.ab98tarefa = res.ab98tarefa;
      this.ab98perfil = res.ab98perfil;
      this.ab98salario = res.ab98salario;
      this.ab98esdti = res.ab98esdti;
      this.ab98du = res.ab98du;
      this.ab98nv = res.ab98nv;
      PropriedadeCustom campos[] = super.getCustomFields(getClass());
      if (campos != null) {
         for (int pos = 0; pos < campos.length; pos++) {
            setCustomFieldValue(campos[pos].getNome(), 
                  res.getCustomFieldValue(campos[pos].getNome()),false);
         }
      } 
   }
           
   /**
    * The array is sized from ormGetPropriedades, so it has room for the custom fields whenever
    * they exist. Values go through the getters, so a lazy entity loads first, and references are
    * reduced to their ids.
    */
   public Object[] ormGetValores() {
      Object[] valores = new Object[ormGetPropriedades().length];
      valores[0] = this.getAb98id();
      valores[1] = this.getAb98versao();
      valores[2] = (this.getAa65() == null ? null : this.getAa65().getValorId());
      valores[3] = this.getAb98codigo();
      valores[4] = this.getAb98nome();
      valores[5] = (this.getAb19() == null ? null : this.getAb19().getValorId());
      valores[6] = (this.getAb98() == null ? null : this.getAb98().getValorId());
      valores[7] = this.getAb98fixo();
      valores[8] = this.getAb98funcao();
      valores[9] = this.getAb98tarefa();
      valores[10] = this.getAb98perfil();
      valores[11] = this.getAb98salario();
      // Converted to java.sql.Date with the same millisecond value, matching the DATE type
      // declared in propriedades.
      valores[12] = this.getAb98esdti() == null ? null : new java.sql.Date(this.getAb98esdti().getTime());
      valores[13] = this.getAb98du();
      valores[14] = this.getAb98nv();
      PropriedadeCustom campos[] = super.getCustomFields(getClass());
      if (campos != null) {
         for (int pos = 0; pos < campos.length; pos++) {
            // Custom values go at 15+pos, the same offsets ormQueryCreate reads them from.
            valores[15+pos] = this.getCustomFieldValue(campos[pos].getNome());
         }
      }   
      return valores;
   }
   public String getCampoId(){
 	  return "ab98id";
   }
   public Long getValorId(){
	   return ab98id;
   }
   public void ormSetValorId(Long valor) {
      ab98id = valor;
   }
   public String ormGetCampoVersao(){
      return "ab98versao";
   }
   /**
    * Goes through the setter, so the lazy load happens and a version change is reported with index
    * 2.
    */
   public void ormSetValorVersao(int id){
	   this.setAb98versao(id);
   }
   /**
    * Reads the field directly, without loadLazy, and unboxes the Integer.
    */
   public int ormGetValorVersao(){
      return this.ab98versao;
   }
   @Override
   public PropriedadeVO[] ormGetPropriedades() {
      PropriedadeCustom campos[] = super.getCustomFields(getClass());
      if (campos != null) {
         return criaPropriedadesAgrupadas(propriedades);
      }
      else {
         return propriedades;
      }
   }
   public String ormGetSequenceName()
   {
      return "ab_sequence";
   }
   
   /**
    * The id is the first column, so its index is just the offset, for example 5 gives 5.
    */
   public int ormGetIndexId(int incremento) {
      return 0+incremento;
   }
       /**
        * Each join records its name, an instance of the related entity, this table's column, the
        * related table's id column, and the setter found by reflection on the runtime class. A
        * missing setter surfaces as a RuntimeException.
        */
       private List<Relacionamento> criaRelacionamentos() {
      Relacionamento temp;
      List<Relacionamento> relacionamentos = new ArrayList<Relacionamento>(3);
      try {
         temp = new Relacionamento();
         temp = new Relacionamento();
         temp.setJoinName("aa65");
         temp.setEntidadeDoParametro(new Aa65());
         temp.setColunaObjeto("ab98empresa");
         temp.setColunaParametro("aa65id");
         temp.setMetodo(this.getClass().getMethod("setAa65", Aa65Base.class));
         relacionamentos.add(temp);
         temp = new Relacionamento();
         temp.setJoinName("ab19");
         temp.setEntidadeDoParametro(new Ab19());
         temp.setColunaObjeto("ab98cbo");
         temp.setColunaParametro("ab19id");
         temp.setMetodo(this.getClass().getMethod("setAb19", Ab19Base.class));
         relacionamentos.add(temp);
         temp = new Relacionamento();
         temp.setJoinName("ab98");
         temp.setEntidadeDoParametro(new Ab98());
         // Self-join: ab98superior points at the ab98id of another row of the same entity.
         temp.setColunaObjeto("ab98superior");
         temp.setColunaParametro("ab98id");
         temp.setMetodo(this.getClass().getMethod("setAb98", Ab98Base.class));
         relacionamentos.add(temp);
         return Collections.unmodifiableList(relacionamentos);
      } catch (Exception e) {
         throw new RuntimeException("Erro ao carregar lista de relacionamentos", e);
      }
   }
   
   public List<Relacionamento> ormGetAllRelacionamentos() {
      if (joins == null) {
         joins = criaRelacionamentos();
      }
      return joins;
   }
   
   /**
    * Returns null rather than an empty list, so callers must check for null.
    */
   public List<Collection> ormGetRegistrosCascade() {
      return null;
   }

   /**
    * Matches names ignoring case, so "AB19" finds the ab19 join. Returns null when no join
    * matches, including when joinName is null.
    */
   public Relacionamento ormGetRelacionamentoByName(String joinName) throws Exception {
      if (joins == null) {
         joins = criaRelacionamentos();
      }
      for (Relacionamento join: joins) {
         if (join.getJoinName().equalsIgnoreCase(joinName)) {
            return join;
         }
      }
      return null; 
   }
   
   /**
    * Builds a new list on every call, holding only the cached joins that report isCascadeJoin.
    */
   public List<Relacionamento> ormGetRelacionamentosCascade() {
      if (joins == null) {
         joins = criaRelacionamentos();
      }
      List<Relacionamento> rets = new ArrayList<Relacionamento>();
      for (Relacionamento join: joins) {
         if (join.isCascadeJoin()) {
            rets.add(join);
         }
      }
      return rets;
   }
   
	/**
	 * Equality rests only on the aa65 id and ab98codigo. Two instances with different ab98id but
	 * the same pair compare equal. This instance is loaded first because its fields are read
	 * directly, while other is read through getters, which load it too.
	 */
	@Override
	public boolean equals(Object obj) 
	{
		if (this.isLazy())
		   loadLazy();
	    if (this == obj)
	       return true;
	    if (null == obj)
	       return false;
	    if (getClass() != obj.getClass())
	       return false;
	    Ab98 other = (Ab98) obj;
      if (this.aa65 == null) {
         if (other.getAa65() != null)
            return false;
      } else {
         if (other.getAa65() == null) {
            return false;
         }
   	   if (this.aa65.getValorId() == null) {
   		   if (other.getAa65().getValorId() != null)
   			return false;
   		} else if (!this.aa65.getValorId().equals(other.getAa65().getValorId()))
   			return false;
      }
	   if (this.ab98codigo == null) {
	       	if (other.getAb98codigo() != null)
	       		return false;
	    } else if (!this.ab98codigo.equals(other.getAb98codigo()))
	       		return false;
	    return true;
	}

	/**
	 * Hashes the same two values that equals compares, keeping the two methods consistent. For
	 * example, an aa65 id of 12 and codigo "A1" hash the string "12A1", and an id of 1 with codigo
	 * "2A1" gives that same string.
	 */
	@Override
	public int hashCode() {
		if (this.isLazy())
		   loadLazy();
		StringBuffer toHash = new StringBuffer("");
		toHash.append(this.aa65!= null  && this.aa65.getValorId() != null ? this.aa65.getValorId() : "");
		toHash.append(this.ab98codigo == null ? "" : this.ab98codigo);
		return toHash.toString().hashCode();
	}
	
   public void validar() throws ValidacaoCadastroException{
   }

	/**
	 * Walks propriedades rather than ormGetPropriedades, so custom fields are left out. Output
	 * looks like "ab98id=7;ab98versao=1;ab98empresa=3;...", with references printed as their ids.
	 */
	@Override
	public String toString() {
		if (this.isLazy())
		   loadLazy();
		StringBuilder sb = new StringBuilder();
		Object[] valores = this.ormGetValores();
		int i = 0;
		for (PropriedadeVO px : this.propriedades) {
			if (i != 0)
				sb.append(";");
			sb.append(px.getNome()).append("=").append(valores[i]);
			i++;
		}
		return sb.toString();
	}
}
