/*
 * Maps one database record onto the ORM superclass: an id, a version, a foreign key to an Aa13
 * record, a code and a caption, plus any custom fields the superclass reports for the class. A
 * lazy instance starts with only its id. The first getter, setter, equals, hashCode or toString
 * call then loads the whole row through the DAO and copies it in. The order of columns in
 * propriedades fixes the positions used by ormQueryCreate, ormGetValores and toString, and custom
 * fields follow from position 5. The join list is built on first use and then reused.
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
import sam.vo.cadastro.Aa13;
import sam.vo.cadastro.Aa131;

public abstract class Aa131Base extends EntidadeMultitec {

	/**
	 * The order sets the column positions: aa131id 0, aa131versao 1, aa131campo 2 (the Aa13
	 * foreign key), aa131codigo 3, aa131legenda 4.
	 */
	PropriedadeVO[] propriedades = {
			new PropriedadeVO("aa131id", Types.BIGINT),
			new PropriedadeVO("aa131versao", Types.INTEGER),
			new PropriedadeVO("aa131campo", Types.BIGINT),
			new PropriedadeVO("aa131codigo", Types.VARCHAR),
			new PropriedadeVO("aa131legenda", Types.VARCHAR) };

/**
 * Built by criaRelacionamentos the first time any of the three join accessors runs, then kept for
 * later calls.
 */
private List<Relacionamento> joins;
  protected Long aa131id;
  protected Integer aa131versao;
  //JOIN
  protected Aa13 aa13;
  protected String aa131codigo;
  protected String aa131legenda;

  public Aa131Base(Long aa131id, boolean isLazy) {
	  super(isLazy);
	  this.aa131id = aa131id;
	  // A new object starts at version 1, whether or not it is lazy.
	  aa131versao = 1;
  }
  
  public Long getAa131id(){
    return this.aa131id;
  }

  public void setAa131id(Long aa131id){
    this.aa131id = aa131id;
  }

  public Integer getAa131versao(){
    if (isLazy()) {
		loadLazy();
	}
    return this.aa131versao;
  }

  public void setAa131versao(Integer aa131versao){
    if (isLazy()) {
		loadLazy();
	}
	// Changes are reported only when an id already exists, so unsaved objects never call
	// informeAlteracao. The number passed is one more than the column's position in propriedades.
	if (getValorId() != null && !isEquals(this.aa131versao, aa131versao))
		informeAlteracao(2);
    this.aa131versao = aa131versao;
  }

  public Aa13 getAa13(){
    if (isLazy()) {
		loadLazy();
	}
    return this.aa13;
  }

  /**
   * The argument is cast to Aa13, so it must really be an Aa13 instance or the cast throws
   * ClassCastException.
   */
  public void setAa13(Aa13Base aa13){
    if (isLazy()) {
		loadLazy();
	}
	if (getValorId() != null && !isEquals(this.aa13, aa13))
		informeAlteracao(3);
    this.aa13 = (Aa13) aa13;
  }

  public String getAa131codigo(){
    if (isLazy()) {
		loadLazy();
	}
    return this.aa131codigo;
  }

  public void setAa131codigo(String aa131codigo){
    if (isLazy()) {
		loadLazy();
	}
	if (getValorId() != null && !isEquals(this.aa131codigo, aa131codigo))
		informeAlteracao(4);
    this.aa131codigo = aa131codigo;
  }

  public String getAa131legenda(){
    if (isLazy()) {
		loadLazy();
	}
    return this.aa131legenda;
  }

  public void setAa131legenda(String aa131legenda){
    if (isLazy()) {
		loadLazy();
	}
	if (getValorId() != null && !isEquals(this.aa131legenda, aa131legenda))
		informeAlteracao(5);
    this.aa131legenda = aa131legenda;
  }

  /**
   * Reads the five fixed columns starting at indice. With indice 10, the id comes from 10, the
   * caption from 14 and the first custom field from 15. The Aa13 is built as a lazy stub holding
   * only its id, so its own row loads on first access.
   */
  public void ormQueryCreate(IResultSetControl control, int indice) throws Exception {
	  aa131id = control.getLong(indice + 0);
	  aa131versao = control.getInteger(indice + 1);
	  aa13 = new Aa13(control.getLong(indice + 2),true);
	  aa131codigo = control.getString(indice + 3);
	  aa131legenda = control.getString(indice + 4);
	  PropriedadeCustom[] customFields = super.getCustomFields(getClass());
	  if (customFields != null) {
		  for (int i = 0; i < customFields.length; i++) {
			  setCustomFieldValue(customFields[i].getNome(), control.getObject(
					  indice + 5 + i, MultiSQLType.NO_TYPED), false);
		  }
	  }
  }


  private void loadLazy() {
	  try {
		  EntidadeMultitec instancia = new EntidadeMultitecDAO().getInstancia(
				  getClass(), getValorId());
		  // A missing row raises an exception here, which the catch below wraps a second time in
		  // "Erro ao carregar registro Lazy.".
		  if (instancia == null) {
			  throw new MultitecRuntimeException(
					  "Registro Lazy não localizado no Banco de Dados. Classe "
							  + getClass().getSimpleName() + " Id: "
							  + getValorId() + "");
		  }
		  ormDuplicarLazy(instancia);
		  // Cleared only after the copy succeeds, so a failed load leaves the object lazy and the
		  // next access tries again.
		  isLazy = false;
	  } catch (Exception erro) {
		  throw new MultitecRuntimeException(
				  "Erro ao carregar registro Lazy.", erro);
	  }
  }
  
  /**
   * Copies fields directly rather than through setters, so no change is reported and no lazy load
   * starts. The instance must be an Aa131.
   */
  public void ormDuplicarLazy(EntidadeMultitec instancia){
	Aa131 instanciaColunaChave = (Aa131) instancia;
	  this.aa131id = instanciaColunaChave.aa131id;
	  this.aa131versao = instanciaColunaChave.aa131versao;
	  this.aa13 = instanciaColunaChave.aa13;
	  this.aa131codigo = instanciaColunaChave.aa131codigo;
	  this.aa131legenda = instanciaColunaChave.aa131legenda;
	  PropriedadeCustom[] customFields = super.getCustomFields(getClass());
	  if (customFields != null) {
		  for (int i = 0; i < customFields.length; i++) {
			  setCustomFieldValue(customFields[i].getNome(), instanciaColunaChave.getCustomFieldValue(customFields[i].getNome()),false);
		  }
	  }
  }
  
  public Object[] ormGetValores() {
	  // The array is sized from ormGetPropriedades, so it has room for the custom fields appended
	  // after position 4.
	  Object[] propriedador = new Object[ormGetPropriedades().length];
	  propriedador[0] = getAa131id();
	  propriedador[1] = getAa131versao();
	  // Only the Aa13 id is stored, which matches the aa131campo column. Going through the getters
	  // triggers a lazy load first.
	  propriedador[2] = getAa13() == null ? null : getAa13().getValorId();
	  propriedador[3] = getAa131codigo();
	  propriedador[4] = getAa131legenda();
	  PropriedadeCustom[] customFields = super.getCustomFields(getClass());
	  if (customFields != null) {
		  for (int i = 0; i < customFields.length; i++) {
			  propriedador[5 + i] = getCustomFieldValue(customFields[i].getNome());
		  }
	  }
	  return propriedador;
  }

  public String getCampoId() {
	  return ("aa131id");
  }

  public Long getValorId() {
	  return (aa131id);
  }

  public void ormSetValorId(Long valor) {
	  this.aa131id = valor;
  }

  public String ormGetCampoVersao() {
	  return ("aa131versao");
  }

  public void ormSetValorVersao(int valor) {
	  setAa131versao(valor);
  }
  
  public int ormGetValorVersao() {
	  // Unboxing throws NullPointerException if the version is null.
	  return (aa131versao);
  }

  public PropriedadeVO[] ormGetPropriedades() {
	  // When custom fields exist, the fixed five are combined with them by the superclass helper.
	  // Otherwise the shared array itself is returned.
	  if (super.getCustomFields(getClass()) != null)
		  return (criaPropriedadesAgrupadas(propriedades));
	  return (propriedades);
  }
  
  public String ormGetSequenceName() { return ("aa_sequence");}
  
  /**
   * The id sits at position 0, so the offset passes through unchanged.
   */
  public int ormGetIndexId(int aux) {
	  return 0 + aux;
  }
  
  private List<Relacionamento> criaRelacionamentos() {
	  List<Relacionamento> retorno = new ArrayList<Relacionamento>(1);
	  try {
		  Relacionamento join = new Relacionamento();
		  //JOIN SIMPLES
		  join = new Relacionamento();
		  join.setJoinName("aa13");
		  join.setEntidadeDoParametro(new Aa13());
		  join.setColunaObjeto("aa131campo");
		  join.setColunaParametro("aa13id");
		  join.setMetodo(getClass().getMethod("setAa13", Aa13Base.class));
		  retorno.add(join);
		  // The list is wrapped read-only, so callers cannot change the cached joins.
		  return Collections.unmodifiableList(retorno);
	  } catch (Exception erro) {
		  throw new RuntimeException(
				  "Erro ao carregar lista de relacionamentos", erro);
	  }
  }
    
  public List<Relacionamento> ormGetAllRelacionamentos() {
    if (joins == null)
      joins = criaRelacionamentos();
    return joins;
  }
  
  /**
   * No cascade collections are reported for this entity.
   */
  public List<Collection> ormGetRegistrosCascade() { return (null); }
  
  public Relacionamento ormGetRelacionamentoByName(String campo) throws Exception {
    if (joins == null)
      joins = criaRelacionamentos();
    for (Relacionamento join : this.joins) {
      // The name match ignores case, and the method returns null when no join matches.
      if (join.getJoinName().equalsIgnoreCase(campo))
        return join;
    }
    return (null);
  }
  
  public List<Relacionamento> ormGetRelacionamentosCascade() {
    if (joins == null)
      joins = criaRelacionamentos();
    // A new list is built on each call. With the single join here, the result is empty unless that
    // join is flagged as cascade.
    List<Relacionamento> retorno = new ArrayList<Relacionamento>();
    for (Relacionamento join : joins)
      if (join.isCascadeJoin())
        retorno.add(join);
    return retorno;
  }
  
  @Override
public boolean equals(final Object obj) {
    if (isLazy()) {
	 loadLazy();
	}
	
    if (this == obj)
        return true;
    if (null == obj)
        return false;

    // An exact class match is required, so subclasses never compare equal to each other.
    if (getClass() != obj.getClass())
        return false;

    final Aa131 other = (Aa131)obj;

    if (aa13 == null)
    {
        // Calling the other object's getters makes it load its own lazy data before the
        // comparison.
        if (other.getAa13() != null)
            return false;
    }
    else
    {
        if (other.getAa13() == null)
            return false;
        
        if (this.aa13.getValorId() == null)
        {
            if (other.getAa13().getValorId() != null)
                return false;
        }
        else if (!this.aa13.getValorId().equals(other.getAa13().getValorId()))
            return false;
    }

    if (aa131codigo == null)
    {
        if (other.getAa131codigo() != null)
            return false;
    }
    else if (!this.aa131codigo.equals(other.getAa131codigo()))
        return false;

    return true;

}

@Override
public int hashCode() {
    if (isLazy()) {
		loadLazy();
	}
    final StringBuffer inicio = new StringBuffer("");
    inicio.append((aa13 != null && aa13.getValorId() != null ? aa13.getValorId() : ""));
    inicio.append((aa131codigo == null ? "" : aa131codigo));

    return  inicio.toString().hashCode();
}

@Override
public String toString(){
    if (isLazy()) {
		loadLazy();
	}
    Object[] propriedadesValores = ormGetValores();
    StringBuilder desc = new StringBuilder();
    int aux = 0;
    for (PropriedadeVO propriedade : propriedades) {
        if (aux != 0)
            desc.append(";");
        desc.append( propriedade.getNome() ).append("=").append(propriedadesValores[aux]);
        aux++;
    }
    return desc.toString();
}

/**
 * No validation rules are applied, so every record passes.
 */
public void validar()throws ValidacaoCadastroException{
}


}
