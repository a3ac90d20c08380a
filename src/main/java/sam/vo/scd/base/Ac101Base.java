/*
 * Maps one table row of nine fixed columns, plus any custom fields, onto a lazily loadable entity
 * with two foreign-key references. ormQueryCreate fills the fields from a result set in the column
 * order of propriedades, and ormGetValores writes them back out in that same order, so the two
 * methods and the array must stay aligned. Accessors other than those for the id first call
 * loadLazy, which fetches the full row by id through EntidadeMultitecDAO and copies it in through
 * ormDuplicarLazy. Setters report changed values with informeAlteracao only once the row has an
 * id, and join metadata for the two references is built once and cached in joins.
 */
package sam.vo.scd.base;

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
import sam.vo.scd.Ac01;
import sam.vo.scd.Ac10;
import sam.vo.scd.Ac101;

public abstract class Ac101Base extends EntidadeMultitec {

   /**
    * Column order here is the contract for the ormQueryCreate offsets, the ormGetValores slots and
    * toString; ac101layout and ac101cubo hold the ids of the ac10 and ac01 references.
    */
   PropriedadeVO[] propriedades = {
   new PropriedadeVO("ac101id", Types.BIGINT),
   new PropriedadeVO("ac101versao", Types.INTEGER),
   new PropriedadeVO("ac101layout", Types.BIGINT),
   new PropriedadeVO("ac101cubo", Types.BIGINT),
   new PropriedadeVO("ac101maxim", Types.INTEGER),
   new PropriedadeVO("ac101x", Types.INTEGER),
   new PropriedadeVO("ac101y", Types.INTEGER),
   new PropriedadeVO("ac101largura", Types.INTEGER),
   new PropriedadeVO("ac101altura", Types.INTEGER),
   };

   /**
    * Built on first use by the relationship lookup methods below and reused afterwards.
    */
   private List<Relacionamento> joins;

   protected Long ac101id;

   protected Integer ac101versao;

   protected Ac10 ac10;

   protected Ac01 ac01;

   protected Integer ac101maxim;

   protected Integer ac101x;

   protected Integer ac101y;

   protected Integer ac101largura;

   protected Integer ac101altura;

   /**
    * Only the id is set here and versao starts at 1; the other fields stay null until
    * ormQueryCreate, ormDuplicarLazy or the setters fill them.
    */
   public Ac101Base(Long ac101id, boolean loadLazy) {
      super(loadLazy);
      this.ac101id = ac101id;
      ac101versao = 1;
   }

   /**
    * Reads the field without calling loadLazy, so the id is available while the instance is still
    * lazy; loadLazy itself needs it through getValorId.
    */
   public Long getAc101id() {
      return this.ac101id;
   }

   public void setAc101id(Long ac101id) {
      this.ac101id = ac101id;
   }

   public Integer getAc101versao() {
      if (isLazy()) loadLazy();
      return this.ac101versao;
   }

   /**
    * Loads first so the comparison is against the stored value, then reports a change only for a
    * row that already has an id. The number passed is the property's 1-based position in
    * propriedades: versao is second, so 2, and the setters below pass 3 through 9 the same way.
    */
   public void setAc101versao(Integer ac101versao) {
      if (isLazy()) loadLazy();
      if (getValorId() != null && !isEquals(this.ac101versao, ac101versao)) informeAlteracao(2);
      this.ac101versao = ac101versao;
   }

   public Ac10 getAc10() {
      if (isLazy()) loadLazy();
      return this.ac10;
   }

   /**
    * Accepts the base type but stores it cast to Ac10, so an Ac10Base instance of another subclass
    * fails here with ClassCastException.
    */
   public void setAc10(Ac10Base ac10) {
      if (isLazy()) loadLazy();
      if (getValorId() != null && !isEquals(this.ac10, ac10)) informeAlteracao(3);
      this.ac10 = (Ac10) ac10;
   }

   public Ac01 getAc01() {
      if (isLazy()) loadLazy();
      return this.ac01;
   }

   public void setAc01(Ac01Base ac01) {
      if (isLazy()) loadLazy();
      if (getValorId() != null && !isEquals(this.ac01, ac01)) informeAlteracao(4);
      this.ac01 = (Ac01) ac01;
   }

   public Integer getAc101maxim() {
      if (isLazy()) loadLazy();
      return this.ac101maxim;
   }

   public void setAc101maxim(Integer ac101maxim) {
      if (isLazy()) loadLazy();
      if (getValorId() != null && !isEquals(this.ac101maxim, ac101maxim)) informeAlteracao(5);
      this.ac101maxim = ac101maxim;
   }

   public Integer getAc101x() {
      if (isLazy()) loadLazy();
      return this.ac101x;
   }

   public void setAc101x(Integer ac101x) {
      if (isLazy()) loadLazy();
      if (getValorId() != null && !isEquals(this.ac101x, ac101x)) informeAlteracao(6);
      this.ac101x = ac101x;
   }

   public Integer getAc101y() {
      if (isLazy()) loadLazy();
      return this.ac101y;
   }

   public void setAc101y(Integer ac101y) {
      if (isLazy()) loadLazy();
      if (getValorId() != null && !isEquals(this.ac101y, ac101y)) informeAlteracao(7);
      this.ac101y = ac101y;
   }

   public Integer getAc101largura() {
      if (isLazy()) loadLazy();
      return this.ac101largura;
   }

   public void setAc101largura(Integer ac101largura) {
      if (isLazy()) loadLazy();
      if (getValorId() != null && !isEquals(this.ac101largura, ac101largura)) informeAlteracao(8);
      this.ac101largura = ac101largura;
   }

   public Integer getAc101altura() {
      if (isLazy()) loadLazy();
      return this.ac101altura;
   }

   public void setAc101altura(Integer ac101altura) {
      if (isLazy()) loadLazy();
      if (getValorId() != null && !isEquals(this.ac101altura, ac101altura)) informeAlteracao(9);
      this.ac101altura = ac101altura;
   }

   @Override
   public void ormQueryCreate(IResultSetControl rset, int firstIndex) throws Exception {
      // Offsets follow propriedades: with firstIndex 1, ac101id is read from column 1 and
      // ac101altura from column 9.
      ac101id = rset.getLong(firstIndex + 0);
      ac101versao = rset.getInteger(firstIndex + 1);
      // Only the key column is read for each reference; the referenced object is constructed from
      // that id with the loadLazy flag true rather than filled from joined columns.
      ac10 = new Ac10(rset.getLong(firstIndex + 2), true);
      ac01 = new Ac01(rset.getLong(firstIndex + 3), true);
      ac101maxim = rset.getInteger(firstIndex + 4);
      ac101x = rset.getInteger(firstIndex + 5);
      ac101y = rset.getInteger(firstIndex + 6);
      ac101largura = rset.getInteger(firstIndex + 7);
      ac101altura = rset.getInteger(firstIndex + 8);

      // Custom fields follow the nine fixed columns in getCustomFields order, so with firstIndex 1
      // the first custom value is read from column 10.
      PropriedadeCustom[] pcs = super.getCustomFields(getClass());
      if (pcs != null) {
         for (int i = 0; i < pcs.length; i++) {
            setCustomFieldValue(pcs[i].getNome(), rset.getObject(firstIndex + 9 + i, MultiSQLType.NO_TYPED), false);
         }
      }
   }

   /**
    * Recarrega objeto lazy a partir do Banco de dados.
    */
   private void loadLazy() {
      // The not-found exception thrown below is caught here too, so every failure leaves as the
      // wrapped loading error; isLazy is cleared only after the copy succeeds, so a failed load
      // keeps the instance lazy and the next accessor tries again.
      try {
         EntidadeMultitecDAO dao = new EntidadeMultitecDAO();
         EntidadeMultitec vo = dao.getInstancia(getClass(), getValorId());
         if (vo == null) throw new MultitecRuntimeException("Registro Lazy não localizado no Banco de Dados. Classe "
               + getClass().getSimpleName() + " Id: " + getValorId() + "");
         ormDuplicarLazy(vo);
         isLazy = false;
      } catch (Exception e) {
         throw new MultitecRuntimeException("Erro ao carregar registro Lazy.", e);
      }
   }

   /**
    * Método utilizado para carga das operações lazy.
    */
   @Override
   public void ormDuplicarLazy(EntidadeMultitec vo) {
      // Copies the loaded row field by field, taking over its ac10 and ac01 objects instead of
      // creating new references.
      Ac101 entidade = (Ac101) vo;
      ac101id = entidade.ac101id;
      ac101versao = entidade.ac101versao;
      ac10 = entidade.ac10;
      ac01 = entidade.ac01;
      ac101maxim = entidade.ac101maxim;
      ac101x = entidade.ac101x;
      ac101y = entidade.ac101y;
      ac101largura = entidade.ac101largura;
      ac101altura = entidade.ac101altura;

      // Values are read from the loaded entity.
      PropriedadeCustom[] pcs = super.getCustomFields(getClass());
      if (pcs != null) {
         for (int i = 0; i < pcs.length; i++) {
            setCustomFieldValue(pcs[i].getNome(), entidade.getCustomFieldValue(pcs[i].getNome()), false);
         }
      }
   }

   @Override
   public void validar() throws ValidacaoCadastroException {
   }

   /**
    * Obtem um array com os valores de todos os atributos da instância, na mesma ordem das propriedades devolvidas por
    * ormGetPropriedades().
    * 
    * @return array contendo os valores de todos as propriedades da entidade.
    */
   @Override
   public Object[] ormGetValores() {
      // Sized by ormGetPropriedades, which includes the custom properties when there are any, so
      // slots from 9 up hold custom values. Getters are used so a lazy instance is loaded before
      // its values are read.
      Object[] valores = new Object[ormGetPropriedades().length];
      valores[0] = getAc101id();
      valores[1] = getAc101versao();
      // A reference is written as its id, and a missing reference as null.
      valores[2] = getAc10() == null ? null : getAc10().getValorId();
      valores[3] = getAc01() == null ? null : getAc01().getValorId();
      valores[4] = getAc101maxim();
      valores[5] = getAc101x();
      valores[6] = getAc101y();
      valores[7] = getAc101largura();
      valores[8] = getAc101altura();
      PropriedadeCustom[] pcs = super.getCustomFields(getClass());
      if (pcs != null) {
         for (int i = 0; i < pcs.length; i++) {
            valores[9 + i] = getCustomFieldValue(pcs[i].getNome());
         }
      }
      return valores;
   }

   @Override
   public String getCampoId() {
      return "ac101id";
   }

   @Override
   public Long getValorId() {
      return ac101id;
   }

   @Override
   public void ormSetValorId(Long id) {
      this.ac101id = id;
   }

   @Override
   public String ormGetCampoVersao() {
      return "ac101versao";
   }

   /**
    * Goes through the setter, so a lazy instance is loaded and change 2 is reported when the
    * version differs on a row with an id.
    */
   @Override
   public void ormSetValorVersao(int valor) {
      setAc101versao(valor);
   }

   /**
    * Reads and unboxes the field directly without a lazy load; the constructor's default of 1
    * keeps it non-null unless a setter stores null.
    */
   @Override
   public int ormGetValorVersao() {
      return ac101versao;
   }

   @Override
   public PropriedadeVO[] ormGetPropriedades() {
      PropriedadeCustom[] custom = super.getCustomFields(getClass());
      if (custom != null) {
         return criaPropriedadesAgrupadas(propriedades);
      } else {
         return propriedades;
      }
   }

   @Override
   public String ormGetSequenceName() {
      return "ac_sequence";
   }

   /**
    * The id is the first column, so its index is just firstIndex.
    */
   @Override
   public int ormGetIndexId(int firstIndex) {
      return 0 + firstIndex;
   }

   /**
    * Each Relacionamento links a column of this row to a column of the referenced entity, plus the
    * public setter, found by reflection on the runtime class, that receives the loaded entity. A
    * missing method surfaces as a RuntimeException, and the list is returned unmodifiable because
    * it is cached and shared through joins.
    */
   private List<Relacionamento> criaRelacionamentos() {
      List<Relacionamento> _joins = new ArrayList<Relacionamento>(2);
      try {
         Relacionamento join = new Relacionamento();

         join = new Relacionamento();
         join.setJoinName("ac10");
         join.setEntidadeDoParametro(new Ac10());
         join.setColunaObjeto("ac101layout");
         join.setColunaParametro("ac10id");
         join.setMetodo(getClass().getMethod("setAc10", new Class[] { Ac10Base.class }));
         _joins.add(join);

         join = new Relacionamento();
         join.setJoinName("ac01");
         join.setEntidadeDoParametro(new Ac01());
         join.setColunaObjeto("ac101cubo");
         join.setColunaParametro("ac01id");
         join.setMetodo(getClass().getMethod("setAc01", new Class[] { Ac01Base.class }));
         _joins.add(join);

         return Collections.unmodifiableList(_joins);
      } catch (Exception e) {
         throw new RuntimeException("Erro ao carregar lista de relacionamentos", e);
      }
   }

   @Override
   public List<Relacionamento> ormGetAllRelacionamentos() {
      if (joins == null) {
         joins = criaRelacionamentos();
      }
      return joins;
   }

   @Override
   public List<Collection> ormGetRegistrosCascade() {
      return null;
   }

   /**
    * Names match ignoring case, and null is returned when none matches.
    */
   @Override
   public Relacionamento ormGetRelacionamentoByName(String joinName) throws Exception {
      if (joins == null) {
         joins = criaRelacionamentos();
      }

      for (Relacionamento join : joins) {
         if (join.getJoinName().equalsIgnoreCase(joinName)) {
            return join;
         }
      }

      return null;
   }

   /**
    * Returns a new list holding only the joins flagged as cascade, so callers may change it
    * without touching the cache.
    */
   @Override
   public List<Relacionamento> ormGetRelacionamentosCascade() {
      if (joins == null) {
         joins = criaRelacionamentos();
      }
      List<Relacionamento> _joins = new ArrayList<Relacionamento>();
      for (Relacionamento _join : joins) {
         if (_join.isCascadeJoin()) {
            _joins.add(_join);
         }
      }
      return _joins;
   }

   @Override
   public boolean equals(Object obj) {
      if (isLazy()) loadLazy();
      if (this == obj) {
         return true;
      } else if (null == obj) {
         return false;
      } else if (getClass() != obj.getClass()) {
         return false;
      } else {
         return false;
      }
   }
   
   @Override
   public int hashCode() {
      if (isLazy()) loadLazy();
      return super.hashCode();
   }
   
   /**
    * Prints only the nine fixed properties as name=value pairs joined by semicolons, for example
    * ac101id=5;ac101versao=1;ac101layout=7 and so on, so custom values are left out even though
    * ormGetValores returns them.
    */
   @Override
   public String toString() {
      if (isLazy()) loadLazy();
      StringBuilder sb = new StringBuilder();
      Object[] vals = ormGetValores();
      int i = 0;

      for (PropriedadeVO p : propriedades) {
         if (i != 0) sb.append(";");
         sb.append(p.getNome()).append("=").append(vals[i]);
         i++;
      }
      return sb.toString();
   }
}
