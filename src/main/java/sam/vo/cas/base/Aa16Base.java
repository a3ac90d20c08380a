/*
 * Maps one database record of 21 typed columns onto fields and back, for the persistence layer of
 * its superclass. The propriedades array fixes the column order, and the same order is used by
 * ormQueryCreate when reading a row, by ormGetValores when writing, by ormDuplicarLazy when
 * copying, and by the number each setter passes to informeAlteracao. An instance built as lazy
 * holds only its id until a getter, setter, equals, hashCode or toString calls loadLazy, which
 * fetches the full record through the DAO and copies it in. No relationships are defined, so the
 * relationship lookups work over an empty list.
 */
package sam.vo.cas.base;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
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
import sam.vo.cadastro.Aa16;

/**
 * Concrete subclasses must include Aa16, because ormDuplicarLazy casts its argument to that type
 * before reading its fields directly.
 */
public abstract class Aa16Base extends EntidadeMultitec {

  /**
   * Column names with their java.sql.Types codes. Index n here is column pos + n in ormQueryCreate
   * and slot n in ormGetValores, and the setter for index n reports the change as n + 1. Adding or
   * reordering a column means changing all of these together.
   */
  PropriedadeVO[] propriedades = new PropriedadeVO[21];
  {
    propriedades[0] = new PropriedadeVO("aa16id", java.sql.Types.BIGINT);
    propriedades[1] = new PropriedadeVO("aa16versao", java.sql.Types.INTEGER);
    propriedades[2] = new PropriedadeVO("aa16dtenvio", java.sql.Types.DATE);
    propriedades[3] = new PropriedadeVO("aa16hrenvio", java.sql.Types.TIME);
    propriedades[4] = new PropriedadeVO("aa16empenvio", java.sql.Types.BIGINT);
    propriedades[5] = new PropriedadeVO("aa16idregistro", java.sql.Types.BIGINT);
    propriedades[6] = new PropriedadeVO("aa16dadosregistro", java.sql.Types.VARCHAR);
    propriedades[7] = new PropriedadeVO("aa16trab", java.sql.Types.BIGINT);
    propriedades[8] = new PropriedadeVO("aa16tabela", java.sql.Types.VARCHAR);
    propriedades[9] = new PropriedadeVO("aa16tpserv", java.sql.Types.INTEGER);
    propriedades[10] = new PropriedadeVO("aa16layout", java.sql.Types.VARCHAR);
    propriedades[11] = new PropriedadeVO("aa16tipo", java.sql.Types.INTEGER);
    propriedades[12] = new PropriedadeVO("aa16status", java.sql.Types.INTEGER);
    propriedades[13] = new PropriedadeVO("aa16tpamb", java.sql.Types.INTEGER);
    propriedades[14] = new PropriedadeVO("aa16codret", java.sql.Types.VARCHAR);
    propriedades[15] = new PropriedadeVO("aa16statret", java.sql.Types.VARCHAR);
    propriedades[16] = new PropriedadeVO("aa16protocolo", java.sql.Types.VARCHAR);
    propriedades[17] = new PropriedadeVO("aa16recibo", java.sql.Types.VARCHAR);
    propriedades[18] = new PropriedadeVO("aa16xmlretenv", java.sql.Types.VARCHAR);
    propriedades[19] = new PropriedadeVO("aa16xml", java.sql.Types.VARCHAR);
    propriedades[20] = new PropriedadeVO("aa16xmlretcon", java.sql.Types.VARCHAR);
  }

  /**
   * Cached relationship list, built on first use by whichever relationship method runs first and
   * then shared by all of them.
   */
  private List<Relacionamento> joins;

  /**
   * Primary key; getValorId and ormSetValorId read and write this field directly.
   */
  protected Long aa16id;
  protected Integer aa16versao;
  protected Date aa16dtenvio;
  protected java.sql.Time aa16hrenvio;
  protected Long aa16empenvio;
  protected Long aa16idregistro;
  protected String aa16dadosregistro;
  protected Long aa16trab;
  protected String aa16tabela;
  protected Integer aa16tpserv;
  protected String aa16layout;
  protected Integer aa16tipo;
  protected Integer aa16status;
  protected Integer aa16tpamb;
  protected String aa16codret;
  protected String aa16statret;
  protected String aa16protocolo;
  protected String aa16recibo;
  protected String aa16xmlretenv;
  protected String aa16xml;
  protected String aa16xmlretcon;

  /**
   * Only the id is stored here; the other fields stay null until ormQueryCreate, ormDuplicarLazy
   * or a setter fills them. Starting the version at 1 means a new object already has a value that
   * ormGetValorVersao can unbox.
   */
  public Aa16Base(Long aa16id, boolean buscaLazy) {
    super(buscaLazy);
    this.aa16id = aa16id;
    this.aa16versao = 1;
  }

  /**
   * The id is already known for a lazy instance, so this getter does not call loadLazy.
   */
  public Long getAa16id() {
    return this.aa16id;
  }

  /**
   * The id is written without loading and without change reporting. A non-null id is also what
   * switches on change reporting in every other setter.
   */
  public void setAa16id(Long aa16id) {
    this.aa16id = aa16id;

  }

  /**
   * Each getter from here on first loads a lazy instance, so the value returned comes from the
   * stored record and not from the still-null field.
   */
  public Integer getAa16versao() {
    if (isLazy()) {
      this.loadLazy();
    }
    return this.aa16versao;
  }

  /**
   * @param aa16versao valor a ser atribuido a aa16versao.
   */
  public void setAa16versao(Integer aa16versao) {
    // Loading before the comparison makes the check below compare the new value against the stored
    // one. Without it, a lazy instance would compare against null and report or miss changes
    // wrongly.
    if (isLazy()) {
      this.loadLazy();
    }
    // A change is reported only for a record that already has an id and only when the value
    // differs, so setting the same value or filling a new record reports nothing. The argument is
    // the 1-based column position: version sits at index 1, so it reports 2.
    if (this.getValorId() != null && !this.isEquals(this.aa16versao, aa16versao)) {
      this.informeAlteracao(2);
    }
    this.aa16versao = aa16versao;
  }

  /**
   * @return valor contido em aa16dtenvio.
   */
  public Date getAa16dtenvio() {
    if (isLazy()) {
      this.loadLazy();
    }
    return this.aa16dtenvio;
  }

  /**
   * @param aa16dtenvio valor a ser atribuido a aa16dtenvio.
   */
  public void setAa16dtenvio(Date aa16dtenvio) {
    if (isLazy()) {
      this.loadLazy();
    }
    if (this.getValorId() != null && !this.isEquals(this.aa16dtenvio, aa16dtenvio)) {
      // Index 2 in propriedades, reported as 3; every setter below follows the same index-plus-one
      // rule, ending with aa16xmlretcon at index 20 reporting 21.
      this.informeAlteracao(3);
    }
    this.aa16dtenvio = aa16dtenvio;
  }

  /**
   * @return valor contido em aa16hrenvio.
   */
  public java.sql.Time getAa16hrenvio() {
    if (isLazy()) {
      this.loadLazy();
    }
    return this.aa16hrenvio;
  }

  /**
   * @param aa16hrenvio valor a ser atribuido a aa16hrenvio.
   */
  public void setAa16hrenvio(java.sql.Time aa16hrenvio) {
    if (isLazy()) {
      this.loadLazy();
    }
    // java.sql.Time is stored as given; only the date column is converted, in ormGetValores.
    if (this.getValorId() != null && !this.isEquals(this.aa16hrenvio, aa16hrenvio)) {
      this.informeAlteracao(4);
    }
    this.aa16hrenvio = aa16hrenvio;
  }

  /**
   * @return valor contido em aa16empenvio.
   */
  public Long getAa16empenvio() {
    if (isLazy()) {
      this.loadLazy();
    }
    return this.aa16empenvio;
  }

  /**
   * @param aa16empenvio valor a ser atribuido a aa16empenvio.
   */
  public void setAa16empenvio(Long aa16empenvio) {
    if (isLazy()) {
      this.loadLazy();
    }

    if (this.getValorId() != null && !this.isEquals(this.aa16empenvio, aa16empenvio)) {
      this.informeAlteracao(5);
    }
    this.aa16empenvio = aa16empenvio;
  }

  /**
   * @return valor contido em aa16idregistro.
   */
  public Long getAa16idregistro() {
    if (isLazy()) {
      this.loadLazy();
    }
    return this.aa16idregistro;
  }

  /**
   * @param aa16idregistro valor a ser atribuido a aa16idregistro.
   */
  public void setAa16idregistro(Long aa16idregistro) {
    if (isLazy()) {
      this.loadLazy();
    }

    if (this.getValorId() != null && !this.isEquals(this.aa16idregistro, aa16idregistro)) {
      this.informeAlteracao(6);
    }
    this.aa16idregistro = aa16idregistro;
  }

  /**
   * @return valor contido em aa16dadosregistro.
   */
  public String getAa16dadosregistro() {
    if (isLazy()) {
      this.loadLazy();
    }
    return this.aa16dadosregistro;
  }

  /**
   * @param aa16dadosregistro valor a ser atribuido a aa16dadosregistro.
   */
  public void setAa16dadosregistro(String aa16dadosregistro) {
    if (isLazy()) {
      this.loadLazy();
    }

    if (this.getValorId() != null && !this.isEquals(this.aa16dadosregistro, aa16dadosregistro)) {
      this.informeAlteracao(7);
    }
    this.aa16dadosregistro = aa16dadosregistro;
  }

  /**
   * @return valor contido em aa16trab.
   */
  public Long getAa16trab() {
    if (isLazy()) {
      this.loadLazy();
    }
    return this.aa16trab;
  }

  /**
   * @param aa16trab valor a ser atribuido a aa16trab.
   */
  public void setAa16trab(Long aa16trab) {
    if (isLazy()) {
      this.loadLazy();
    }
    if (this.getValorId() != null && !this.isEquals(this.aa16trab, aa16trab)) {
      this.informeAlteracao(8);
    }
    this.aa16trab = aa16trab;
  }

  /**
   * @return valor contido em aa16tabela.
   */
  public String getAa16tabela() {
    if (isLazy()) {
      this.loadLazy();
    }
    return this.aa16tabela;
  }

  /**
   * @param aa16tabela valor a ser atribuido a aa16tabela.
   */
  public void setAa16tabela(String aa16tabela) {
    if (isLazy()) {
      this.loadLazy();
    }

    if (this.getValorId() != null && !this.isEquals(this.aa16tabela, aa16tabela)) {
      this.informeAlteracao(9);
    }
    this.aa16tabela = aa16tabela;
  }

  /**
   * @return valor contido em aa16tpserv.
   */
  public Integer getAa16tpserv() {
    if (isLazy()) {
      this.loadLazy();
    }
    return this.aa16tpserv;
  }

  /**
   * @param aa16tpserv valor a ser atribuido a aa16tpserv.
   */
  public void setAa16tpserv(Integer aa16tpserv) {
    if (isLazy()) {
      this.loadLazy();
    }
    if (this.getValorId() != null && !this.isEquals(this.aa16tpserv, aa16tpserv)) {
      this.informeAlteracao(10);
    }
    this.aa16tpserv = aa16tpserv;
  }

  /**
   * @return valor contido em aa16layout.
   */
  public String getAa16layout() {
    if (isLazy()) {
      this.loadLazy();
    }
    return this.aa16layout;
  }

  /**
   * @param aa16layout valor a ser atribuido a aa16layout.
   */
  public void setAa16layout(String aa16layout) {
    if (isLazy()) {
      this.loadLazy();
    }
    if (this.getValorId() != null && !this.isEquals(this.aa16layout, aa16layout)) {
      this.informeAlteracao(11);
    }
    this.aa16layout = aa16layout;
  }

  /**
   * @return valor contido em aa16tipo.
   */
  public Integer getAa16tipo() {
    if (isLazy()) {
      this.loadLazy();
    }
    return this.aa16tipo;
  }

  /**
   * @param aa16tipo valor a ser atribuido a aa16tipo.
   */
  public void setAa16tipo(Integer aa16tipo) {
    if (isLazy()) {
      this.loadLazy();
    }
    if (this.getValorId() != null && !this.isEquals(this.aa16tipo, aa16tipo)) {
      this.informeAlteracao(12);
    }
    this.aa16tipo = aa16tipo;
  }

  /**
   * @return valor contido em aa16status.
   */
  public Integer getAa16status() {
    if (isLazy()) {
      this.loadLazy();
    }
    return this.aa16status;
  }

  /**
   * @param aa16status valor a ser atribuido a aa16status.
   */
  public void setAa16status(Integer aa16status) {
    if (isLazy()) {
      this.loadLazy();
    }
    if (this.getValorId() != null && !this.isEquals(this.aa16status, aa16status)) {
      this.informeAlteracao(13);
    }
    this.aa16status = aa16status;
  }

  /**
   * @return valor contido em aa16tpamb.
   */
  public Integer getAa16tpamb() {
    if (isLazy()) {
      this.loadLazy();
    }
    return this.aa16tpamb;
  }

  /**
   * @param aa16tpamb valor a ser atribuido a aa16tpamb.
   */
  public void setAa16tpamb(Integer aa16tpamb) {
    if (isLazy()) {
      this.loadLazy();
    }

    if (this.getValorId() != null && !this.isEquals(this.aa16tpamb, aa16tpamb)) {
      this.informeAlteracao(14);
    }
    this.aa16tpamb = aa16tpamb;
  }

  /**
   * @return valor contido em aa16codret.
   */
  public String getAa16codret() {
    if (isLazy()) {
      this.loadLazy();
    }
    return this.aa16codret;
  }

  /**
   * @param aa16codret valor a ser atribuido a aa16codret.
   */
  public void setAa16codret(String aa16codret) {
    if (isLazy()) {
      this.loadLazy();
    }
    if (this.getValorId() != null && !this.isEquals(this.aa16codret, aa16codret)) {
      this.informeAlteracao(15);
    }
    this.aa16codret = aa16codret;
  }

  /**
   * @return valor contido em aa16statret.
   */
  public String getAa16statret() {
    if (isLazy()) {
      this.loadLazy();
    }
    return this.aa16statret;
  }

  /**
   * @param aa16statret valor a ser atribuido a aa16statret.
   */
  public void setAa16statret(String aa16statret) {
    if (isLazy()) {
      this.loadLazy();
    }

    if (this.getValorId() != null && !this.isEquals(this.aa16statret, aa16statret)) {
      this.informeAlteracao(16);
    }
    this.aa16statret = aa16statret;
  }

  /**
   * @return valor contido em aa16protocolo.
   */
  public String getAa16protocolo() {
    if (isLazy()) {
      this.loadLazy();
    }
    return this.aa16protocolo;
  }

  /**
   * @param aa16protocolo valor a ser atribuido a aa16protocolo.
   */
  public void setAa16protocolo(String aa16protocolo) {
    if (isLazy()) {
      this.loadLazy();
    }
    if (this.getValorId() != null && !this.isEquals(this.aa16protocolo, aa16protocolo)) {
      this.informeAlteracao(17);
    }
    this.aa16protocolo = aa16protocolo;
  }

  /**
   * @return valor contido em aa16recibo.
   */
  public String getAa16recibo() {
    if (isLazy()) {
      this.loadLazy();
    }
    return this.aa16recibo;
  }

  /**
   * @param aa16recibo valor a ser atribuido a aa16recibo.
   */
  public void setAa16recibo(String aa16recibo) {
    if (isLazy()) {
      this.loadLazy();
    }

    if (this.getValorId() != null && !this.isEquals(this.aa16recibo, aa16recibo)) {
      this.informeAlteracao(18);
    }
    this.aa16recibo = aa16recibo;
  }

  /**
   * @return valor contido em aa16xmlretenv.
   */
  public String getAa16xmlretenv() {
    if (isLazy()) {
      this.loadLazy();
    }
    return this.aa16xmlretenv;
  }

  /**
   * @param aa16xmlretenv valor a ser atribuido a aa16xmlretenv.
   */
  public void setAa16xmlretenv(String aa16xmlretenv) {
    if (isLazy()) {
      this.loadLazy();
    }

    if (this.getValorId() != null && !this.isEquals(this.aa16xmlretenv, aa16xmlretenv)) {
      this.informeAlteracao(19);
    }
    this.aa16xmlretenv = aa16xmlretenv;
  }

  /**
   * @return valor contido em aa16xml.
   */
  public String getAa16xml() {
    if (isLazy()) {
      this.loadLazy();
    }
    return this.aa16xml;
  }

  /**
   * @param aa16xml valor a ser atribuido a aa16xml.
   */
  public void setAa16xml(String aa16xml) {
    if (isLazy()) {
      this.loadLazy();
    }

    if (this.getValorId() != null && !this.isEquals(this.aa16xml, aa16xml)) {
      this.informeAlteracao(20);
    }
    this.aa16xml = aa16xml;
  }

  /**
   * @return valor contido em aa16xmlretcon.
   */
  public String getAa16xmlretcon() {
    if (isLazy()) {
      this.loadLazy();
    }
    return this.aa16xmlretcon;
  }

  /**
   * @param aa16xmlretcon valor a ser atribuido a aa16xmlretcon.
   */
  public void setAa16xmlretcon(String aa16xmlretcon) {
    if (isLazy()) {
      this.loadLazy();
    }

    if (this.getValorId() != null && !this.isEquals(this.aa16xmlretcon, aa16xmlretcon)) {
      this.informeAlteracao(21);
    }
    this.aa16xmlretcon = aa16xmlretcon;
  }

  /**
   * Fills every field from one result row whose columns start at pos, in propriedades order. For
   * example, with pos = 1, aa16id is read from column 1, aa16xmlretcon from column 21, and the
   * first custom field from column 22. The isLazy flag is not changed here.
   */
  @Override
  public void ormQueryCreate(IResultSetControl cResult, int pos) throws Exception {

    // The reads follow propriedades order exactly; a mismatch would put a value into the wrong
    // field, or make the reader fail on a type.
    this.aa16id = cResult.getLong(pos + 0);
    this.aa16versao = cResult.getInteger(pos + 1);
    this.aa16dtenvio = cResult.getDate(pos + 2);
    this.aa16hrenvio = cResult.getTime(pos + 3);
    this.aa16empenvio = cResult.getLong(pos + 4);
    this.aa16idregistro = cResult.getLong(pos + 5);
    this.aa16dadosregistro = cResult.getString(pos + 6);
    this.aa16trab = cResult.getLong(pos + 7);
    this.aa16tabela = cResult.getString(pos + 8);
    this.aa16tpserv = cResult.getInteger(pos + 9);
    this.aa16layout = cResult.getString(pos + 10);
    this.aa16tipo = cResult.getInteger(pos + 11);
    this.aa16status = cResult.getInteger(pos + 12);
    this.aa16tpamb = cResult.getInteger(pos + 13);
    this.aa16codret = cResult.getString(pos + 14);
    this.aa16statret = cResult.getString(pos + 15);
    this.aa16protocolo = cResult.getString(pos + 16);
    this.aa16recibo = cResult.getString(pos + 17);
    this.aa16xmlretenv = cResult.getString(pos + 18);
    this.aa16xml = cResult.getString(pos + 19);
    this.aa16xmlretcon = cResult.getString(pos + 20);

    // Custom fields follow the 21 fixed columns in the order getCustomFields returns them. With no
    // custom fields, the method reads nothing more.
    PropriedadeCustom[] fields = super.getCustomFields(this.getClass());
    if (fields != null) {
      for (int i = 0; i < fields.length; i++) {
        this.setCustomFieldValue(fields[i].getNome(),
            cResult.getObject(pos + 21 + i, MultiSQLType.NO_TYPED), false);
      }
    }

  }

  /**
   * Replaces the lazy shell with the full record by fetching it again by class and current id,
   * then copying it in through ormDuplicarLazy. The flag is cleared only after the copy succeeds,
   * so a failed load leaves the instance lazy and the next access tries again.
   */
  private void loadLazy() {
    try {
      EntidadeMultitecDAO dao = new EntidadeMultitecDAO();
      // getValorId returns aa16id, so changing the id before the first access changes which record
      // is loaded.
      EntidadeMultitec entidade = dao.getInstancia(this.getClass(), this.getValorId());

      // A missing record raises an exception inside the try. The catch below wraps it, so callers
      // see the general load error with this one as its cause.
      if (entidade == null) {
        throw new MultitecRuntimeException("Registro Lazy não localizado no "
            + "Banco de Dados. Classe " + this.getClass().getSimpleName() + " " + "Id: "
            + this.getValorId() + "");
      } else {
        this.ormDuplicarLazy(entidade);
        this.isLazy = false;
      }
    } catch (Exception e) {
      // Any failure, including the DAO's own exceptions and the not-found case above, leaves as an
      // unchecked MultitecRuntimeException. Callers of getters therefore do not need to handle
      // checked exceptions.
      throw new MultitecRuntimeException("Erro ao carregar registro Lazy.", e);
    }

  }

  /**
   * Copies fields straight from the other object rather than through its getters, so the source
   * object is not itself loaded. It must be an Aa16, or the cast throws ClassCastException.
   */
  @Override
  public void ormDuplicarLazy(EntidadeMultitec entidadeMultitec) {
    Aa16 laz = (Aa16) entidadeMultitec;
    this.aa16id = laz.aa16id;
    this.aa16versao = laz.aa16versao;
    this.aa16dtenvio = laz.aa16dtenvio;
    this.aa16hrenvio = laz.aa16hrenvio;
    this.aa16empenvio = laz.aa16empenvio;
    this.aa16idregistro = laz.aa16idregistro;
    this.aa16dadosregistro = laz.aa16dadosregistro;
    this.aa16trab = laz.aa16trab;
    this.aa16tabela = laz.aa16tabela;
    this.aa16tpserv = laz.aa16tpserv;
    this.aa16layout = laz.aa16layout;
    this.aa16tipo = laz.aa16tipo;
    this.aa16status = laz.aa16status;
    this.aa16tpamb = laz.aa16tpamb;
    this.aa16codret = laz.aa16codret;
    this.aa16statret = laz.aa16statret;
    this.aa16protocolo = laz.aa16protocolo;
    this.aa16recibo = laz.aa16recibo;
    this.aa16xmlretenv = laz.aa16xmlretenv;
    this.aa16xml = laz.aa16xml;
    // Custom values are copied by name rather than by position, so both objects only need to share
    // the field names that getCustomFields returns for this class.
    this.aa16xmlretcon = laz.aa16xmlretcon;

    // Each custom field is set with the value from the argument.
    PropriedadeCustom[] fields = super.getCustomFields(this.getClass());
    if (fields != null) {
      for (int i = 0; i < fields.length; i++) {
        this.setCustomFieldValue(fields[i].getNome(),
            laz.getCustomFieldValue(fields[i].getNome()), false);
      }
    }
  }

  /**
   * Builds the values to persist in propriedades order, followed by custom fields. Because it uses
   * the getters, calling it on a lazy instance loads the record first.
   */
  @Override
  public Object[] ormGetValores() {
    // The length comes from ormGetPropriedades, so it has to leave room for the 21 fixed slots
    // plus one per custom field, which are written from index 21.
    Object[] array = new Object[this.ormGetPropriedades().length];

    array[0] = this.getAa16id();
    array[1] = this.getAa16versao();
    // The column is declared as DATE, so a java.util.Date is turned into java.sql.Date built from
    // the same millisecond value. A null date stays null.
    array[2] = this.getAa16dtenvio() == null ? null
        : new java.sql.Date(this.getAa16dtenvio().getTime());
    array[3] = this.getAa16hrenvio();
    array[4] = this.getAa16empenvio();
    array[5] = this.getAa16idregistro();
    array[6] = this.getAa16dadosregistro();
    array[7] = this.getAa16trab();
    array[8] = this.getAa16tabela();
    array[9] = this.getAa16tpserv();
    array[10] = this.getAa16layout();
    array[11] = this.getAa16tipo();
    array[12] = this.getAa16status();
    array[13] = this.getAa16tpamb();
    array[14] = this.getAa16codret();
    array[15] = this.getAa16statret();
    array[16] = this.getAa16protocolo();
    array[17] = this.getAa16recibo();
    array[18] = this.getAa16xmlretenv();
    array[19] = this.getAa16xml();
    array[20] = this.getAa16xmlretcon();

    // Custom values go after the fixed ones in the same order that ormQueryCreate reads them, so a
    // save followed by a load keeps them aligned.
    PropriedadeCustom[] fields = super.getCustomFields(this.getClass());
    if (fields != null) {
      for (int i = 0; i < fields.length; i++) {
        array[21 + i] = this.getCustomFieldValue(fields[i].getNome());
      }
    }

    return array;

  }

  /**
   * The name must match propriedades[0] and the field that getValorId returns.
   */
  @Override
  public String getCampoId() {
    return "aa16id";
  }

  @Override
  public Long getValorId() {
    return this.aa16id;
  }

  @Override
  public void ormSetValorId(Long id) {
    this.aa16id = id;
  }

  @Override
  public String ormGetCampoVersao() {
    return "aa16versao";
  }

  /**
   * This goes through the setter, so it loads a lazy instance and, when the id is set and the
   * version differs, reports column 2 as changed.
   */
  @Override
  public void ormSetValorVersao(int novaVersao) {
    this.setAa16versao(novaVersao);
  }

  /**
   * The version is unboxed to int here; the constructor's starting value of 1 keeps it non-null
   * for new objects.
   */
  @Override
  public int ormGetValorVersao() {
    return this.aa16versao;
  }

  /**
   * Without custom fields this returns the shared base array itself, so callers that change it
   * would change this instance's column list. With custom fields, the list comes from
   * criaPropriedadesAgrupadas.
   */
  @Override
  public PropriedadeVO[] ormGetPropriedades() {
    PropriedadeVO[] campos;
    if (super.getCustomFields(this.getClass()) != null) {
      campos = this.criaPropriedadesAgrupadas(this.propriedades);
    } else {
      campos = this.propriedades;
    }
    return campos;
  }

  @Override
  public String ormGetSequenceName() {
    return "aa_sequence";
  }

  /**
   * The id sits at offset 0 of this entity's columns, so the id index equals pos; ormQueryCreate
   * also reads aa16id from pos + 0.
   */
  @Override
  public int ormGetIndexId(int pos) {
    return 0 + pos;
  }

  /**
   * Builds the relationship list, which holds no entries for this entity, and wraps it so it
   * cannot be changed. Every lookup in the methods below therefore sees an empty list.
   */
  private List<Relacionamento> criaRelacionamentos() {
    ArrayList<Relacionamento> relacionamentos = new ArrayList<Relacionamento>(0);

    try {
      return Collections.unmodifiableList(relacionamentos);
    } catch (Exception e) {

      throw new RuntimeException("Erro ao carregar lista de "
          + "relacionamentos", e);

    }
  }

  /**
   * Returns the cached unmodifiable list, building it on the first call.
   */
  @Override
  public List<Relacionamento> ormGetAllRelacionamentos() {
    if (this.joins == null) {
      this.joins = this.criaRelacionamentos();
    }
    return this.joins;
  }

  @Override
  public List<Collection> ormGetRegistrosCascade() {
    return null;
  }

  /**
   * Matches join names ignoring case and returns the first match, or null when nothing matches.
   * With the empty list built here, the result is null.
   */
  @Override
  public Relacionamento ormGetRelacionamentoByName(String pNome) throws Exception {
    if (this.joins == null) {
      this.joins = this.criaRelacionamentos();
    }

    for (Relacionamento join : this.joins) {
      if (join.getJoinName().equalsIgnoreCase(pNome)) {
        return join;
      }
    }
    return null;
  }

  /**
   * Builds a new mutable list on each call holding only the cascade joins, so callers may change
   * it without touching the cache.
   */
  @Override
  public List<Relacionamento> ormGetRelacionamentosCascade() {
    if (this.joins == null) {
      this.joins = this.criaRelacionamentos();
    }
    List<Relacionamento> relaca = new ArrayList<Relacionamento>();
    for (Relacionamento relaci : this.joins) {
      if (relaci.isCascadeJoin()) {
        relaca.add(relaci);
      }
    }

    return relaca;
  }

  /**
   * Loads a lazy instance before comparing, as hashCode does, so both methods see the same loaded
   * state.
   */
  @Override
  public boolean equals(Object object) {
    if (this.isLazy()) {
      this.loadLazy();
    }

    if (this == object) {
      return true;
    }
    if (null == object) {
      return false;
    }
    // Objects of different runtime classes never match, so a subclass instance and a base-class
    // instance are not equal.
    if (getClass() != object.getClass()) {
      return false;
    }

    return false;

  }

  /**
   * The record is loaded before delegating to the superclass hash.
   */
  @Override
  public int hashCode() {
    if (this.isLazy()) {
      this.loadLazy();
    }

    return super.hashCode();
  }

  @Override
  public void validar() throws ValidacaoCadastroException {

  }

  /**
   * Produces name=value pairs separated by semicolons, in propriedades order, for example
   * "aa16id=5;aa16versao=1;...". Only the 21 base columns are listed, even though ormGetValores
   * also returns custom values after them.
   */
  @Override
  public String toString() {
    if (this.isLazy()) {
      this.loadLazy();
    }

    int count = 0;
    StringBuilder builder = new StringBuilder();

    // The values and the property names share the same order, so the count that indexes
    // propriedades also picks the matching value.
    Object[] valores = this.ormGetValores();
    for (PropriedadeVO prop : this.propriedades) {
      if (count != 0) {
        builder.append(";");
      }
      builder.append(prop.getNome()).append("=").append(valores[count]);
      count++;
    }

    return builder.toString();
  }

}
