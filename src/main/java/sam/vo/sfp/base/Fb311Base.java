/*
 * Maps one row of table fb311 onto an entity object for the EntidadeMultitec persistence layer. A
 * fixed array of 27 column descriptors sets one column order, and that order is shared by
 * ormQueryCreate (reading a result set), ormGetValores (building the value array), toString and
 * the change positions the setters report. A lazy instance holds only its id. Any getter except
 * getFb311id, any setter, and equals, hashCode or toString first fetch the full row through a DAO
 * and copy it in via ormDuplicarLazy. Three foreign-key columns become Fb31, Ab83 and Ab20
 * objects, described by a cached list of Relacionamento joins built by reflection.
 */
package sam.vo.sfp.base;

import java.sql.Types;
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
import cadastro.Ab20;
import cadastro.Ab83;
import sam.vo.cgs.base.Ab20Base;
import sam.vo.cgs.base.Ab83Base;
import sam.vo.sfp.Fb31;
import sam.vo.sfp.Fb311;

/**
 * <b>Title:</b> Fb311Base.java<br>
 *
 * <b>Description:</b> Classe que representa a tabela fb311<br>
 */
@SuppressWarnings("all")
public abstract class Fb311Base extends EntidadeMultitec {

  /**
   * The id is stored as given and the version starts at 1, even for a lazy instance. A later lazy
   * load replaces that version with the stored one through ormDuplicarLazy.
   */
  public Fb311Base(Long fb311id, boolean lazy) {
    super(lazy);
    this.fb311id = fb311id;
    this.fb311versao = 1;
  }

  //ATRIBUTOS DA ENTIDADE

  /**
   * Atributo mapeado na propriedade fb311id da entidade.<br>
   */
  protected Long fb311id;

  /**
   * Atributo mapeado na propriedade fb311versao da entidade.<br>
   */
  protected Integer fb311versao;

  /**
   * Atributo mapeado na propriedade fb311prov da entidade.<br>
   */
  protected Fb31 fb31;

  /**
   * Atributo mapeado na propriedade fb311trab da entidade.<br>
   */
  protected Ab83 ab83;

  /**
   * Atributo mapeado na propriedade fb311cc da entidade.<br>
   */
  protected Ab20 ab20;

  /**
   * Atributo mapeado na propriedade fb311salario da entidade.<br>
   */
  protected Decimal fb311salario;

  /**
   * Atributo mapeado na propriedade fb311admis da entidade.<br>
   */
  protected Date fb311admis;

  /**
   * Atributo mapeado na propriedade fb311pai da entidade.<br>
   */
  protected Date fb311pai;

  /**
   * Atributo mapeado na propriedade fb311paf da entidade.<br>
   */
  protected Date fb311paf;

  /**
   * Atributo mapeado na propriedade fb311faltasfer da entidade.<br>
   */
  protected Decimal fb311faltasfer;

  /**
   * Atributo mapeado na propriedade fb311afastfer da entidade.<br>
   */
  protected Decimal fb311afastfer;

  /**
   * Atributo mapeado na propriedade fb311diasfer da entidade.<br>
   */
  protected Decimal fb311diasfer;

  /**
   * Atributo mapeado na propriedade fb311adiantfer da entidade.<br>
   */
  protected Decimal fb311adiantfer;

  /**
   * Atributo mapeado na propriedade fb311mrfer da entidade.<br>
   */
  protected Decimal fb311mrfer;

  /**
   * Atributo mapeado na propriedade fb311vlrfer da entidade.<br>
   */
  protected Decimal fb311vlrfer;

  /**
   * Atributo mapeado na propriedade fb311inssfer da entidade.<br>
   */
  protected Decimal fb311inssfer;

  /**
   * Atributo mapeado na propriedade fb311fgtsfer da entidade.<br>
   */
  protected Decimal fb311fgtsfer;

  /**
   * Atributo mapeado na propriedade fb311pisfer da entidade.<br>
   */
  protected Decimal fb311pisfer;

  /**
   * Atributo mapeado na propriedade fb311faltas13 da entidade.<br>
   */
  protected Decimal fb311faltas13;

  /**
   * Atributo mapeado na propriedade fb311afast13 da entidade.<br>
   */
  protected Decimal fb311afast13;

  /**
   * Atributo mapeado na propriedade fb311dias13 da entidade.<br>
   */
  protected Decimal fb311dias13;

  /**
   * Atributo mapeado na propriedade fb311mr13 da entidade.<br>
   */
  protected Decimal fb311mr13;

  /**
   * Atributo mapeado na propriedade fb311vlr13 da entidade.<br>
   */
  protected Decimal fb311vlr13;

  /**
   * Atributo mapeado na propriedade fb311adiant13 da entidade.<br>
   */
  protected Decimal fb311adiant13;

  /**
   * Atributo mapeado na propriedade fb311inss13 da entidade.<br>
   */
  protected Decimal fb311inss13;

  /**
   * Atributo mapeado na propriedade fb311fgts13 da entidade.<br>
   */
  protected Decimal fb311fgts13;

  /**
   * Atributo mapeado na propriedade fb311pis13 da entidade.<br>
   */
  protected Decimal fb311pis13;

  /**
   * Cached join list shared by ormGetAllRelacionamentos, ormGetRelacionamentoByName and
   * ormGetRelacionamentosCascade. It stays null until the first of them calls criaRelacionamentos,
   * and after that the same unmodifiable list is reused.
   */
  private List<Relacionamento> joins;

  /**
   * Column order that the rest of the class depends on: ormQueryCreate reads columns in this
   * order, ormGetValores fills slots 0 to 26 in it, toString pairs names with values by it, and
   * each setter reports its index plus one (fb311salario is index 5, so its setter reports 6).
   * Foreign keys fb311prov, fb311trab and fb311cc are BIGINT ids, and the Decimal fields are
   * declared DOUBLE. Moving or inserting an entry means changing all of these together.
   */
  PropriedadeVO[] propriedades = new PropriedadeVO[] {
      new PropriedadeVO("fb311id", Types.BIGINT)
      , new PropriedadeVO("fb311versao", Types.INTEGER)
      , new PropriedadeVO("fb311prov", Types.BIGINT)
      , new PropriedadeVO("fb311trab", Types.BIGINT)
      , new PropriedadeVO("fb311cc", Types.BIGINT)
      , new PropriedadeVO("fb311salario", Types.DOUBLE)
      , new PropriedadeVO("fb311admis", Types.DATE)
      , new PropriedadeVO("fb311pai", Types.DATE)
      , new PropriedadeVO("fb311paf", Types.DATE)
      , new PropriedadeVO("fb311faltasfer", Types.DOUBLE)
      , new PropriedadeVO("fb311afastfer", Types.DOUBLE)
      , new PropriedadeVO("fb311diasfer", Types.DOUBLE)
      , new PropriedadeVO("fb311adiantfer", Types.DOUBLE)
      , new PropriedadeVO("fb311mrfer", Types.DOUBLE)
      , new PropriedadeVO("fb311vlrfer", Types.DOUBLE)
      , new PropriedadeVO("fb311inssfer", Types.DOUBLE)
      , new PropriedadeVO("fb311fgtsfer", Types.DOUBLE)
      , new PropriedadeVO("fb311pisfer", Types.DOUBLE)
      , new PropriedadeVO("fb311faltas13", Types.DOUBLE)
      , new PropriedadeVO("fb311afast13", Types.DOUBLE)
      , new PropriedadeVO("fb311dias13", Types.DOUBLE)
      , new PropriedadeVO("fb311mr13", Types.DOUBLE)
      , new PropriedadeVO("fb311vlr13", Types.DOUBLE)
      , new PropriedadeVO("fb311adiant13", Types.DOUBLE)
      , new PropriedadeVO("fb311inss13", Types.DOUBLE)
      , new PropriedadeVO("fb311fgts13", Types.DOUBLE)
      , new PropriedadeVO("fb311pis13", Types.DOUBLE)
  };

  //GETTERS AND SETTERS DA ENTIDADE

  public Long getFb311id() {
    // Reads the field without loading a lazy instance, because the id is the one value a lazy
    // instance already holds.
    return fb311id;
  }

  public void setFb311id(Long fb311id) {
    this.fb311id = fb311id;
  }

  public Integer getFb311versao() {
    // Loading first means the value comes from the stored row rather than the placeholder a lazy
    // instance starts with.
    if (isLazy()) {
      loadLazy();
    }
    return fb311versao;
  }

  public void setFb311versao(Integer fb311versao) {

    // The load must run before the assignment below: loadLazy copies every stored column over this
    // instance, so a load after the assignment would overwrite the new value. It also makes the
    // change check compare against the stored value.
    if (isLazy()) {
      loadLazy();
    }
    // A change is reported only when the record already has an id and isEquals finds the values
    // different, so new records report nothing. The number is the column's 1-based position in
    // propriedades: fb311versao is index 1, so it reports 2.
    if (getValorId() != null && !isEquals(this.fb311versao , fb311versao)) {
      informeAlteracao(2);
    }

    this.fb311versao = fb311versao;
  }

  public Fb31 getFb31() {
    if (isLazy()) {
      loadLazy();
    }
    return fb31;
  }

  /**
   * Accepts the Base type but casts to Fb31, so a Fb31Base that is not a Fb31 fails with
   * ClassCastException; null passes the cast. The fb31 join looks this method up by its Fb31Base
   * parameter type, so renaming it or changing that type breaks criaRelacionamentos.
   */
  public void setFb31(Fb31Base fb31) {

    if (isLazy()) {
      loadLazy();
    }
    if (getValorId() != null && !isEquals(this.fb31, fb31)) {
      informeAlteracao(3);
    }

    this.fb31 = (Fb31)fb31;
  }

  public Ab83 getAb83() {
    if (isLazy()) {
      loadLazy();
    }
    return ab83;
  }

  /**
   * The same cast rule as setFb31 applies: an Ab83Base that is not an Ab83 fails the cast.
   */
  public void setAb83(Ab83Base ab83) {

    if (isLazy()) {
      loadLazy();
    }
    if (getValorId() != null && !isEquals(this.ab83, ab83)) {
      informeAlteracao(4);
    }

    this.ab83 = (Ab83)ab83;
  }

  public Ab20 getAb20() {
    if (isLazy()) {
      loadLazy();
    }
    return ab20;
  }

  public void setAb20(Ab20Base ab20) {

    if (isLazy()) {
      loadLazy();
    }
    if (getValorId() != null && !isEquals(this.ab20, ab20)) {
      informeAlteracao(5);
    }

    this.ab20 = (Ab20)ab20;
  }

  public Decimal getFb311salario() {
    if (isLazy()) {
      loadLazy();
    }
    return fb311salario;
  }

  public void setFb311salario(Decimal fb311salario) {

    if (isLazy()) {
      loadLazy();
    }
    if (getValorId() != null && !isEquals(this.fb311salario , fb311salario)) {
      informeAlteracao(6);
    }

    this.fb311salario = fb311salario;
  }

  public Date getFb311admis() {
    if (isLazy()) {
      loadLazy();
    }
    return fb311admis;
  }

  public void setFb311admis(Date fb311admis) {

    if (isLazy()) {
      loadLazy();
    }
    if (getValorId() != null && !isEquals(this.fb311admis , fb311admis)) {
      informeAlteracao(7);
    }

    this.fb311admis = fb311admis;
  }

  public Date getFb311pai() {
    if (isLazy()) {
      loadLazy();
    }
    return fb311pai;
  }

  public void setFb311pai(Date fb311pai) {

    if (isLazy()) {
      loadLazy();
    }
    if (getValorId() != null && !isEquals(this.fb311pai , fb311pai)) {
      informeAlteracao(8);
    }

    this.fb311pai = fb311pai;
  }

  public Date getFb311paf() {
    if (isLazy()) {
      loadLazy();
    }
    return fb311paf;
  }

  public void setFb311paf(Date fb311paf) {

    if (isLazy()) {
      loadLazy();
    }
    if (getValorId() != null && !isEquals(this.fb311paf , fb311paf)) {
      informeAlteracao(9);
    }

    this.fb311paf = fb311paf;
  }

  public Decimal getFb311faltasfer() {
    if (isLazy()) {
      loadLazy();
    }
    return fb311faltasfer;
  }

  public void setFb311faltasfer(Decimal fb311faltasfer) {

    if (isLazy()) {
      loadLazy();
    }
    if (getValorId() != null && !isEquals(this.fb311faltasfer , fb311faltasfer)) {
      informeAlteracao(10);
    }

    this.fb311faltasfer = fb311faltasfer;
  }

  public Decimal getFb311afastfer() {
    if (isLazy()) {
      loadLazy();
    }
    return fb311afastfer;
  }

  public void setFb311afastfer(Decimal fb311afastfer) {

    if (isLazy()) {
      loadLazy();
    }
    if (getValorId() != null && !isEquals(this.fb311afastfer , fb311afastfer)) {
      informeAlteracao(11);
    }

    this.fb311afastfer = fb311afastfer;
  }

  public Decimal getFb311diasfer() {
    if (isLazy()) {
      loadLazy();
    }
    return fb311diasfer;
  }

  public void setFb311diasfer(Decimal fb311diasfer) {

    if (isLazy()) {
      loadLazy();
    }
    if (getValorId() != null && !isEquals(this.fb311diasfer , fb311diasfer)) {
      // Position 12 matches fb311diasfer at index 11 of propriedades; these numbers must move
      // whenever the column order does.
      informeAlteracao(12);
    }

    this.fb311diasfer = fb311diasfer;
  }

  public Decimal getFb311adiantfer() {
    if (isLazy()) {
      loadLazy();
    }
    return fb311adiantfer;
  }

  public void setFb311adiantfer(Decimal fb311adiantfer) {

    if (isLazy()) {
      loadLazy();
    }
    if (getValorId() != null && !isEquals(this.fb311adiantfer , fb311adiantfer)) {
      informeAlteracao(13);
    }

    this.fb311adiantfer = fb311adiantfer;
  }

  public Decimal getFb311mrfer() {
    if (isLazy()) {
      loadLazy();
    }
    return fb311mrfer;
  }

  public void setFb311mrfer(Decimal fb311mrfer) {

    if (isLazy()) {
      loadLazy();
    }
    if (getValorId() != null && !isEquals(this.fb311mrfer , fb311mrfer)) {
      informeAlteracao(14);
    }

    this.fb311mrfer = fb311mrfer;
  }

  public Decimal getFb311vlrfer() {
    if (isLazy()) {
      loadLazy();
    }
    return fb311vlrfer;
  }

  public void setFb311vlrfer(Decimal fb311vlrfer) {

    if (isLazy()) {
      loadLazy();
    }
    if (getValorId() != null && !isEquals(this.fb311vlrfer , fb311vlrfer)) {
      informeAlteracao(15);
    }

    this.fb311vlrfer = fb311vlrfer;
  }

  public Decimal getFb311inssfer() {
    if (isLazy()) {
      loadLazy();
    }
    return fb311inssfer;
  }

  public void setFb311inssfer(Decimal fb311inssfer) {

    if (isLazy()) {
      loadLazy();
    }
    if (getValorId() != null && !isEquals(this.fb311inssfer , fb311inssfer)) {
      informeAlteracao(16);
    }

    this.fb311inssfer = fb311inssfer;
  }

  public Decimal getFb311fgtsfer() {
    if (isLazy()) {
      loadLazy();
    }
    return fb311fgtsfer;
  }

  public void setFb311fgtsfer(Decimal fb311fgtsfer) {

    if (isLazy()) {
      loadLazy();
    }
    if (getValorId() != null && !isEquals(this.fb311fgtsfer , fb311fgtsfer)) {
      informeAlteracao(17);
    }

    this.fb311fgtsfer = fb311fgtsfer;
  }

  public Decimal getFb311pisfer() {
    if (isLazy()) {
      loadLazy();
    }
    return fb311pisfer;
  }

  public void setFb311pisfer(Decimal fb311pisfer) {

    if (isLazy()) {
      loadLazy();
    }
    if (getValorId() != null && !isEquals(this.fb311pisfer , fb311pisfer)) {
      informeAlteracao(18);
    }

    this.fb311pisfer = fb311pisfer;
  }

  public Decimal getFb311faltas13() {
    if (isLazy()) {
      loadLazy();
    }
    return fb311faltas13;
  }

  public void setFb311faltas13(Decimal fb311faltas13) {

    if (isLazy()) {
      loadLazy();
    }
    if (getValorId() != null && !isEquals(this.fb311faltas13 , fb311faltas13)) {
      informeAlteracao(19);
    }

    this.fb311faltas13 = fb311faltas13;
  }

  public Decimal getFb311afast13() {
    if (isLazy()) {
      loadLazy();
    }
    return fb311afast13;
  }

  public void setFb311afast13(Decimal fb311afast13) {

    if (isLazy()) {
      loadLazy();
    }
    if (getValorId() != null && !isEquals(this.fb311afast13 , fb311afast13)) {
      informeAlteracao(20);
    }

    this.fb311afast13 = fb311afast13;
  }

  public Decimal getFb311dias13() {
    if (isLazy()) {
      loadLazy();
    }
    return fb311dias13;
  }

  public void setFb311dias13(Decimal fb311dias13) {

    if (isLazy()) {
      loadLazy();
    }
    if (getValorId() != null && !isEquals(this.fb311dias13 , fb311dias13)) {
      informeAlteracao(21);
    }

    this.fb311dias13 = fb311dias13;
  }

  public Decimal getFb311mr13() {
    if (isLazy()) {
      loadLazy();
    }
    return fb311mr13;
  }

  public void setFb311mr13(Decimal fb311mr13) {

    if (isLazy()) {
      loadLazy();
    }
    if (getValorId() != null && !isEquals(this.fb311mr13 , fb311mr13)) {
      informeAlteracao(22);
    }

    this.fb311mr13 = fb311mr13;
  }

  public Decimal getFb311vlr13() {
    if (isLazy()) {
      loadLazy();
    }
    return fb311vlr13;
  }

  public void setFb311vlr13(Decimal fb311vlr13) {

    if (isLazy()) {
      loadLazy();
    }
    if (getValorId() != null && !isEquals(this.fb311vlr13 , fb311vlr13)) {
      informeAlteracao(23);
    }

    this.fb311vlr13 = fb311vlr13;
  }

  public Decimal getFb311adiant13() {
    if (isLazy()) {
      loadLazy();
    }
    return fb311adiant13;
  }

  public void setFb311adiant13(Decimal fb311adiant13) {

    if (isLazy()) {
      loadLazy();
    }
    if (getValorId() != null && !isEquals(this.fb311adiant13 , fb311adiant13)) {
      informeAlteracao(24);
    }

    this.fb311adiant13 = fb311adiant13;
  }

  public Decimal getFb311inss13() {
    if (isLazy()) {
      loadLazy();
    }
    return fb311inss13;
  }

  public void setFb311inss13(Decimal fb311inss13) {

    if (isLazy()) {
      loadLazy();
    }
    if (getValorId() != null && !isEquals(this.fb311inss13 , fb311inss13)) {
      informeAlteracao(25);
    }

    this.fb311inss13 = fb311inss13;
  }

  public Decimal getFb311fgts13() {
    if (isLazy()) {
      loadLazy();
    }
    return fb311fgts13;
  }

  public void setFb311fgts13(Decimal fb311fgts13) {

    if (isLazy()) {
      loadLazy();
    }
    if (getValorId() != null && !isEquals(this.fb311fgts13 , fb311fgts13)) {
      informeAlteracao(26);
    }

    this.fb311fgts13 = fb311fgts13;
  }

  public Decimal getFb311pis13() {
    if (isLazy()) {
      loadLazy();
    }
    return fb311pis13;
  }

  public void setFb311pis13(Decimal fb311pis13) {

    if (isLazy()) {
      loadLazy();
    }
    if (getValorId() != null && !isEquals(this.fb311pis13 , fb311pis13)) {
      // Position 27 is the last fixed column. Custom fields come after it and are set through
      // setCustomFieldValue in the superclass, not through a setter here.
      informeAlteracao(27);
    }

    this.fb311pis13 = fb311pis13;
  }

  //MÉTODOS UTILIZADOS PELO JAVA

  @Override
  public void ormQueryCreate(final IResultSetControl rs, final int indice) throws java.lang.Exception {

    // Reads consecutive columns starting at indice in propriedades order, so the caller's select
    // list must follow that order. Afterwards idx points one past fb311pis13, which is where
    // custom fields begin.
    int idx = indice;
    this.fb311id = rs.getLong(idx++);
    this.fb311versao = rs.getInteger(idx++);
    // Each foreign key becomes a new object built with the lazy flag and only the id read from the
    // column, so no joined row is read here.
    this.fb31 = new Fb31(rs.getLong(idx++), true);
    this.ab83 = new Ab83(rs.getLong(idx++), true);
    this.ab20 = new Ab20(rs.getLong(idx++), true);
    this.fb311salario = rs.getDecimal(idx++);
    this.fb311admis = rs.getDate(idx++);
    this.fb311pai = rs.getDate(idx++);
    this.fb311paf = rs.getDate(idx++);
    this.fb311faltasfer = rs.getDecimal(idx++);
    this.fb311afastfer = rs.getDecimal(idx++);
    this.fb311diasfer = rs.getDecimal(idx++);
    this.fb311adiantfer = rs.getDecimal(idx++);
    this.fb311mrfer = rs.getDecimal(idx++);
    this.fb311vlrfer = rs.getDecimal(idx++);
    this.fb311inssfer = rs.getDecimal(idx++);
    this.fb311fgtsfer = rs.getDecimal(idx++);
    this.fb311pisfer = rs.getDecimal(idx++);
    this.fb311faltas13 = rs.getDecimal(idx++);
    this.fb311afast13 = rs.getDecimal(idx++);
    this.fb311dias13 = rs.getDecimal(idx++);
    this.fb311mr13 = rs.getDecimal(idx++);
    this.fb311vlr13 = rs.getDecimal(idx++);
    this.fb311adiant13 = rs.getDecimal(idx++);
    this.fb311inss13 = rs.getDecimal(idx++);
    this.fb311fgts13 = rs.getDecimal(idx++);
    this.fb311pis13 = rs.getDecimal(idx++);

    // Custom fields follow the 27 fixed columns, one column each, in the order getCustomFields
    // returns them. A null result means none, and nothing more is read.
    PropriedadeCustom customFields[] = super.getCustomFields(this.getClass());
    if (customFields != null) {
      for (int i = 0; i < customFields.length; i++) {
        setCustomFieldValue(customFields[i].getNome(), rs.getObject(idx++, MultiSQLType.NO_TYPED), false);
      }
    }
  }

  /**
   * Metodo para carregar os dados de uma entidade configurada como lazy
   *
   * @throws RuntimeException error.
   */
  private void loadLazy() {
    // Fetches a fresh copy of this record by class and id and copies its state in. Every
    // lazy-aware method here calls this before touching fields.
    try {
      //Recupera registro completo do banco
      EntidadeMultitecDAO dao = new EntidadeMultitecDAO();
      EntidadeMultitec entidadeCarregada = dao.getInstancia(this.getClass(), getValorId());
      if (entidadeCarregada == null) {
        // This not-found error is thrown inside the try, so the catch below catches it and the
        // caller receives it only as the cause of the general load error.
        throw new MultitecRuntimeException("Registro Lazy não localizado no Banco de Dados. Classe " + this.getClass().getSimpleName() + " Id: " + getValorId() +"");
      }

      //Duplica o registro
      ormDuplicarLazy(entidadeCarregada);

      // The flag is cleared only after the copy succeeds, so a failed load leaves it unchanged.
      isLazy = false;
    }
    catch (Exception e) {
      throw new MultitecRuntimeException("Erro ao carregar registro Lazy.", e);
    }
  }

  @Override
  public void ormDuplicarLazy(final EntidadeMultitec entidade) {
    // The cast requires an Fb311; loadLazy passes whatever the DAO returned for this.getClass()
    // and this id.
    Fb311 entidadeCarregada = (Fb311) entidade;

    this.fb311id = entidadeCarregada.fb311id;
    this.fb311versao = entidadeCarregada.fb311versao;
    // References are assigned, not copied, so this instance and the loaded one share the same
    // related entities and the same Decimal and Date objects.
    this.fb31 = entidadeCarregada.fb31;
    this.ab83 = entidadeCarregada.ab83;
    this.ab20 = entidadeCarregada.ab20;
    this.fb311salario = entidadeCarregada.fb311salario;
    this.fb311admis = entidadeCarregada.fb311admis;
    this.fb311pai = entidadeCarregada.fb311pai;
    this.fb311paf = entidadeCarregada.fb311paf;
    this.fb311faltasfer = entidadeCarregada.fb311faltasfer;
    this.fb311afastfer = entidadeCarregada.fb311afastfer;
    this.fb311diasfer = entidadeCarregada.fb311diasfer;
    this.fb311adiantfer = entidadeCarregada.fb311adiantfer;
    this.fb311mrfer = entidadeCarregada.fb311mrfer;
    this.fb311vlrfer = entidadeCarregada.fb311vlrfer;
    this.fb311inssfer = entidadeCarregada.fb311inssfer;
    this.fb311fgtsfer = entidadeCarregada.fb311fgtsfer;
    this.fb311pisfer = entidadeCarregada.fb311pisfer;
    this.fb311faltas13 = entidadeCarregada.fb311faltas13;
    this.fb311afast13 = entidadeCarregada.fb311afast13;
    this.fb311dias13 = entidadeCarregada.fb311dias13;
    this.fb311mr13 = entidadeCarregada.fb311mr13;
    this.fb311vlr13 = entidadeCarregada.fb311vlr13;
    this.fb311adiant13 = entidadeCarregada.fb311adiant13;
    this.fb311inss13 = entidadeCarregada.fb311inss13;
    this.fb311fgts13 = entidadeCarregada.fb311fgts13;
    this.fb311pis13 = entidadeCarregada.fb311pis13;

    // Custom field values are copied by name, with the same false flag that ormQueryCreate passes.
    PropriedadeCustom customFields[] = super.getCustomFields(this.getClass());
    if (customFields != null) {
      for (int i = 0; i < customFields.length; i++) {
        super.setCustomFieldValue(customFields[i].getNome(), entidadeCarregada.getCustomFieldValue(customFields[i].getNome()), false);
      }
    }
  }

  @Override
  public java.lang.Object[] ormGetValores() {

    // Sized from ormGetPropriedades so that, when custom fields exist, the array has room for them
    // after the fixed slots. Without custom fields it is exactly 27 long.
    Object valores[] = new Object[ormGetPropriedades().length];

    valores[0] = this.getFb311id();
    // From here on the getters load a lazy instance, so the array holds stored values rather than
    // placeholders.
    valores[1] = this.getFb311versao();
    // A foreign key is written as the related entity's id, or null when no entity is set.
    valores[2] = this.getFb31() == null ? null : this.getFb31().getValorId();
    valores[3] = this.getAb83() == null ? null : this.getAb83().getValorId();
    valores[4] = this.getAb20() == null ? null : this.getAb20().getValorId();
    valores[5] = this.getFb311salario();
    // java.util.Date values are converted to java.sql.Date using the same epoch milliseconds; null
    // stays null.
    valores[6] = this.getFb311admis() == null ? null : new java.sql.Date(this.getFb311admis().getTime());
    valores[7] = this.getFb311pai() == null ? null : new java.sql.Date(this.getFb311pai().getTime());
    valores[8] = this.getFb311paf() == null ? null : new java.sql.Date(this.getFb311paf().getTime());
    valores[9] = this.getFb311faltasfer();
    valores[10] = this.getFb311afastfer();
    valores[11] = this.getFb311diasfer();
    valores[12] = this.getFb311adiantfer();
    valores[13] = this.getFb311mrfer();
    valores[14] = this.getFb311vlrfer();
    valores[15] = this.getFb311inssfer();
    valores[16] = this.getFb311fgtsfer();
    valores[17] = this.getFb311pisfer();
    valores[18] = this.getFb311faltas13();
    valores[19] = this.getFb311afast13();
    valores[20] = this.getFb311dias13();
    valores[21] = this.getFb311mr13();
    valores[22] = this.getFb311vlr13();
    valores[23] = this.getFb311adiant13();
    valores[24] = this.getFb311inss13();
    valores[25] = this.getFb311fgts13();
    valores[26] = this.getFb311pis13();

    PropriedadeCustom customFields[] = super.getCustomFields(this.getClass());
    if (customFields != null) {
      for (int i = 0; i < customFields.length; i++) {
        // Custom values start at slot 27, right after fb311pis13 at 26, so the second custom field
        // lands at 28.
        valores[27 + i] = super.getCustomFieldValue(customFields[i].getNome());
      }
    }
    return valores;
  }

  @Override
  public String getCampoId() {
    return "fb311id";
  }

  @Override
  public Long getValorId() {
    return fb311id;
  }

  @Override
  public void ormSetValorId(Long id) {
    this.fb311id = id;
  }

  @Override
  public String ormGetCampoVersao() {
    return "fb311versao";
  }

  @Override
  public void ormSetValorVersao(final int versao) {
    // Goes through the setter, so setting the version loads a lazy instance and, for a record with
    // an id, reports position 2 when the value differs.
    this.setFb311versao(versao);
  }

  @Override
  public int ormGetValorVersao() {
    // Reads and unboxes the field directly, without a lazy load, so it returns whatever the field
    // holds at call time; that is 1 for a freshly built instance.
    return fb311versao;
  }

  /**
   * No field is checked, so every state passes.
   */
  @Override
  public void validar() throws ValidacaoCadastroException { }

  @Override
  public PropriedadeVO[] ormGetPropriedades() {

    // Without custom fields, the shared propriedades array itself is returned, so callers must not
    // modify it. With custom fields, criaPropriedadesAgrupadas is called again on every request.
    PropriedadeCustom customFields[] = super.getCustomFields(this.getClass());

    if (customFields != null) {
      return criaPropriedadesAgrupadas(propriedades);
    }
    return propriedades;
  }

  @Override
  public String ormGetSequenceName() {
    // Sequence name the persistence layer receives for this entity.
    return "fb_sequence";
  }

  @Override
  public int ormGetIndexId(int indice) {
    // The id column sits at position 0 of propriedades, so the offset is returned unchanged.
    return 0 + indice;
  }

  /**
   * Builds the three joins. Each pairs a local foreign-key column with the target's id column and
   * holds the setter that receives the joined entity, found by reflection on this.getClass() using
   * the Base parameter type. A new empty entity of each target type serves as the parameter
   * entity.
   */
  private List<Relacionamento> criaRelacionamentos() {
    List<Relacionamento> lista = new ArrayList<Relacionamento>(3);
    try {
      Relacionamento relacionamento;

      relacionamento = new Relacionamento();

      relacionamento = new Relacionamento();
      relacionamento.setJoinName("fb31");
      relacionamento.setEntidadeDoParametro(new Fb31());
      relacionamento.setColunaObjeto("fb311prov");
      relacionamento.setColunaParametro("fb31id");
      relacionamento.setMetodo(this.getClass().getMethod("setFb31", new Class[]{Fb31Base.class}));
      lista.add(relacionamento);

      relacionamento = new Relacionamento();
      relacionamento.setJoinName("ab83");
      relacionamento.setEntidadeDoParametro(new Ab83());
      relacionamento.setColunaObjeto("fb311trab");
      relacionamento.setColunaParametro("ab83id");
      relacionamento.setMetodo(this.getClass().getMethod("setAb83", new Class[]{Ab83Base.class}));
      lista.add(relacionamento);

      relacionamento = new Relacionamento();
      relacionamento.setJoinName("ab20");
      relacionamento.setEntidadeDoParametro(new Ab20());
      relacionamento.setColunaObjeto("fb311cc");
      relacionamento.setColunaParametro("ab20id");
      relacionamento.setMetodo(this.getClass().getMethod("setAb20", new Class[]{Ab20Base.class}));
      lista.add(relacionamento);

      // Made unmodifiable because the same list is cached in joins and handed to every caller.
      return Collections.unmodifiableList(lista);
    }
    catch (Exception ex) {
      // Any reflection failure, such as a renamed setter or a changed parameter type, surfaces
      // here as an unchecked error the first time the joins are used.
      throw new RuntimeException("Erro ao carregar lista de relacionamentos", ex);
    }
  }

  @Override
  public List<Relacionamento> ormGetAllRelacionamentos() {
    // Built on the first request and reused afterwards.
    if (joins == null) {
      joins = criaRelacionamentos();
    }
    return joins;
  }

  @Override
  public List<Collection> ormGetRegistrosCascade() {
    //Coleções desta tabela a serem analisadas durante Inserção e Alteração
    List<Collection> lista = null;

    // Returns null rather than an empty list: this table lists no collections to check during
    // insertion and update.
    return lista;
  }

  @Override
  public Relacionamento ormGetRelacionamentoByName(String joinName) throws Exception {

    if (joins == null) {
      joins = criaRelacionamentos();
    }

    // Matching ignores case, so "AB83" finds the ab83 join. An unknown name returns null rather
    // than throwing.
    for (Relacionamento relac : joins) {
      if (relac.getJoinName().equalsIgnoreCase(joinName)) {
        return relac;
      }
    }

    return null;
  }

  @Override
  public List<Relacionamento> ormGetRelacionamentosCascade() {

    if (joins == null) {
      joins = criaRelacionamentos();
    }

    // A fresh list is built on each call, holding only the cached joins whose isCascadeJoin is
    // true. Callers may change it without touching joins.
    List<Relacionamento> cascade = new ArrayList<Relacionamento>();
    for (Relacionamento rel : joins) {
      if (rel.isCascadeJoin()) {
        cascade.add(rel);
      }
    }
    return cascade;
  }

  @Override
  public boolean equals(Object obj) {
    // Loads this instance first; the other object is loaded through its own getters as they are
    // called below.
    if (isLazy()) {
      loadLazy();
    }

    if (this == obj)
      return true;
    if (null == obj)
      return false;
    // Requires the exact same runtime class, so instances of different subclasses never compare
    // equal.
    if (getClass() != obj.getClass())
      return false;
    final Fb311 other = (Fb311) obj;

    // Identity is the pair of fb31 id and ab83 id. fb311id, ab20 and every value column are
    // ignored, so two rows with the same fb31 and ab83 ids are equal even if their own ids differ.
    // Each side checks the reference for null, then its id, and two nulls at either level count as
    // a match.
    if (fb31 == null) {
      if (other.getFb31() != null)
        return false;
    }
    else if (other.getFb31() == null)
      return false;
    else if (fb31.getValorId() == null) {
      if (other.getFb31().getValorId() != null)
        return false;
    }
    else if (!fb31.getValorId().equals(other.getFb31().getValorId()))
      return false;

    if (ab83 == null) {
      if (other.getAb83() != null)
        return false;
    }
    else if (other.getAb83() == null)
      return false;
    else if (ab83.getValorId() == null) {
      if (other.getAb83().getValorId() != null)
        return false;
    }
    else if (!ab83.getValorId().equals(other.getAb83().getValorId()))
      return false;

    // Reaching here means both keys matched, or both were absent on each side.
    return true;
  }

  @Override
  public int hashCode() {
    if (isLazy()) {
      loadLazy();
    }

    StringBuffer sb = new StringBuffer("");
      // Concatenates, as text, the two ids that equals compares, using an empty string for a
      // missing one, so equal objects produce equal strings. For example, fb31 id 12 and ab83 id
      // 345 hash the string "12345", which ids 123 and 45 also produce.
      sb.append(fb31 != null && fb31.getValorId() != null
              ? fb31.getValorId() : "");
      sb.append(ab83 != null && ab83.getValorId() != null
              ? ab83.getValorId() : "");
      return sb.toString().hashCode();
  }

  @Override
  public String toString() {
    if (isLazy()) {
      loadLazy();
    }

    int indice = 0;
    StringBuilder sb = new StringBuilder();

    Object[] values = ormGetValores();
    // Walks only the fixed propriedades, so custom fields are left out even though ormGetValores
    // computed them. The output looks like fb311id=5;fb311versao=1;fb311prov=7, with foreign keys
    // shown as ids and dates as java.sql.Date.
    for (PropriedadeVO propriedade : propriedades) {
      if (indice++ != 0) {
        sb.append(";");
      }
      sb.append(propriedade.getNome()).append("=").append(values[indice - 1]);
      
    }
    return sb.toString();
  }

}
