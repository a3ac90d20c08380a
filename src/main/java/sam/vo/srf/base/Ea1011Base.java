/*
 * Maps one database row with eight fixed columns (id, version, two foreign keys, a quantity and
 * three decimal values) onto fields, followed by optional custom fields. ormQueryCreate fills an
 * instance from a result set and creates the two referenced entities as lazy placeholders that
 * hold only their ids. On a lazy instance, every getter and setter except the id accessors first
 * loads the full record through the DAO and copies it in with ormDuplicarLazy. ormGetValores
 * returns values in the same order as the propriedades array, so that array, the column offsets in
 * ormQueryCreate and the value slots must stay aligned. Equality and hashing rest only on the ids
 * of the two referenced entities.
 */
package sam.vo.srf.base;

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
import sam.vo.srf.Ea011;
import sam.vo.srf.Ea101;
import sam.vo.srf.Ea1011;

public abstract class Ea1011Base extends EntidadeMultitec {
  /**
   * The position in this array is the column position: entry i matches offset k+i in
   * ormQueryCreate and valores[i] in ormGetValores, and toString pairs names with values by this
   * index.
   */
  PropriedadeVO[] propriedades = { new PropriedadeVO("ea1011id", java.sql.Types.BIGINT), new PropriedadeVO("ea1011versao", java.sql.Types.INTEGER), new PropriedadeVO("ea1011pedido", java.sql.Types.BIGINT), new PropriedadeVO("ea1011item", java.sql.Types.BIGINT), new PropriedadeVO("ea1011qt", java.sql.Types.DOUBLE),
      new PropriedadeVO("ea1011vlr1", java.sql.Types.DOUBLE), new PropriedadeVO("ea1011vlr2", java.sql.Types.DOUBLE), new PropriedadeVO("ea1011vlr3", java.sql.Types.DOUBLE) };
  /**
   * Built once on first use by ormGetAllRelacionamentos, ormGetRelacionamentoByName or
   * ormGetRelacionamentosCascade, then reused.
   */
  private List<Relacionamento> joins;
  protected Long ea1011id; // IDENTIFICAÇÃO
  protected Integer ea1011versao; // Versão do Registro
  protected Ea101 ea101; // PEDIDO
  protected Ea011 ea011; // ITEM
  protected Decimal ea1011qt; // Quantidade
  protected Decimal ea1011vlr1; // Valor 1
  protected Decimal ea1011vlr2; // Valor 2
  protected Decimal ea1011vlr3; // Valor 3

  /**
   * Every new instance starts at version 1. When the lazy flag is true, the accessors below load
   * the stored record on first access.
   */
  public Ea1011Base(Long ea1011id, boolean lazy) {
    super(lazy);
    this.ea1011id = ea1011id;
    this.ea1011versao = 1;
  }

  
  
  
  
  
  /**
   * Retorna o valor de EA1011ID IDENTIFICAÇÃO da Entidade Ea1011
   * 
   * @return Long
   */
  public Long getEa1011id() {
// Unlike the other getters, this one does not call loadLazy, so the id of a placeholder can be
// read without a database hit; loadLazy itself needs this id to find the record.
return this.ea1011id;
}
  
  /**
   * Informa o valor de EA1011ID IDENTIFICAÇÃO da Entidade Ea1011
   * 
   * @param Long
   */
  public void setEa1011id(Long ea1011id){
  this.ea1011id=ea1011id;
}
  
  
  /**
   * Retorna o valor de EA1011VERSAO Versão do Registro da Entidade Ea1011
   * 
   * @return Integer
   */
  public Integer getEa1011versao() {
// Loading first means a placeholder never hands out its unloaded field.
if (this.isLazy()) loadLazy();
return this.ea1011versao;
}
  
  /**
   * Informa o valor de EA1011VERSAO Versão do Registro da Entidade Ea1011
   * 
   * @param Integer
   */
  public void setEa1011versao(Integer ea1011versao){
// Loading before assigning matters: if the record loaded later, ormDuplicarLazy would copy the
// stored values over the one set here.
if (this.isLazy()) loadLazy();
// A change is reported only for a record that already has an id and only when the value differs.
// The number passed is the property's index in propriedades plus one, so version (index 1) reports
// 2 and vlr3 (index 7) reports 8.
if (this.getValorId()!=null) 
    if (!isEquals(this.ea1011versao, ea1011versao)) this.informeAlteracao(2);
  this.ea1011versao=ea1011versao;
}
  
  
  /**
   * Retorna o valor de EA1011PEDIDO PEDIDO da Entidade Ea1011
   * 
   * @return Ea101
   */
  public Ea101 getEa101() {
if (this.isLazy()) loadLazy();
return this.ea101;
}
  
  /**
   * Informa o valor de EA1011PEDIDO PEDIDO da Entidade Ea1011
   * 
   * @param Ea101
   */
  public void setEa101(Ea101Base ea101Base){
if (this.isLazy()) loadLazy();
if (this.getValorId()!=null) 
    if (!isEquals(this.ea101, ea101Base)) this.informeAlteracao(3);
  // The argument is cast to Ea101, so an Ea101Base that is not an Ea101 throws ClassCastException.
  // The Ea101Base parameter type must stay as it is, because criaRelacionamentos finds this method
  // by that signature.
  this.ea101=(Ea101)ea101Base;
}
  
  
  /**
   * Retorna o valor de EA1011ITEM ITEM da Entidade Ea1011
   * 
   * @return Ea011
   */
  public Ea011 getEa011() {
if (this.isLazy()) loadLazy();
return this.ea011;
}
  
  /**
   * Informa o valor de EA1011ITEM ITEM da Entidade Ea1011
   * 
   * @param Ea011
   */
  public void setEa011(Ea011Base ea011Base){
if (this.isLazy()) loadLazy();
if (this.getValorId()!=null) 
    if (!isEquals(this.ea011, ea011Base)) this.informeAlteracao(4);
  this.ea011=(Ea011)ea011Base;
}
  
  
  /**
   * Retorna o valor de EA1011QT Quantidade da Entidade Ea1011
   * 
   * @return Decimal
   */
  public Decimal getEa1011qt() {
if (this.isLazy()) loadLazy();
return this.ea1011qt;
}
  
  /**
   * Informa o valor de EA1011QT Quantidade da Entidade Ea1011
   * 
   * @param Decimal
   */
  public void setEa1011qt(Decimal ea1011qt){
if (this.isLazy()) loadLazy();
if (this.getValorId()!=null) 
    if (!isEquals(this.ea1011qt, ea1011qt)) this.informeAlteracao(5);
  this.ea1011qt=ea1011qt;
}
  
  
  /**
   * Retorna o valor de EA1011VLR1 Valor 1 da Entidade Ea1011
   * 
   * @return Decimal
   */
  public Decimal getEa1011vlr1() {
if (this.isLazy()) loadLazy();
return this.ea1011vlr1;
}
  
  /**
   * Informa o valor de EA1011VLR1 Valor 1 da Entidade Ea1011
   * 
   * @param Decimal
   */
  public void setEa1011vlr1(Decimal ea1011vlr1){
if (this.isLazy()) loadLazy();
if (this.getValorId()!=null) 
    if (!isEquals(this.ea1011vlr1, ea1011vlr1)) this.informeAlteracao(6);
  this.ea1011vlr1=ea1011vlr1;
}
  
  
  /**
   * Retorna o valor de EA1011VLR2 Valor 2 da Entidade Ea1011
   * 
   * @return Decimal
   */
  public Decimal getEa1011vlr2() {
if (this.isLazy()) loadLazy();
return this.ea1011vlr2;
}
  
  /**
   * Informa o valor de EA1011VLR2 Valor 2 da Entidade Ea1011
   * 
   * @param Decimal
   */
  public void setEa1011vlr2(Decimal ea1011vlr2){
if (this.isLazy()) loadLazy();
if (this.getValorId()!=null) 
    if (!isEquals(this.ea1011vlr2, ea1011vlr2)) this.informeAlteracao(7);
  this.ea1011vlr2=ea1011vlr2;
}
  
  
  /**
   * Retorna o valor de EA1011VLR3 Valor 3 da Entidade Ea1011
   * 
   * @return Decimal
   */
  public Decimal getEa1011vlr3() {
if (this.isLazy()) loadLazy();
return this.ea1011vlr3;
}
  
  /**
   * Informa o valor de EA1011VLR3 Valor 3 da Entidade Ea1011
   * 
   * @param Decimal
   */
  public void setEa1011vlr3(Decimal ea1011vlr3){
if (this.isLazy()) loadLazy();
if (this.getValorId()!=null) 
    if (!isEquals(this.ea1011vlr3, ea1011vlr3)) this.informeAlteracao(8);
  this.ea1011vlr3=ea1011vlr3;
}
  

  

 @Override
  public void ormQueryCreate(IResultSetControl rsc,int k) throws Exception{
    // k is the offset of this entity's first column within the row, so several entities can be
    // read from one joined row.
    ea1011id = rsc.getLong(k+0); // ea1011id
    ea1011versao = rsc.getInteger(k+1); // ea1011versao
    // Only the foreign-key id is read. The referenced entity is created lazy and loads its own
    // columns when one of its loading accessors is first used.
    ea101 = new Ea101(rsc.getLong(k+2),true); // ea1011pedido
    ea011 = new Ea011(rsc.getLong(k+3),true); // ea1011item
    ea1011qt = rsc.getDecimal(k+4); // ea1011qt
    ea1011vlr1 = rsc.getDecimal(k+5); // ea1011vlr1
    ea1011vlr2 = rsc.getDecimal(k+6); // ea1011vlr2
    ea1011vlr3 = rsc.getDecimal(k+7); // ea1011vlr3
    // Custom fields follow the eight fixed columns in the order getCustomFields returns them; with
    // k=0 and two custom fields, they are read from columns 8 and 9.
    PropriedadeCustom[] pcs = super.getCustomFields(this.getClass());
    if (pcs != null) {
      for (int i = 0; i < pcs.length; i++) {
        setCustomFieldValue(pcs[i].getNome(), rsc.getObject(i + k +8,MultiSQLType.NO_TYPED), false);
      }
    }

  }
  

  
  private void loadLazy(){
    try{
    	// Fetches a complete instance of the same concrete class by this record's id.
    	EntidadeMultitec dl=new EntidadeMultitecDAO().getInstancia(this.getClass(), this.getValorId());
    	// This exception is thrown inside the try, so the catch below wraps it. Callers therefore
    	// see "Erro ao carregar registro Lazy." with the not-found message as its cause.
    	if (dl==null) throw new MultitecRuntimeException("Registro Lazy não localizado no Banco de Dados. Classe " + this.getClass().getSimpleName() + " Id: " + this.getValorId() + "");
        this.ormDuplicarLazy(dl);
        // The flag is cleared only after the copy succeeds. If the copy fails, the instance stays
        // lazy and the next access tries again.
        this.isLazy=false;
     } catch (Exception e) {
         throw new MultitecRuntimeException("Erro ao carregar registro Lazy.", e);
     }
  }
  public void ormDuplicarLazy(EntidadeMultitec dl){
    // The loaded object must be an Ea1011. Its fields are read directly rather than through its
    // getters.
    Ea1011 loaded=(Ea1011)dl;
    this.ea1011id = loaded.ea1011id;
    this.ea1011versao = loaded.ea1011versao;
    this.ea101 = loaded.ea101;
    this.ea011 = loaded.ea011;
    this.ea1011qt = loaded.ea1011qt;
    this.ea1011vlr1 = loaded.ea1011vlr1;
    this.ea1011vlr2 = loaded.ea1011vlr2;
    this.ea1011vlr3 = loaded.ea1011vlr3;
    PropriedadeCustom[] pcs = super.getCustomFields(this.getClass());
    if (pcs!=null) {
       for (int i=0;i<pcs.length;i++) setCustomFieldValue(pcs[i].getNome(),loaded.getCustomFieldValue(pcs[i].getNome()),false);
    }
  }

  public Object[] ormGetValores() {
    // The size comes from ormGetPropriedades, which includes the custom fields when any exist, so
    // slots 8 onward are available for them.
    Object[] valores = new Object[this.ormGetPropriedades().length];
    valores[0] = this.getEa1011id(); // ea1011id
    valores[1] = this.getEa1011versao(); // ea1011versao
    // Foreign keys are written as the referenced entity's id, or null when no entity is set.
    valores[2] = this.getEa101()==null ? null : getEa101().getValorId(); // ea1011pedido
    valores[3] = this.getEa011()==null ? null : getEa011().getValorId(); // ea1011item
    valores[4] = this.getEa1011qt(); // ea1011qt
    valores[5] = this.getEa1011vlr1(); // ea1011vlr1
    valores[6] = this.getEa1011vlr2(); // ea1011vlr2
    valores[7] = this.getEa1011vlr3(); // ea1011vlr3
    PropriedadeCustom[] pcs = super.getCustomFields(this.getClass());
    if (pcs != null) {
      for (int i = 0; i < pcs.length; i++) {
        valores[i + 8] = this.getCustomFieldValue(pcs[i].getNome());
      }
    }
    return valores;
  }

  public String getCampoId() {
    return "ea1011id"; // ea1011id
  }

  public Long getValorId() {
    return this.ea1011id; // ea1011id
  }

  public void ormSetValorId(Long id) {
    this.ea1011id = id; // ea1011id
  }

  public String ormGetCampoVersao() {
    return "ea1011versao"; // ea1011versao
  }

  public void ormSetValorVersao(int versao) {
    // This goes through the setter, so changing the version of a saved record is reported as
    // change 2.
    setEa1011versao(versao); // ea1011versao
  }

  public int ormGetValorVersao() {
    // This reads the field directly, without loadLazy. The return type is int, so a null version
    // throws NullPointerException when unboxed.
    return this.ea1011versao; // ea1011versao
  }

  public PropriedadeVO[] ormGetPropriedades() {
    if (super.getCustomFields(this.getClass()) != null) {
      // When custom fields exist, the fixed array is combined with them by
      // criaPropriedadesAgrupadas; otherwise the shared array itself is returned.
      return criaPropriedadesAgrupadas(this.propriedades);
    } else {
      return this.propriedades;
    }
  }

  public String ormGetSequenceName() {
    return "ea_sequence";
  }

  public int ormGetIndexId(int index) {
    // The id column sits at offset 0, so an index maps to itself.
    return 0 + index;
  }

    private List<Relacionamento> criaRelacionamentos() {
    List<Relacionamento> list=new ArrayList<Relacionamento>(2);
    try {
      Relacionamento join = new Relacionamento();
      join = new Relacionamento();
      join.setJoinName("ea101");
        // The parameter entity is a fresh Ea101; the join pairs this entity's ea1011pedido column
        // with its ea101id column.
        join.setEntidadeDoParametro(new Ea101());
      join.setColunaObjeto("ea1011pedido");
      join.setColunaParametro("ea101id");
      // getMethod needs the exact public signature, setEa101(Ea101Base). If it is not found,
      // NoSuchMethodException becomes the RuntimeException thrown below.
      join.setMetodo(this.getClass().getMethod("setEa101", new Class[]{Ea101Base.class}));
      list.add(join);
      join = new Relacionamento();
      join.setJoinName("ea011");
        join.setEntidadeDoParametro(new Ea011());
      join.setColunaObjeto("ea1011item");
      join.setColunaParametro("ea011id");
      join.setMetodo(this.getClass().getMethod("setEa011", new Class[]{Ea011Base.class}));
      list.add(join);
      // The list is unmodifiable, so callers cannot alter the cached joins returned by
      // ormGetAllRelacionamentos.
      return Collections.unmodifiableList(list);
    } catch (Exception e){
      throw new RuntimeException("Erro ao carregar lista de relacionamentos", e);
    }
  }

  public List<Relacionamento> ormGetAllRelacionamentos() {
    if (joins == null) joins= criaRelacionamentos();
    return joins;
  }

  public List<Collection> ormGetRegistrosCascade() {
    // No collections of dependent records are supplied for cascading.
    return null;
  }


  public Relacionamento ormGetRelacionamentoByName(String joinName) throws Exception {
      if (joins==null) joins=criaRelacionamentos();
    for (Relacionamento join : joins) {
      // The match ignores case, so "EA011" finds the ea011 join. A name with no match returns
      // null.
      if (join.getJoinName().equalsIgnoreCase(joinName)) {
        return join;
      }
    }
    return null;
  }

    public List<Relacionamento> ormGetRelacionamentosCascade(){
    if (joins==null) joins=criaRelacionamentos();
    // A new list is built on each call and holds only the cached joins flagged as cascade joins.
    List lista=new java.util.ArrayList();
    for (Relacionamento join : joins){
      if (join.isCascadeJoin()) lista.add(join);
    }
    return lista;
  }

      /**
       * The body is empty, so validation rejects no values.
       */
      public void validar() throws ValidacaoCadastroException{

  }

  @Override
  public boolean equals(Object obj) {
	// This object is loaded before its fields are read directly. The other object's values are
	// read through its getters, which load it if needed.
	if (this.isLazy()) loadLazy();
    if (this == obj) return true;
    if (null == obj) return false;
    if (getClass() != obj.getClass()) return false;
    final Ea1011 other = (Ea1011) obj;
    // Two records are equal when they share a class, a pedido id and an item id. Id, version,
    // quantity and the three values are ignored, and a null reference or null id matches only a
    // null.
    if (this.ea101 == null) {
      if (other.getEa101() != null) {
        return false;
      }
    } else {
      if (other.getEa101() == null) {
        return false;
      }
      if (this.ea101.getValorId() == null) {
        if (other.getEa101().getValorId() != null) {
          return false;
        }
      } else if (!this.ea101.getValorId().equals(other.getEa101().getValorId())) {
        return false;
      }
    }
    if (this.ea011 == null) {
      if (other.getEa011() != null) {
        return false;
      }
    } else {
      if (other.getEa011() == null) {
        return false;
      }
      if (this.ea011.getValorId() == null) {
        if (other.getEa011().getValorId() != null) {
          return false;
        }
      } else if (!this.ea011.getValorId().equals(other.getEa011().getValorId())) {
        return false;
      }
    }

    return true;

  }
  @Override
  public int hashCode() {
	if (this.isLazy()) loadLazy();
    // The hash is taken over the two ids concatenated as text; pedido 12 with item 3 gives "123".
    // Records that equals treats as equal always build the same string.
    StringBuffer codigo = new StringBuffer("");
    codigo.append(((ea101 != null) && ea101.getValorId() != null)
        ? ea101.getValorId() : "");
    codigo.append(((ea011 != null) && ea011.getValorId() != null)
        ? ea011.getValorId() : "");
    return codigo.toString().hashCode();
  }
  @Override
  public String toString() {
	if (this.isLazy()) loadLazy();
    int i = 0;
    StringBuilder retorno = new StringBuilder();
    // Only the fixed propriedades array is iterated, so custom values in slots 8 onward are left
    // out. The output looks like "ea1011id=5;ea1011versao=1;...".
    Object[] valores = ormGetValores();
    for (PropriedadeVO propriedade : this.propriedades) {
      if (i != 0) {
        retorno.append(";");
      }
      retorno.append(propriedade.getNome()).append("=").append(valores[i]);
      i++;
    }
    return retorno.toString();
  }
}
