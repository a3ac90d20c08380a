package sam.vo.cgs.base;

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
import cadastro.Ab50;
import cadastro.Ab504;

/******************************************************************************************************
 * 
 * Ab504Base Classe de Persistência Automática                                               
 * 
 *****************************************************************************************************/
public abstract class Ab504Base extends EntidadeMultitec
{

  //==================================================================================================================
  // PROPRIEDADES
  //==================================================================================================================

  /**
   * Propriedade de identificação única da instância do objeto.
   *
   */
  protected Long ab504id;

  /**
   * Propriedade de identificação única da versão do objeto.
   *
   */
  protected Integer ab504versao;

  /**
   * Propriedade que representa o Sequencial.
   *
   */
  protected Integer ab504seq;

  /**
   * <p>Propriedade chave do objeto Ab50.</p>
   * <p>Campo responsável por armazenar o objeto que estabelece a chave de acesso e as informações do Ab50 da coluna ab504item.</p>
       */
  protected Ab50 ab50ByAb504item;

  /**
   * <p>Propriedade chave do objeto Ab50.</p>
   * <p>Campo responsável por armazenar o objeto que estabelece a chave de acesso e as informações do Ab50 da coluna ab504itemalt.</p>
       */
  protected Ab50 ab50ByAb504itemalt;

  /**
   * Propriedade que permite a informação objeto Decimal
   *
   */
  protected Decimal ab504fator;

  /**
   * Propriedade que permite a informação objeto Integer
   *
   */
  protected Integer ab504mesclar;

  /**
   * Campos que representam a tabela AB504 na base de dados.
   * ordem dos campos:
   * ab504id ab504versao  ab504seq ab504item ab504itemalt ab504fator ab504mesclar
   */
  PropriedadeVO[] propriedades = {
        new PropriedadeVO("ab504id", Types.BIGINT),
        new PropriedadeVO("ab504versao", Types.INTEGER),
        new PropriedadeVO("ab504seq", Types.INTEGER),
        new PropriedadeVO("ab504item", Types.BIGINT),
        new PropriedadeVO("ab504itemalt", Types.BIGINT),
        new PropriedadeVO("ab504fator", Types.DOUBLE),
        new PropriedadeVO("ab504mesclar", Types.INTEGER) 
  };

  private List<Relacionamento> joins;


  //==================================================================================================================
  // CONSTRUTORES
  //==================================================================================================================
  /**
   * <p>Inicializa um novo objeto Ab504. Este construtor também inicializa
   * as propriedades com seus valores padrão.</p>
   */
  public Ab504Base(Long valorId, boolean modoLazy){
    // The id is stored without a load; only the other getters and setters trigger loadLazy, so
    // getAb504id and getValorId are readable on a lazy stub.
    super(modoLazy);
    this.ab504id = valorId;   
    // New instances start at version 1; ormQueryCreate and ormDuplicarLazy overwrite it with the
    // stored value.
    this.ab504versao  = 1;
  }
  
  //==================================================================================================================
  // GETTERS E SETTERS
  //==================================================================================================================

  /**
   * <p>Retorna o valor de <code>ab504id</code>, ou seja, a
   * Propriedade de identificação única da instância do objeto.</p>
   *
   * @return Valor de <code>ab504id</code>.
   */
  public Long getAb504id(){
    return this.ab504id;
  }

  /**
   * <p>Define o valor de <code>ab504id</code>.</p>
   *
   * @param ab504id Novo valor de <code>ab504id</code>.
   */
  public void setAb504id(Long ab504id){
    this.ab504id = ab504id;
  }

  /**
   * <p>Retorna o valor de <code>ab504versao</code>, ou seja, a
   * Propriedade de identificação única da versão do objeto.</p>
   *
   * @return Valor de <code>ab504versao</code>.
   */
  public Integer getAb504versao(){
    if(isLazy()) {
       loadLazy();
    }
    return this.ab504versao;
  }

  /**
   * <p>Define o valor de <code>ab504versao</code>.</p>
   *
   * @param ab504versao Novo valor de <code>ab504versao</code>.
   */
  public void setAb504versao(Integer ab504versao){
    if(isLazy()) {
       loadLazy();
    }
    // A change is reported only once an id exists and the value really differs; the argument is
    // this column's position in propriedades, 2 for the version.
    if ( getValorId() != null && !isEquals(this.ab504versao,  ab504versao)) {
       informeAlteracao(2);
    }
    this.ab504versao = ab504versao;
  }

  /**
   * <p>Retorna o valor de <code>ab504seq</code>, ou seja, a
   * Propriedade que representa o Sequencial.</p>
   *
   * @return Valor de <code>ab504seq</code>.
   */
  public Integer getAb504seq(){
    if(isLazy()) {
       loadLazy();
    }
    return this.ab504seq;
  }

  /**
   * <p>Define o valor de <code>ab504seq</code>.</p>
   *
   * @param ab504seq Novo valor de <code>ab504seq</code>.
   */
  public void setAb504seq(Integer ab504seq){
    if(isLazy()) {
       loadLazy();
    }
    if ( getValorId() != null && !isEquals(this.ab504seq,  ab504seq)) {
       // Position 3 in propriedades is ab504seq.
       informeAlteracao(3);
    }
    this.ab504seq = ab504seq;
  }

  /**
   * <p>Retorna o valor de <code>ab50ByAb504item</code>, ou seja, a
   * objeto Ab50.</p>
   *
   * @return Valor de <code>ab50ByAb504item</code>.
   */
  public Ab50 getAb50ByAb504item(){
    if(isLazy()) {
       loadLazy();
    }
    return this.ab50ByAb504item;
  }

  /**
   * <p>Define o valor de <code>ab50ByAb504item</code>.</p>
   *
   * @param valor Novo valor de <code>ab50ByAb504item</code>.
   */
  public void setAb50ByAb504item(Ab50Base valor){
    if(isLazy()) {
       loadLazy();
    }
    if ( getValorId() != null && !isEquals(this.ab50ByAb504item, valor)) {
       // Position 4 is ab504item, the column holding the id of the first Ab50.
       informeAlteracao(4);
    }
    // The cast requires an Ab50; another Ab50Base subclass throws ClassCastException after the
    // change has already been reported.
    this.ab50ByAb504item = (Ab50) valor;
  }

  /**
   * <p>Retorna o valor de <code>ab50ByAb504itemalt</code>, ou seja, a
   * objeto Ab50.</p>
   *
   * @return Valor de <code>ab50ByAb504itemalt</code>.
   */
  public Ab50 getAb50ByAb504itemalt(){
    if(isLazy()) {
       loadLazy();
    }
    return this.ab50ByAb504itemalt;
  }

  /**
   * <p>Define o valor de <code>ab50ByAb504itemalt</code>.</p>
   *
   * @param valor Novo valor de <code>ab50ByAb504itemalt</code>.
   */
  public void setAb50ByAb504itemalt(Ab50Base valor){
    if(isLazy()) {
       loadLazy();
    }
    if ( getValorId() != null && !isEquals(this.ab50ByAb504itemalt, valor)) {
       // Position 5 is ab504itemalt, the second Ab50 reference to the same table.
       informeAlteracao(5);
    }
    this.ab50ByAb504itemalt = (Ab50) valor;
  }

  /**
   * <p>Retorna o valor de <code>ab504fator</code>, ou seja, a
   * Propriedade que permite a informação objeto Decimal.</p>
   *
   * @return Valor de <code>ab504fator</code>.
   */
  public Decimal getAb504fator(){
    if(isLazy()) {
       loadLazy();
    }
    return this.ab504fator;
  }

  /**
   * <p>Define o valor de <code>ab504fator</code>.</p>
   *
   * @param ab504fator Novo valor de <code>ab504fator</code>.
   */
  public void setAb504fator(Decimal ab504fator){
    if(isLazy()) {
       loadLazy();
    }
    if ( getValorId() != null && !isEquals(this.ab504fator, ab504fator)) {
       // Position 6 is ab504fator, mapped as a DOUBLE column but held as a Decimal.
       informeAlteracao(6);
    }
    this.ab504fator = ab504fator;
  }

  /**
   * <p>Retorna o valor de <code>ab504mesclar</code>, ou seja, a
   * Propriedade que permite a informação objeto Integer.</p>
   *
   * @return Valor de <code>ab504mesclar</code>.
   */
  public Integer getAb504mesclar(){
    if(isLazy()) {
       loadLazy();
    }
    return this.ab504mesclar;
  }

  /**
   * <p>Define o valor de <code>ab504mesclar</code>.</p>
   *
   * @param ab504mesclar Novo valor de <code>ab504mesclar</code>.
   */
  public void setAb504mesclar(Integer ab504mesclar){
    if(isLazy()) {
       loadLazy();
    }
    if ( getValorId() != null && !isEquals(this.ab504mesclar, ab504mesclar)) {
       // Position 7 is ab504mesclar, the last fixed column.
       informeAlteracao(7);
    }
    this.ab504mesclar = ab504mesclar;
  }

 //==================================================================================================================
 // MÉTODOS DE PERSISTÊNCIA AUTOMATIZADA
 //==================================================================================================================
  /**
   * <p>Preenche as propriedades do objeto Ab504 a partir das colunas do result set,
   * começando no índice informado.</p>
   *
   */
  @Override
  public void ormQueryCreate(IResultSetControl rs, int ind) throws Exception
  {
    // Columns follow propriedades order from ind; with ind = 1 the id is column 1 and ab504mesclar
    // is column 7.
    this.ab504id = rs.getLong(ind + 0);
    this.ab504versao = rs.getInteger(ind + 1);
    this.ab504seq = rs.getInteger(ind + 2);
    // Both Ab50 references become lazy stubs holding only an id, loaded on first access.
    this.ab50ByAb504item = new Ab50(rs.getLong(ind + 3), true);
    this.ab50ByAb504itemalt = new Ab50(rs.getLong(ind + 4), true);
    this.ab504fator = rs.getDecimal(ind + 5);
    this.ab504mesclar = rs.getInteger(ind + 6);
    PropriedadeCustom[] props = super.getCustomFields(this.getClass());
    if (props != null) {
       for (int x=0; x<props.length; x++) {
           // Custom fields follow the seven fixed columns, so with ind = 1 the first one is column
           // 8.
           this.setCustomFieldValue(props[x].getNome(), rs.getObject(ind + 7 + x, MultiSQLType.NO_TYPED), false);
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
        // The flag is cleared only after the copy, so a failed load leaves the object lazy and the
        // next access retries.
        this.isLazy = false;
     }
     catch (Exception e) {
        // This also wraps the "not found" exception from the block above, which reaches the caller
        // as the cause.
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
    Ab504 trg;
    trg = (Ab504) em;
    this.ab504id = trg.ab504id;
    this.ab504versao = trg.ab504versao;
    this.ab504seq = trg.ab504seq;
    this.ab50ByAb504item = trg.ab50ByAb504item;
    this.ab50ByAb504itemalt = trg.ab50ByAb504itemalt;
    this.ab504fator = trg.ab504fator;
    this.ab504mesclar = trg.ab504mesclar;
    PropriedadeCustom[] props = super.getCustomFields(this.getClass());
    if (props != null) {
       for (int x=0; x<props.length; x++) {
           this.setCustomFieldValue(props[x].getNome(),trg.getCustomFieldValue(props[x].getNome()), false);
       }
    }
  } // ormDuplicarLazy


  /**
   * <p>Retorna o valor dos campos na tabela referenciados por Ab504Base.</p>
   * propriedades na mesma ordem definida pelo methodo ormGetPropriedades.
   *
   * @return Lista contendo os valores da coluna que representam "Ab504".
   *
   */
  @Override
  public Object[] ormGetValores()
  {
     // The length includes custom fields when ormGetPropriedades merges them.
     Object[] vr = new Object[ormGetPropriedades().length];
     vr[0] = this.getAb504id();
     vr[1] = this.getAb504versao();
     vr[2] = this.getAb504seq();
     // Each reference is stored by id; a lazy Ab50 is loaded by its getter before its id is read.
     vr[3] = this.getAb50ByAb504item() == null ? null : this.getAb50ByAb504item().getValorId();
     vr[4] = this.getAb50ByAb504itemalt() == null ? null : this.getAb50ByAb504itemalt().getValorId();
     vr[5] = this.getAb504fator();
     vr[6] = this.getAb504mesclar();
     PropriedadeCustom[] props = super.getCustomFields(this.getClass());
     if (props != null) {
        for (int x=0; x<props.length; x++) {
            vr[x+7] = this.getCustomFieldValue(props[x].getNome());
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
    return "ab504id";
  } // getCampoId

  /**
   * <p>Retorna o id da tabela referenciados por "Ab504".</p>
   *
   * @return id da tabela "Ab504".
   */  
  @Override
  public Long getValorId()
  {
    return this.ab504id;
  } // getValorId

  /**
   * <p>Define o id da tabela.</p>
   *
   * @param id Novo id da tabela.
   */  
  @Override
  public void ormSetValorId(Long id)
  {
    this.ab504id = id;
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
    return "ab504versao";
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
    this.setAb504versao(versao);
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
    return this.ab504versao;
  } // ormGetValorVersao


  /**
   * <p>Retorna as propriedades do objeto Ab504 agrupadas em um array de PropriedadeVO</p>.
   *
   * @return Vetor de propriedades.
   *
   */
  @Override
  public PropriedadeVO[] ormGetPropriedades(){
     if (super.getCustomFields(this.getClass()) != null) {
        // Without custom fields the field array itself is returned, so callers must not modify it.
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
   * <p>Retorna o índice da coluna id do objeto Ab504 a partir do índice informado.</p>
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
   * <p>Método responsável por montar a lista de relacionamentos do objeto Ab504. </p>
   *  
   * @return Relacionamentos do objeto Ab504, em lista não modificável. 
   *
   */
  private List<Relacionamento> criaRelacionamentos()
  {
     // Reflection lookups can throw, so failures are rethrown unchecked; the list is returned
     // unmodifiable.
     List<Relacionamento> lsRlc = new ArrayList<Relacionamento>(2);
     try {
         Relacionamento rlc;
         rlc = new Relacionamento();
         rlc = new Relacionamento();
         rlc.setJoinName("ab50ByAb504item");
         rlc.setEntidadeDoParametro(new Ab50());
         rlc.setColunaObjeto("ab504item");
         rlc.setColunaParametro("ab50id");
         // Both joins point to ab50id in the same table and differ only by column and setter; each
         // setter is found by name and Ab50Base parameter type, so renaming one breaks it at
         // runtime.
         rlc.setMetodo(this.getClass().getMethod("setAb50ByAb504item", new Class[] {Ab50Base.class}));
         lsRlc.add(rlc);
         rlc = new Relacionamento();
         rlc.setJoinName("ab50ByAb504itemalt");
         rlc.setEntidadeDoParametro(new Ab50());
         rlc.setColunaObjeto("ab504itemalt");
         rlc.setColunaParametro("ab50id");
         rlc.setMetodo(this.getClass().getMethod("setAb50ByAb504itemalt", new Class[] {Ab50Base.class}));
         lsRlc.add(rlc);
     }
     catch (Exception e) {
        throw new RuntimeException("Erro ao carregar lista de relacionamentos", e);
     }
     return Collections.unmodifiableList(lsRlc);
  } // criaRelacionamentos

  /**
   * <p>Método responsável por retornar uma lista de relacionamentos do objeto Ab504. </p>
   *  
   * @return Relacionamentos do objeto Ab504. 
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
   * <p>Método responsável por retornar os relacionamentos do objeto Ab504 marcados como cascata. </p>
   *  
   * @return Relacionamentos em cascata do objeto Ab504. 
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
     // A lazy instance loads first; the other object loads through its getters.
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
     Ab504 obj = (Ab504) objeto;
     // Equality looks only at the two Ab50 ids, in order, so swapping item and itemalt makes the
     // objects unequal; the id, seq, fator and mesclar are ignored.
     if (this.ab50ByAb504item == null) {
        if (obj.getAb50ByAb504item() != null) {
           return false;
        }
     }
     else {
        if (obj.getAb50ByAb504item() == null) {
           return false;
        }
        if (this.ab50ByAb504item.getValorId() == null) {
           if (obj.getAb50ByAb504item().getValorId() != null) {
              return false;
           }
        }
        else if (!this.ab50ByAb504item.getValorId().equals(obj.getAb50ByAb504item().getValorId())) {
           return false;
        }
     } 
     if (this.ab50ByAb504itemalt == null) {
        if (obj.getAb50ByAb504itemalt() != null) {
           return false;
        }
     }
     else {
        if (obj.getAb50ByAb504itemalt() == null) {
           return false;
        }
        if (this.ab50ByAb504itemalt.getValorId() == null) {
           if (obj.getAb50ByAb504itemalt().getValorId() != null) {
              return false;
           }
        }
        else if (!this.ab50ByAb504itemalt.getValorId().equals(obj.getAb50ByAb504itemalt().getValorId())) {
           return false;
        }
     } 
     return true;
  } // equals

  /**
   * <p>Retorna o hashCode do objeto Ab504Base, considerando o valor de ab50ByAb504item.valorId, ab50ByAb504itemalt.valorId.</p>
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
     // The ids are joined as text, consistent with equals; ids 12 and 3 give "123", the same as 1
     // and 23, which only adds a collision.
     valorets.append(this.ab50ByAb504item == null || this.ab50ByAb504item.getValorId() == null ? "" : this.ab50ByAb504item.getValorId());
     valorets.append(this.ab50ByAb504itemalt == null || this.ab50ByAb504itemalt.getValorId() == null ? "" : this.ab50ByAb504itemalt.getValorId());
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
    // Only the seven fixed properties are printed; custom values are skipped.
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
} // Ab504Base
