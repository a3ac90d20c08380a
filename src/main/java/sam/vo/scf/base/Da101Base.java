package sam.vo.scf.base;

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
import sam.vo.scf.Da10;
import sam.vo.scf.Da101;

/**
 * Classe de modelo (bean) DA101 - Resumo financeiro de C.Analítica.
 * Esta classe deve ser implementada para atender aos pré-requisitos
 * da classe abstrata EntidadeMultitec.
 */
public abstract class Da101Base extends EntidadeMultitec {

    /**
     * Contrutor
     * @param da101id
     * @param isLazy
     */
    public Da101Base(Long da101id, boolean isLazy) {
        super(isLazy);
        this.da101id = da101id;
        this.da101versao = 1;
    }
    
    /**
     * Getter para o id do registro
     */
    public Long getDa101id() {
        return da101id;
    }

    /**
     * Setter para id do registro
     */
    public void setDa101id(Long da101id) {
        this.da101id = da101id;
    }

    /**
     * Getter para a versão do registro
     */
    public Integer getDa101versao() {
        // The id getter does not trigger the lazy load, but every other getter does, so a stub can
        // be read after its id has been set.
        if(isLazy()) {
          loadLazy();
        }
        return da101versao;
    }

    /**
     * Setter para a versão do registro
     */
    public void setDa101versao(Integer da101versao) {
        if(isLazy()) {
          loadLazy();
        }
        
        // A change is reported only when the record has an id and the value actually differs. The
        // argument is the 1-based position of the column in propriedades.
        if (getValorId() != null && !isEquals(this.da101versao, da101versao)) {
          informeAlteracao(2);
        }

        this.da101versao = da101versao;
    }
    
    /**
     * Getter para conta analítica
     */
    public Da10 getDa10() {
        if(isLazy()) {
          loadLazy();
        }
        return da10;
    }

    /**
     * Setter para conta analítica
     */
    public void setDa10(Da10Base da10) {
        if(isLazy()) {
          loadLazy();
        }
        
        // 3 is the position of da101ctac. Only the account's id is persisted for this column.
        if (getValorId() != null && !isEquals(this.da10, da10)) {
          informeAlteracao(3);
        }

        // The parameter is typed as the base class to match the reflective lookup in
        // criaRelacionamentos. The argument must be a Da10 or null.
        this.da10 = (Da10) da10;
    }
    
    /**
     * Getter para Ano-base
     */
    public Integer getDa101ano() {
        if(isLazy()) {
          loadLazy();
        }
        return da101ano;
    }

    /**
     * Setter para Ano-base
     */
    public void setDa101ano(Integer da101ano) {
        if(isLazy()) {
          loadLazy();
        }
        
        // 4 is the position of da101ano in propriedades.
        if (getValorId() != null && !isEquals(this.da101ano, da101ano)) {
          informeAlteracao(4);
        }

        this.da101ano = da101ano;
    }
    
    /**
     * Getter para Mês-base
     */
    public Integer getDa101mes() {
        if(isLazy()) {
          loadLazy();
        }
        return da101mes;
    }

    /**
     * Setter para Mês-base
     */
    public void setDa101mes(Integer da101mes) {
        if(isLazy()) {
          loadLazy();
        }
        
        // 5 is the position of da101mes in propriedades.
        if (getValorId() != null && !isEquals(this.da101mes, da101mes)) {
          informeAlteracao(5);
        }

        this.da101mes = da101mes;
    }
    
    /**
     * Getter para Total de débitos
     */
    public Decimal getDa101vlrdeb() {
        if(isLazy()) {
          loadLazy();
        }
        return da101vlrdeb;
    }

    /**
     * Setter para Total de débitos
     */
    public void setDa101vlrdeb(Decimal da101vlrdeb) {
        if(isLazy()) {
          loadLazy();
        }
        
        // 6 is the position of da101vlrdeb in propriedades.
        if (getValorId() != null && !isEquals(this.da101vlrdeb, da101vlrdeb)) {
          informeAlteracao(6);
        }

        this.da101vlrdeb = da101vlrdeb;
    }
    
    /**
     * Getter para Total de créditos
     */
    public Decimal getDa101vlrcred() {
        if(isLazy()) {
          loadLazy();
        }
        return da101vlrcred;
    }

    /**
     * Setter para Total de créditos
     */
    public void setDa101vlrcred(Decimal da101vlrcred) {
        if(isLazy()) {
          loadLazy();
        }
        
        // 7 is the position of da101vlrcred in propriedades.
        if (getValorId() != null && !isEquals(this.da101vlrcred, da101vlrcred)) {
          informeAlteracao(7);
        }

        this.da101vlrcred = da101vlrcred;
    }

    
    @Override
    public void ormQueryCreate(IResultSetControl rs, int posColuna)
          throws Exception {
        int posicao = posColuna;
        this.da101id = rs.getLong(posicao++);
        this.da101versao = rs.getInteger(posicao++);

        this.da10 = new Da10(rs.getLong(posicao++), true);
        this.da101ano = rs.getInteger(posicao++);
        this.da101mes = rs.getInteger(posicao++);
        this.da101vlrdeb = rs.getDecimal(posicao++);
        this.da101vlrcred = rs.getDecimal(posicao++);

        // With posColuna 1, the base columns occupy 1 to 7, and custom field c is read from column
        // 8 + c.
        PropriedadeCustom[] custom = super.getCustomFields(this.getClass());
        if (custom != null) {
          for (int c = 0; c < custom.length; c++) {
            setCustomFieldValue(custom[c].getNome(), rs.getObject(
                posicao + c, MultiSQLType.NO_TYPED), false);
          }
        }
    }

    /**
     * Fills this stub from the record loaded by id. Any error, including a missing record, becomes
     * an unchecked exception, and isLazy is cleared only after a successful copy.
     */
    private void loadLazy() {
        try {
          EntidadeMultitecDAO dao = new EntidadeMultitecDAO();
          EntidadeMultitec lazy = dao.getInstancia(this.getClass(), getValorId());

          if(lazy==null)
            throw new MultitecRuntimeException(
                 "Registro Lazy não localizado no Banco de Dados. Classe "+
                 this.getClass().getSimpleName()+" Id: "+getValorId()+"");

          this.ormDuplicarLazy(lazy);
          isLazy = false;
        }
        catch (Exception e) {
            throw new MultitecRuntimeException(
               "Erro ao carregar registro Lazy.",e);
        }
    }
    
    @Override
    public void ormDuplicarLazy(EntidadeMultitec fullEntidade) {
      // The argument must be a Da101, otherwise the cast throws.
      Da101 entidadeCompleta = (Da101)fullEntidade;
  
      this.da101id = entidadeCompleta.da101id;
      this.da101versao = entidadeCompleta.da101versao;

      this.da10 = entidadeCompleta.da10;
      this.da101ano = entidadeCompleta.da101ano;
      this.da101mes = entidadeCompleta.da101mes;
      this.da101vlrdeb = entidadeCompleta.da101vlrdeb;
      this.da101vlrcred = entidadeCompleta.da101vlrcred;

        PropriedadeCustom[] custom = super.getCustomFields(this.getClass());
        if (custom != null) {
          for (int c = 0; c < custom.length; c++) {
            setCustomFieldValue(custom[c].getNome(), 
                     entidadeCompleta.getCustomFieldValue(custom[c].getNome()), false);
          }
        }
    }


  /**
   * Getter de todos valores das propriedades do bean
   * @return array de valores
   */
  public Object[] ormGetValores() {
    // The array size includes custom fields, and its order must mirror propriedades. The account
    // contributes only its id.
    Object[] valores = new Object[ormGetPropriedades().length];
    int indice = 0;
    valores[indice++] = this.getDa101id();
    valores[indice++] = this.getDa101versao();
    valores[indice++] = this.getDa10() == null ? null : this.getDa10().getValorId(); 
    valores[indice++] = this.getDa101ano();
    valores[indice++] = this.getDa101mes();
    valores[indice++] = this.getDa101vlrdeb();
    valores[indice++] = this.getDa101vlrcred();
        PropriedadeCustom[] custom = super.getCustomFields(this.getClass());
        if (custom != null) {
          for (int c = 0; c < custom.length; c++) {
            // Custom values follow the seven base values. With one custom field the array has 8
            // slots, and the custom value goes to index 7.
            valores[indice + c] = getCustomFieldValue(custom[c].getNome());
          }
        }

    return valores;
  }
  
  /**
   * Getter do nome do campo id da entidade
   * @return nome do campo id da tabela
   */  
  public String getCampoId() {
    return "da101id";
  }
  
  /**
   * Getter do valor do ID
   * @return id do registro
   */
  public java.lang.Long getValorId() {
    return this.da101id;
  }

  /**
   * Setter do id do registro
   * @param valorId
   */
  public void ormSetValorId(java.lang.Long valorId) {
    this.da101id = valorId;
  }
   
  /**
   * Getter do nome do campo de versão da entidade
   * @return nome do campo da versao do registro
   */
  public String ormGetCampoVersao() {
    return "da101versao";
  }
  
  /**
   * Setter do valor da versão da entidade
   * @param versao inteiro contendo a versão da entidade
   */
  public void ormSetValorVersao(int versao) {
    // Uses the setter, so a different version is reported through informeAlteracao(2).
    this.setDa101versao(versao);
  }

  /**
   * Getter do valor da versão da entidade
   * @return versão da entidade
   */
  public int ormGetValorVersao() {
    // Reads the field directly, without loading a lazy instance.
    return this.da101versao;
  }

  /**
   * Retorna as propriedades da entidade, agrupadas com os campos customizados quando houver
   */
  public PropriedadeVO[] ormGetPropriedades() {
    if(super.getCustomFields(this.getClass())!=null) {
      return criaPropriedadesAgrupadas(propriedades);
    }
    else
      return propriedades;
  }

  /**
   * This order drives both ormQueryCreate and ormGetValores. Adding a column means updating both
   * methods and the change positions used in the setters.
   */
  PropriedadeVO[] propriedades = new PropriedadeVO[] {
     new PropriedadeVO("da101id", Types.BIGINT),
     new PropriedadeVO("da101versao", Types.INTEGER),
     new PropriedadeVO("da101ctac", Types.BIGINT),
     new PropriedadeVO("da101ano", Types.INTEGER),
     new PropriedadeVO("da101mes", Types.INTEGER),
     new PropriedadeVO("da101vlrdeb", Types.DOUBLE),
     new PropriedadeVO("da101vlrcred", Types.DOUBLE) };

  public String ormGetSequenceName() {
    return "da_sequence";
  }

  /**
   * Obtem o indice do registro id que está disposto no array com as propriedades
   * @param indice Indice da propriedade classe
   * @return Indice correspondente da propriedade id
   */
  public int ormGetIndexId(int indice) {
    // The id sits at index 0 of the properties.
    return 0 + indice;
  }
  
  /**
   * Lista de relacionamentos do Da101.
   */
  private List<Relacionamento> joins;

  /**
   * Cria os relacionamentos do Da101.
   */
  private List<Relacionamento> criaRelacionamentos() 
  {
    // Holds a single relation, which links da101ctac to the id of the analytic account.
    List<Relacionamento> lista = new ArrayList<Relacionamento>(1);
    
    try {
      @SuppressWarnings("unused")
      Relacionamento comentada = new Relacionamento();
      Relacionamento join;

      join = new Relacionamento();
      join.setJoinName("da10");
      join.setEntidadeDoParametro(new Da10());
      join.setColunaObjeto("da101ctac");
      join.setColunaParametro("da10id");
      // The setter must keep the signature setDa10(Da10Base) for this reflective lookup to
      // succeed.
      join.setMetodo(this.getClass().getMethod("setDa10", Da10Base.class));
      lista.add(join);

      // Cached in joins by the callers below. The list is unmodifiable.
      return Collections.unmodifiableList(lista);
    }
    catch(Exception e) {
      throw new RuntimeException("Erro ao carregar lista de relacionamentos", e);
    }
  }

  public List<Relacionamento> ormGetAllRelacionamentos() {
    if(this.joins==null)
      joins = criaRelacionamentos();
    return joins;
  }

  public List<Collection> ormGetRegistrosCascade() {
    return null;
  }
  

  public Relacionamento ormGetRelacionamentoByName(String joinName) throws Exception {
    if(this.joins==null)
      joins = criaRelacionamentos();

    // Matching ignores case, and the method returns null when no relation has that name.
    for(Relacionamento rel: joins) {
      if(rel.getJoinName().equalsIgnoreCase(joinName))
        return rel;
    }
    return null;
  }

  public List<Relacionamento> ormGetRelacionamentosCascade() {
    if(this.joins==null)
      joins = criaRelacionamentos();

    List<Relacionamento> cascades = new ArrayList<Relacionamento>();
    for(Relacionamento rel: joins) {
      if(rel.isCascadeJoin())
        cascades.add(rel);
    }
    return cascades;
  }

  /**
   * Equality is by the natural key: account id, year and month, with nulls equal only to nulls.
   * The record id, version and totals are ignored.
   */
  public boolean equals(Object obj) {
    // Antes da validacao eh roda o lazy
    if(isLazy()) {
      loadLazy();
    }
    
    // Verifica se eh o mesmo objeto.
    if (this == obj)
      return true;

    if (null == obj)
        return false;

    if (this.getClass() != obj.getClass())
        return false;

    Da101 dariaux = (Da101) obj;

    if (this.getDa10() == null) {
      if (dariaux.getDa10() != null) 
         return false;
    } else if (this.getDa10() == null || dariaux.getDa10() == null) {
      return false;
    } else if (da10.getValorId() == null) {
         if (dariaux.getDa10().getValorId() != null) 
            return false;
    } else if (!da10.getValorId().equals(
      dariaux.getDa10().getValorId())) {
         return false;
    }

    
    if (this.getDa101ano() == null) {
      if (dariaux.getDa101ano() != null) 
         return false;
    } else if (this.getDa101ano() == null || dariaux.getDa101ano() == null) {
      return false;
    } else if (!da101ano.equals(
      dariaux.getDa101ano())) {
         return false;
    }

    
    if (this.getDa101mes() == null) {
      if (dariaux.getDa101mes() != null) 
         return false;
    } else if (this.getDa101mes() == null || dariaux.getDa101mes() == null) {
      return false;
    } else if (!da101mes.equals(
      dariaux.getDa101mes())) {
         return false;
    }

    return true;
  }

  //Feito o hashcode a partir da chave da entidade 
  public int hashCode() {
    // Antes da extracao eh roda o lazy
    if(isLazy()) {
      loadLazy();
    }

    // Hashes the same key fields as equals. With an account id of 12, year 5 and month 3, the
    // string "1253" is hashed, and null parts add nothing.
    StringBuffer sb = new StringBuffer("");
    sb.append(da10 == null || da10.getValorId() == null ? "" : da10.getValorId());
    sb.append(da101ano == null ? "" : da101ano);
    sb.append(da101mes == null ? "" : da101mes);
    return sb.toString().hashCode();
  }
  
  /**
   * Gera uma representação da instância usando o padrão de KEY e, VALUE para as propriedades
   * @return String contendo a relação de chaves e propriedades da classe
   */
  @Override
  public String toString() {
    // Antes do toString eh roda o lazy
    if(isLazy()) {
      loadLazy();
    }
    
    StringBuilder sb = new StringBuilder();
    int i = 0;
    Object[] values = this.ormGetValores();
    // Only the base properties are printed, so custom field values are left out.
    for (PropriedadeVO p: propriedades) {
      if (i != 0)
        sb.append(";");
      sb.append(p.getNome()).append("=").append(values[i]);
      i++;
    }
    return sb.toString();
  }
 
  /**
   * No validation rules apply, so any combination of values is accepted.
   */
  public void validar() throws ValidacaoCadastroException {}

    // Id do registro.
    protected Long da101id;
    
    // Versão do registro.
    protected Integer da101versao;
    
    // Conta analítica
    protected Da10 da10;
    
    // Ano-base
    protected Integer da101ano;
    
    // Mês-base
    protected Integer da101mes;
    
    // Total de débitos
    protected Decimal da101vlrdeb;
    
    // Total de créditos
    protected Decimal da101vlrcred;

}
