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
import cadastro.Ab031;
import cadastro.Ab50;
import cadastro.Ab503;

/******************************************************************************************************
 * 
 * Ab503Base Classe de Persistência Automática                                               
 * 
 *****************************************************************************************************/
public abstract class Ab503Base extends EntidadeMultitec
{

  //==================================================================================================================
  // PROPRIEDADES
  //==================================================================================================================

  /**
   * Propriedade de identificação única da instância do objeto.
   *
   */
  protected Long ab503id;

  /**
   * Propriedade de identificação única da versão do objeto.
   *
   */
  protected Integer ab503versao;

  /**
   * <p>Propriedade chave do objeto Ab50.</p>
   * <p>Campo responsável por armazenar o objeto que estabelece a chave de acesso e as informações do Ab50</p>
       */
  protected Ab50 ab50;

  /**
   * <p>Propriedade chave do objeto Ab031.</p>
   * <p>Campo responsável por armazenar o objeto que estabelece a chave de acesso e as informações do Ab031</p>
       */
  protected Ab031 ab031;

  /**
   * Campos que representam a tabela AB503 na base de dados.
   * ordem dos campos:
   * ab503id ab503versao  ab503item ab503crititem
   */
  PropriedadeVO[] propriedades = {
        new PropriedadeVO("ab503id", Types.BIGINT),
        new PropriedadeVO("ab503versao", Types.INTEGER),
        new PropriedadeVO("ab503item", Types.BIGINT),
        new PropriedadeVO("ab503crititem", Types.BIGINT) 
  };

  private List<Relacionamento> joins;


  //==================================================================================================================
  // CONSTRUTORES
  //==================================================================================================================
  /**
   * <p>Inicializa um novo objeto Ab503. Este construtor também inicializa
   * as propriedades com seus valores padrão.</p>
   */
  public Ab503Base(Long valorId, boolean modoLazy){
    // The id is stored without a load; only the other getters and setters trigger loadLazy, so
    // getAb503id and getValorId are readable on a lazy stub.
    super(modoLazy);
    this.ab503id = valorId;   
    // New instances start at version 1; ormQueryCreate and ormDuplicarLazy overwrite it with the
    // stored value.
    this.ab503versao  = 1;
  }
  
  //==================================================================================================================
  // GETTERS E SETTERS
  //==================================================================================================================

  /**
   * <p>Retorna o valor de <code>ab503id</code>, ou seja, a
   * Propriedade de identificação única da instância do objeto.</p>
   *
   * @return Valor de <code>ab503id</code>.
   */
  public Long getAb503id(){
    return this.ab503id;
  }

  /**
   * <p>Define o valor de <code>ab503id</code>.</p>
   *
   * @param ab503id Novo valor de <code>ab503id</code>.
   */
  public void setAb503id(Long ab503id){
    this.ab503id = ab503id;
  }

  /**
   * <p>Retorna o valor de <code>ab503versao</code>, ou seja, a
   * Propriedade de identificação única da versão do objeto.</p>
   *
   * @return Valor de <code>ab503versao</code>.
   */
  public Integer getAb503versao(){
    if(isLazy()) {
       loadLazy();
    }
    return this.ab503versao;
  }

  /**
   * <p>Define o valor de <code>ab503versao</code>.</p>
   *
   * @param ab503versao Novo valor de <code>ab503versao</code>.
   */
  public void setAb503versao(Integer ab503versao){
    if(isLazy()) {
       loadLazy();
    }
    // A change is reported only for an instance that already has an id, and only when the value
    // really differs; the argument 2 matches this column's position in propriedades.
    if ( getValorId() != null && !isEquals(this.ab503versao,  ab503versao)) {
       informeAlteracao(2);
    }
    this.ab503versao = ab503versao;
  }

  /**
   * <p>Retorna o valor de <code>ab50</code>, ou seja, a
   * objeto Ab50.</p>
   *
   * @return Valor de <code>ab50</code>.
   */
  public Ab50 getAb50(){
    if(isLazy()) {
       loadLazy();
    }
    return this.ab50;
  }

  /**
   * <p>Define o valor de <code>ab50</code>.</p>
   *
   * @param valor Novo valor de <code>ab50</code>.
   */
  public void setAb50(Ab50Base valor){
    if(isLazy()) {
       loadLazy();
    }
    if ( getValorId() != null && !isEquals(this.ab50, valor)) {
       // Position 3 in propriedades is ab503item, the column holding the Ab50 id.
       informeAlteracao(3);
    }
    // The cast requires the argument to be an Ab50; any other Ab50Base subclass fails here with
    // ClassCastException after the change has already been reported.
    this.ab50 = (Ab50) valor;
  }

  /**
   * <p>Retorna o valor de <code>ab031</code>, ou seja, a
   * objeto Ab031.</p>
   *
   * @return Valor de <code>ab031</code>.
   */
  public Ab031 getAb031(){
    if(isLazy()) {
       loadLazy();
    }
    return this.ab031;
  }

  /**
   * <p>Define o valor de <code>ab031</code>.</p>
   *
   * @param valor Novo valor de <code>ab031</code>.
   */
  public void setAb031(Ab031Base valor){
    if(isLazy()) {
       loadLazy();
    }
    if ( getValorId() != null && !isEquals(this.ab031, valor)) {
       // Position 4 in propriedades is ab503crititem, the column holding the Ab031 id.
       informeAlteracao(4);
    }
    this.ab031 = (Ab031) valor;
  }

 //==================================================================================================================
 // MÉTODOS DE PERSISTÊNCIA AUTOMATIZADA
 //==================================================================================================================
  /**
   * <p>Preenche as propriedades do objeto Ab503 a partir das colunas do result set,
   * começando no índice informado.</p>
   *
   */
  @Override
  public void ormQueryCreate(IResultSetControl rs, int ind) throws Exception
  {
    // Columns are read at offsets from ind in the same order as propriedades; with ind = 1 the id
    // is column 1, the version column 2, ab503item column 3 and ab503crititem column 4.
    this.ab503id = rs.getLong(ind + 0);
    this.ab503versao = rs.getInteger(ind + 1);
    // The related rows are not read here; each becomes a lazy stub carrying only its id and loads
    // on the first getter call.
    this.ab50 = new Ab50(rs.getLong(ind + 2), true);
    this.ab031 = new Ab031(rs.getLong(ind + 3), true);
    PropriedadeCustom[] props = super.getCustomFields(this.getClass());
    if (props != null) {
       for (int x=0; x<props.length; x++) {
           // Custom fields follow the four fixed columns, so with ind = 1 and two custom fields
           // they sit in columns 5 and 6.
           this.setCustomFieldValue(props[x].getNome(), rs.getObject(ind + 4 + x, MultiSQLType.NO_TYPED), false);
       }
    }
  } // ormQueryCreate

  /**
   * <p>Método que realiza carga preguiçosa do objeto.</p>
   *
   * @throws MultitecRuntimeException se o registro não for localizado ou a carga falhar.
   *
   */
  private void loadLazy()
  {
     try {
        // The record is fetched again by id; a null id or a missing row ends in a
        // MultitecRuntimeException.
        EntidadeMultitec em = new EntidadeMultitecDAO().getInstancia(this.getClass(), this.getValorId());
        if (em == null) {
           throw new MultitecRuntimeException("Registro Lazy não localizado no Banco de Dados. Classe " + this.getClass().getSimpleName() +
                                              " Id: " + this.getValorId() + "");
        }
        ormDuplicarLazy(em);
        // The flag is cleared only after the copy succeeds, so a failed load leaves the object
        // lazy and the next access tries again.
        this.isLazy = false;
     }
     catch (Exception e) {
        // This also wraps the "not found" exception from the block above, which therefore reaches
        // the caller as the cause.
        throw new MultitecRuntimeException("Erro ao carregar registro Lazy.", e);
     }
  } // loadLazy

  /**
   * <p>Copia os dados de uma instancia já existente para esta instância.
   * Aplicado no processo de carga preguiçosa do objeto.</p>
   *
   */
  @Override
  public void ormDuplicarLazy(EntidadeMultitec em) {
    Ab503 trg;
    trg = (Ab503) em;
    this.ab503id = trg.ab503id;
    this.ab503versao = trg.ab503versao;
    this.ab50 = trg.ab50;
    this.ab031 = trg.ab031;
    PropriedadeCustom[] props = super.getCustomFields(this.getClass());
    if (props != null) {
       for (int x=0; x<props.length; x++) {
           this.setCustomFieldValue(props[x].getNome(),trg.getCustomFieldValue(props[x].getNome()), false);
       }
    }
  } // ormDuplicarLazy


  /**
   * <p>Retorna o valor dos campos na tabela referenciados por Ab503Base.</p>
   * propriedades na mesma ordem definida pelo methodo ormGetPropriedades.
   *
   * @return Lista contendo os valores da coluna que representam "Ab503".
   *
   */
  @Override
  public Object[] ormGetValores()
  {
     // The array length comes from ormGetPropriedades, so it includes the custom fields when any
     // are defined.
     Object[] vr = new Object[ormGetPropriedades().length];
     vr[0] = this.getAb503id();
     vr[1] = this.getAb503versao();
     // Related objects are stored by their id, so a lazy Ab50 is loaded by the getter here before
     // its id is read.
     vr[2] = this.getAb50() == null ? null : this.getAb50().getValorId();
     vr[3] = this.getAb031() == null ? null : this.getAb031().getValorId();
     PropriedadeCustom[] props = super.getCustomFields(this.getClass());
     if (props != null) {
        for (int x=0; x<props.length; x++) {
            vr[x+4] = this.getCustomFieldValue(props[x].getNome());
        }
     }
     return vr;
  } // ormGetValores

  /**
   * <p>Retorna o nome da coluna ID da tabela.</p>
   *
   * @return Nome da coluna id.
   */  
  @Override
  public String getCampoId()
  {
    return "ab503id";
  } // getCampoId

  /**
   * <p>Retorna o id da tabela referenciados por "Ab503".</p>
   *
   * @return id da tabela "Ab503".
   */  
  @Override
  public Long getValorId()
  {
    return this.ab503id;
  } // getValorId

  /**
   * <p>Define o id da tabela.</p>
   *
   * @param id Novo id da tabela.
   */  
  @Override
  public void ormSetValorId(Long id)
  {
    this.ab503id = id;
  } // ormSetValorId

  /**
   * <p>Retorna o nome do campo versão definido na super classe responsável pelo controle dos locks.</p>
   *
   * @return Nome do campo que é utilizado no controle de versão.
   *
   */  
  @Override
  public String ormGetCampoVersao()
  {
    return "ab503versao";
  } // ormGetCampoVersao

  /**
   * <p>Define o valor do campó versão.</p>
   *
   * @param versao novo valor do campo versao.
   *
   */  
  @Override
  public void ormSetValorVersao(int versao)
  {
    this.setAb503versao(versao);
  } // ormSetValorVersao

  /**
   * <p>Retorna o valor do campó versão.</p>
   *
   * @return valor do campo versão.
   *
   */  
  @Override
  public int ormGetValorVersao()
  {
    // Unboxing throws NullPointerException if the version was set to null.
    return this.ab503versao;
  } // ormGetValorVersao


  /**
   * <p>Retorna as propriedades do objeto Ab503 agrupadas em um array de PropriedadeVO</p>.
   *
   * @return Vetor de propriedades.
   *
   */
  @Override
  public PropriedadeVO[] ormGetPropriedades(){
     if (super.getCustomFields(this.getClass()) != null) {
        // With custom fields the fixed properties are merged with them; without, the field array
        // itself is returned, so callers must not modify it.
        return criaPropriedadesAgrupadas(propriedades);
     }
     else {
        return propriedades;
     }
  } // ormGetPropriedades

  /**
   * <p>Retorna nome da sequence.</p>
   *
   * @return nome da sequence.
   *
   */
  @Override
  public String ormGetSequenceName()
  {
    return "ab_sequence";
  } // ormGetSequenceName

  /**
   * <p>Retorna o índice da coluna id do objeto Ab503 a partir do índice informado.</p>
   *
   * @return Índice da coluna id.
   *
   */
  @Override
  public int ormGetIndexId(int ind)
  {
    // The id is the first column, so its index equals the starting index.
    return 0 + ind;
  } // ormGetIndexId

  /**
   * <p>Método responsável por montar a lista de relacionamentos do objeto Ab503. </p>
   *  
   * @return Relacionamentos do objeto Ab503, em lista não modificável. 
   *
   */
  private List<Relacionamento> criaRelacionamentos()
  {
     // Reflection lookups can throw, so failures are rethrown unchecked; the list is wrapped
     // unmodifiable before return.
     List<Relacionamento> lsRlc = new ArrayList<Relacionamento>(2);
     try {
         Relacionamento rlc;
         rlc = new Relacionamento();
         rlc = new Relacionamento();
         rlc.setJoinName("ab50");
         rlc.setEntidadeDoParametro(new Ab50());
         rlc.setColunaObjeto("ab503item");
         rlc.setColunaParametro("ab50id");
         // The setter is found by name and Ab50Base parameter type; renaming setAb50 or changing
         // its signature breaks relationship loading at runtime.
         rlc.setMetodo(this.getClass().getMethod("setAb50", new Class[] {Ab50Base.class}));
         lsRlc.add(rlc);
         rlc = new Relacionamento();
         rlc.setJoinName("ab031");
         rlc.setEntidadeDoParametro(new Ab031());
         rlc.setColunaObjeto("ab503crititem");
         rlc.setColunaParametro("ab031id");
         // The same name-and-type rule applies to setAb031.
         rlc.setMetodo(this.getClass().getMethod("setAb031", new Class[] {Ab031Base.class}));
         lsRlc.add(rlc);
     }
     catch (Exception e) {
        throw new RuntimeException("Erro ao carregar lista de relacionamentos", e);
     }
     return Collections.unmodifiableList(lsRlc);
  } // criaRelacionamentos

  /**
   * <p>Método responsável por retornar uma lista de relacionamentos do objeto Ab503. </p>
   *  
   * @return Relacionamentos do objeto Ab503. 
   *
   */
  @Override
  public List<Relacionamento> ormGetAllRelacionamentos()
  {
     // The list is built once per instance on first use and then cached.
     if (joins == null) {
        joins = criaRelacionamentos();
     }
     return joins;
  } // ormGetAllRelacionamentos

  /**
   * <p>Método responsável por retornar uma lista de list que devem ser persistidas em cascata </p>.
   *
   * @return Listas que serão persistidas em cascata.
   *
   */
  @Override
  public List<Collection> ormGetRegistrosCascade()
  {
     // No collections are persisted in cascade for this entity.
     return null;
  } // ormGetRegistrosCascade

  /**
   * <p>Este metodo obtém um Relacionamento na Lista de Relacionamentos do objeto.</p>
   *
   * @param joinName String Nome do Relacionamento buscado.
   *
   *
   * @return Relacionamento
   */
  @Override
  public Relacionamento ormGetRelacionamentoByName(String joinName) throws Exception
  {
     if (joins == null) {
        joins = criaRelacionamentos();
     }
     Relacionamento result = null;
     for (Relacionamento rel : this.joins)
     {
        // Names match ignoring case; an unknown name returns null.
        if (rel.getJoinName().equalsIgnoreCase(joinName))
        {
           result = rel;
           break;
        }
     }
     return result;
  } // ormGetRelacionamentoByName

  /**
   * <p>Método responsável por retornar os relacionamentos do objeto Ab503 marcados como cascata. </p>
   *  
   * @return Relacionamentos em cascata do objeto Ab503. 
   *
   */
  @Override
  public List<Relacionamento> ormGetRelacionamentosCascade()
  {
     if (joins == null) {
        joins = criaRelacionamentos();
     }
     List<Relacionamento> result = new ArrayList<>();
     for (Relacionamento rel : this.joins)
     {
        if (rel.isCascadeJoin())
        {
           result.add(rel);
        }
     }
     return result;
  } // ormGetRelacionamentosCascade

  /**
   * <p>Método responsável por determinar a quantidade de campos e seus valores 
   * para a composição de um equals.</p>
   *  
   * @param objeto Entidade de comparação. 
   *
   */
  @Override
  public boolean equals(Object objeto)
  {
     // A lazy instance loads before comparing; the other object loads through its getters.
     if (isLazy()) {
        loadLazy();
     }
     if (this == objeto) {
        return true;
     }
     if (null == objeto) {
        return false;
     }
     if (getClass() != objeto.getClass()) {
        return false;
     }
     Ab503 obj = (Ab503) objeto;
     // Equality looks only at the ids of the two related objects; this record's own id, version
     // and custom fields are ignored.
     if (this.ab50 == null) {
        if (obj.getAb50() != null) {
           return false;
        }
     }
     else {
        if (obj.getAb50() == null) {
           return false;
        }
        if (this.ab50.getValorId() == null) {
           if (obj.getAb50().getValorId() != null) {
              return false;
           }
        }
        else if (!this.ab50.getValorId().equals(obj.getAb50().getValorId())) {
           return false;
        }
     } 
     if (this.ab031 == null) {
        if (obj.getAb031() != null) {
           return false;
        }
     }
     else {
        if (obj.getAb031() == null) {
           return false;
        }
        if (this.ab031.getValorId() == null) {
           if (obj.getAb031().getValorId() != null) {
              return false;
           }
        }
        else if (!this.ab031.getValorId().equals(obj.getAb031().getValorId())) {
           return false;
        }
     } 
     return true;
  } // equals

  /**
   * <p>Retorna o hashCode do objeto Ab503Base, considerando o valor de ab50.valorId, ab031.valorId.</p>
   *  
   * @return hash do objeto, baseado no valordId de cada campo que compõe o equals. 
   *
   */
  @Override
  public int hashCode()
  {
     if (isLazy()) {
        loadLazy();
     }
     StringBuffer valorets;
     valorets = new StringBuffer("");
     // The hash joins the two related ids as text, consistent with equals; for ids 12 and 3 the
     // string is "123", the same as for 1 and 23, which only adds a collision.
     valorets.append(this.ab50 == null || this.ab50.getValorId() == null ? "" : this.ab50.getValorId());
     valorets.append(this.ab031 == null || this.ab031.getValorId() == null ? "" : this.ab031.getValorId());
     return valorets.toString().hashCode();
  } // hashCode

  /**
   * <p>Retorna as propriedades do objeto em formato de texto:<br/>
   * PROPRIEDADE=VALOR;PROPRIEDADE1=VALOR1;...</p>
   *  
   * @return Propriedades da classe. 
   *
   */
  @Override
  public String toString()
  {
    if (isLazy()) {
       loadLazy();
    }
    int x = 0;
    StringBuilder valorets = new StringBuilder();
    Object[] valores = ormGetValores();
    // Only the fixed properties are printed; custom values are in valores but skipped.
    for (PropriedadeVO prop: this.propriedades) {
       if (x != 0) valorets.append(";");
        valorets.append(prop.getNome()).append("=").append(valores[x]);
        x++;
    }
    return valorets.toString();
  } //toString

  /**
   * <p>Este metodo é utilizado para validar a integridade dos dados
   * no momento da persistencia.</p>
   * @throws ValidacaoCadastroException Mensagem de erro na validação.
   *  
   */
  @Override
   public void validar() throws ValidacaoCadastroException
   {
   }
} // Ab503Base
