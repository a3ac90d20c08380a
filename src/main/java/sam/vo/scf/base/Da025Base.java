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
import cadastro.Ab39;
import sam.vo.cgs.base.Ab39Base;
import sam.vo.scf.Da02;
import sam.vo.scf.Da025;

/**
 * Classe de modelo (bean) DA025 - Lançamento financeiro.
 * Esta classe deve ser implementada para atender aos pré-requisitos
 * da classe abstrata EntidadeMultitec.
 */
public abstract class Da025Base extends EntidadeMultitec {

    /**
     * Contrutor
     * @param da025id
     * @param isLazy
     */
    public Da025Base(Long da025id, boolean isLazy) {
        super(isLazy);
        this.da025id = da025id;
        this.da025versao = 1;
    }
    
    /**
     * Getter para o id do registro
     */
    public Long getDa025id() {
        return da025id;
    }

    /**
     * Setter para id do registro
     */
    public void setDa025id(Long da025id) {
        this.da025id = da025id;
    }

    /**
     * Getter para a versão do registro
     */
    public Integer getDa025versao() {
        // Every getter except the id getter first loads the full record when the instance is lazy,
        // so it never returns a field that has not been filled yet.
        if(isLazy()) {
          loadLazy();
        }
        return da025versao;
    }

    /**
     * Setter para a versão do registro
     */
    public void setDa025versao(Integer da025versao) {
        if(isLazy()) {
          loadLazy();
        }
        
        // A change is reported only for a record that already has an id and only when the value
        // really differs. The number passed is the 1-based position of the column in propriedades,
        // and versao is the second column.
        if (getValorId() != null && !isEquals(this.da025versao, da025versao)) {
          informeAlteracao(2);
        }

        this.da025versao = da025versao;
    }
    
    /**
     * Getter para documento origem do lançamento
     */
    public Da02 getDa02() {
        if(isLazy()) {
          loadLazy();
        }
        return da02;
    }

    /**
     * Setter para documento origem do lançamento
     */
    public void setDa02(Da02Base da02) {
        if(isLazy()) {
          loadLazy();
        }
        
        // 3 is the position of da025doc in propriedades. Only the related record's id is persisted
        // for this column.
        if (getValorId() != null && !isEquals(this.da02, da02)) {
          informeAlteracao(3);
        }

        // The parameter is typed as the base class so that it matches the reflective lookup in
        // criaRelacionamentos. The cast requires the argument to be a Da02 or null.
        this.da02 = (Da02) da02;
    }
    
    /**
     * Getter para funcionário beneficiário
     */
    public Ab39 getAb39() {
        if(isLazy()) {
          loadLazy();
        }
        return ab39;
    }

    /**
     * Setter para funcionário beneficiário
     */
    public void setAb39(Ab39Base ab39) {
        if(isLazy()) {
          loadLazy();
        }
        
        // 4 is the position of da025vale in propriedades.
        if (getValorId() != null && !isEquals(this.ab39, ab39)) {
          informeAlteracao(4);
        }

        this.ab39 = (Ab39) ab39;
    }
    
    /**
     * Getter para valor do lançamento
     */
    public Decimal getDa025valor() {
        if(isLazy()) {
          loadLazy();
        }
        return da025valor;
    }

    /**
     * Setter para valor do lançamento
     */
    public void setDa025valor(Decimal da025valor) {
        if(isLazy()) {
          loadLazy();
        }
        
        // 5 is the position of da025valor in propriedades.
        if (getValorId() != null && !isEquals(this.da025valor, da025valor)) {
          informeAlteracao(5);
        }

        this.da025valor = da025valor;
    }

    @Override
    public void ormQueryCreate(IResultSetControl rs, int posColuna)
          throws Exception {
        int posicao = posColuna;
        this.da025id = rs.getLong(posicao++);
        this.da025versao = rs.getInteger(posicao++);

        this.da02 = new Da02(rs.getLong(posicao++), true);
        this.ab39 = new Ab39(rs.getLong(posicao++), true);
        this.da025valor = rs.getDecimal(posicao++);

        // With posColuna 1, the base columns occupy 1 to 5, so the first custom field is read from
        // column 6.
        PropriedadeCustom[] custom = super.getCustomFields(this.getClass());
        if (custom != null) {
          for (int c = 0; c < custom.length; c++) {
            setCustomFieldValue(custom[c].getNome(), rs.getObject(
                posicao + c, MultiSQLType.NO_TYPED), false);
          }
        }
    }

    /**
     * Replaces this stub's fields with those of the record loaded by id. Any failure, including a
     * missing record, is rethrown as an unchecked exception, and the instance stays lazy because
     * isLazy is cleared only after the copy succeeds.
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
      // The argument must be a Da025, otherwise the cast throws.
      Da025 entidadeCompleta = (Da025)fullEntidade;
  
      this.da025id = entidadeCompleta.da025id;
      this.da025versao = entidadeCompleta.da025versao;

      this.da02 = entidadeCompleta.da02;
      this.ab39 = entidadeCompleta.ab39;
      this.da025valor = entidadeCompleta.da025valor;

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
    // The array is sized from ormGetPropriedades, which includes custom fields. Its order must
    // match propriedades, and related records contribute only their id.
    Object[] valores = new Object[ormGetPropriedades().length];
    int indice = 0;
    valores[indice++] = this.getDa025id();
    valores[indice++] = this.getDa025versao();
    valores[indice++] = this.getDa02() == null ? null : this.getDa02().getValorId(); 
    valores[indice++] = this.getAb39() == null ? null : this.getAb39().getValorId();
    valores[indice++] = this.getDa025valor();
        PropriedadeCustom[] custom = super.getCustomFields(this.getClass());
        if (custom != null) {
          for (int c = 0; c < custom.length; c++) {
            // Custom values start after the five base values. With two custom fields the array has
            // 7 slots, and the custom values go to indexes 5 and 6.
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
    return "da025id";
  }
  
  /**
   * Getter do valor do ID
   * @return id do registro
   */
  public java.lang.Long getValorId() {
    return this.da025id;
  }

  /**
   * Setter do id do registro
   * @param valorId
   */
  public void ormSetValorId(java.lang.Long valorId) {
    this.da025id = valorId;
  }
   
  /**
   * Getter do nome do campo de versão da entidade
   * @return nome do campo da versao do registro
   */
  public String ormGetCampoVersao() {
    return "da025versao";
  }
  
  /**
   * Setter do valor da versão da entidade
   * @param versao inteiro contendo a versão da entidade
   */
  public void ormSetValorVersao(int versao) {
    // Goes through the setter, so a changed version is also reported through informeAlteracao(2).
    this.setDa025versao(versao);
  }

  /**
   * Getter do valor da versão da entidade
   * @return versão da entidade
   */
  public int ormGetValorVersao() {
    // Reads the field directly, without triggering the lazy load.
    return this.da025versao;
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
   * The order defines both the column order read in ormQueryCreate and the value order in
   * ormGetValores. da025doc and da025vale hold the ids of the da02 and ab39 relations.
   */
  PropriedadeVO[] propriedades = new PropriedadeVO[] {
     new PropriedadeVO("da025id", Types.BIGINT),
     new PropriedadeVO("da025versao", Types.INTEGER),
     new PropriedadeVO("da025doc", Types.BIGINT),
     new PropriedadeVO("da025vale", Types.BIGINT),
     new PropriedadeVO("da025valor", Types.DOUBLE) };

  public String ormGetSequenceName() {
    return "da_sequence";
  }

  /**
   * Obtem o indice do registro id que está disposto no array com as propriedades
   * @param indice Indice da propriedade classe
   * @return Indice correspondente da propriedade id
   */
  public int ormGetIndexId(int indice) {
    // The id is the first property, so the offset is 0.
    return 0 + indice;
  }
  
  /**
   * Lista de relacionamentos do Da025.
   */
  private List<Relacionamento> joins;

  /**
   * Cria os relacionamentos do Da025.
   */
  private List<Relacionamento> criaRelacionamentos() 
  {
    // Each entry maps a local column to the id column of the related entity, together with the
    // setter used to fill it.
    List<Relacionamento> lista = new ArrayList<Relacionamento>(2);
    
    try {
      @SuppressWarnings("unused")
      Relacionamento comentada = new Relacionamento();
      Relacionamento join;

      join = new Relacionamento();
      join.setJoinName("da02");
      join.setEntidadeDoParametro(new Da02());
      join.setColunaObjeto("da025doc");
      join.setColunaParametro("da02id");
      // The setter is looked up on the runtime class with the base type as its parameter, so its
      // signature must stay setDa02(Da02Base).
      join.setMetodo(this.getClass().getMethod("setDa02", Da02Base.class));
      lista.add(join);

      join = new Relacionamento();
      join.setJoinName("ab39");
      join.setEntidadeDoParametro(new Ab39());
      join.setColunaObjeto("da025vale");
      join.setColunaParametro("ab39id");
      join.setMetodo(this.getClass().getMethod("setAb39", Ab39Base.class));
      lista.add(join);

      
      // Built once and cached in joins by the callers below. The list is unmodifiable, so callers
      // cannot alter the relations.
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

    // Join names are matched ignoring case. The method returns null when no relation has that
    // name.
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
   * Two instances are equal when they are of the same class and their da02 and ab39 relation ids
   * are equal, or both null. The record id and the value are not compared. The other object loads
   * itself lazily through its getters.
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

    Da025 dariaux = (Da025) obj;

    if (this.getDa02() == null) {
      if (dariaux.getDa02() != null) 
         return false;
    } else if (this.getDa02() == null || dariaux.getDa02() == null) {
      return false;
    } else if (da02.getValorId() == null) {
         if (dariaux.getDa02().getValorId() != null) 
            return false;
    } else if (!da02.getValorId().equals(
      dariaux.getDa02().getValorId())) {
         return false;
    }

    
    if (this.getAb39() == null) {
      if (dariaux.getAb39() != null) 
         return false;
    } else if (this.getAb39() == null || dariaux.getAb39() == null) {
      return false;
    } else if (ab39.getValorId() == null) {
         if (dariaux.getAb39().getValorId() != null) 
            return false;
    } else if (!ab39.getValorId().equals(
      dariaux.getAb39().getValorId())) {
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

    // Uses the same keys as equals. With a da02 id of 15 and an ab39 id of 7, the string "157" is
    // hashed, and a null relation adds nothing.
    StringBuffer sb = new StringBuffer("");
    sb.append(da02 == null || da02.getValorId() == null ? "" : da02.getValorId());
    sb.append(ab39 == null || ab39.getValorId() == null ? "" : ab39.getValorId());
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
    // Only the base properties are listed, so custom field values do not appear in the text.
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
    protected Long da025id;
    
    // Versão do registro.
    protected Integer da025versao;
    
    // Documento origem
    protected Da02 da02;
    
    /**
     * Funcionário beneficiário, stored in column da025vale.
     */
    protected Ab39 ab39;
    
    // Valor do lançamento
    protected Decimal da025valor;

}
