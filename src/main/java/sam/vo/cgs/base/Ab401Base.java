/*
 * Maps one database row with five fixed columns plus optional custom fields onto an entity that
 * can start as a lazy stub holding only its id. When a getter or setter first touches a stub, it
 * loads the full record by id through the DAO and copies it in. The fixed column order in
 * propriedades is the order that ormQueryCreate reads and ormGetValores writes, and custom fields
 * always follow at position 5 onward. Equality and hashing use the linked Ab40 id and the sequence
 * number, not ab401id.
 */
package sam.vo.cgs.base;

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
import cadastro.Ab21;
import cadastro.Ab40;
import cadastro.Ab401;

abstract public class Ab401Base extends EntidadeMultitec {

   /**
    * The array order is the column contract shared by ormQueryCreate, ormGetValores and toString;
    * ab401nat holds the Ab40 id and ab401cta the Ab21 id.
    */
   PropriedadeVO[] propriedades = new PropriedadeVO[]{
      new PropriedadeVO("ab401id", java.sql.Types.BIGINT),
      new PropriedadeVO("ab401versao", java.sql.Types.INTEGER),
      new PropriedadeVO("ab401nat", java.sql.Types.BIGINT),
      new PropriedadeVO("ab401seq", java.sql.Types.INTEGER),
      new PropriedadeVO("ab401cta", java.sql.Types.BIGINT)
   };

   /**
    * Built on first use by the relationship accessors and then reused for the life of the
    * instance.
    */
   private List<Relacionamento> joins;

   protected Long ab401id;
   protected Integer ab401versao;
   protected Ab40 ab40;
   protected Integer ab401seq;
   protected Ab21 ab21;


   public Ab401Base(Long ab401id, boolean lazy) {
      super(lazy);
      this.ab401id = ab401id;
      // A new instance starts at version 1 even when it is lazy; a lazy load overwrites it with
      // the stored value.
      this.ab401versao = 1;
   }

   public Long getAb401id() {
      return ab401id;
   }

   public void setAb401id(Long ab401id) {
      this.ab401id = ab401id;
   }

   public Integer getAb401versao() {
      if (isLazy()) loadLazy();
      return this.ab401versao;
   }

   public void setAb401versao(Integer ab401versao) {
      if (isLazy()) loadLazy();
      // The load runs first so the comparison is against the stored value; a change is reported
      // only once the record has an id, as the column's one-based position (versao is the second
      // column, so 2).
      if (getValorId() != null && !isEquals(this.ab401versao, ab401versao))
         this.informeAlteracao(2);
      this.ab401versao = ab401versao;
   }

   public Ab40 getAb40() {
      if (isLazy()) loadLazy();
      return ab40;
   }

   public void setAb40(Ab40Base ab40) {
      if (isLazy()) loadLazy();
      if (getValorId() != null && !isEquals(this.ab40, ab40))
         this.informeAlteracao(3);
      this.ab40 = (Ab40) ab40;
   }

   public Integer getAb401seq() {
      if (isLazy()) loadLazy();
      return ab401seq;
   }

   public void setAb401seq(Integer ab401seq) {
      if (isLazy()) loadLazy();
      if (getValorId() != null && !isEquals(this.ab401seq, ab401seq))
         this.informeAlteracao(4);
      this.ab401seq = ab401seq;
   }

   public Ab21 getAb21() {
      if (isLazy()) loadLazy();
      return ab21;
   }

   public void setAb21(Ab21Base ab21) {
      if (isLazy()) loadLazy();
      if (getValorId() != null && !isEquals(this.ab21, ab21))
         this.informeAlteracao(5);
      this.ab21 = (Ab21) ab21;
   }

   public void ormQueryCreate(IResultSetControl rs
           , int columnOffset) throws Exception {
      ab401id = rs.getLong(columnOffset + 0);
      ab401versao = rs.getInteger(columnOffset + 1);
      // Related entities become lazy stubs carrying only their id, and they load themselves on
      // first access.
      ab40 = new Ab40(rs.getLong(columnOffset + 2), true);
      ab401seq = rs.getInteger(columnOffset + 3);
      ab21 = new Ab21(rs.getLong(columnOffset + 4), true);

      PropriedadeCustom[] camposAdicionais = getCustomFields(getClass());

      if (camposAdicionais != null) {
         for (int i = 0; i < camposAdicionais.length; i++) {
            // Custom fields follow the five fixed columns, so with offset 10 the first custom
            // value is read at 15 and the second at 16.
            setCustomFieldValue(camposAdicionais[i].getNome(),
                    rs.getObject(columnOffset + 5 + i, MultiSQLType.NO_TYPED), false);
         }
      }

   }

   /**
    * The caller must have a non-null id. Every failure, including the not-found exception thrown
    * just below, is caught by the catch block and rethrown wrapped in the generic load error.
    */
   private void loadLazy() {
      try {
         EntidadeMultitec backup = new EntidadeMultitecDAO()
                 .getInstancia(getClass(), getValorId());
         if (backup == null) {
            throw new MultitecRuntimeException("Registro Lazy não localizado no Banco de Dados. Classe "
                    + getClass().getSimpleName() + " Id: " + getValorId() + "");
         }
         ormDuplicarLazy(backup);
         // Cleared only after the copy succeeds, so a failed load leaves the instance lazy and the
         // next access tries again.
         isLazy = false;
      } catch (Exception e) {
         throw new MultitecRuntimeException("Erro ao carregar registro Lazy.", e);
      }
   }

   public void ormDuplicarLazy(EntidadeMultitec lazy) {
      Ab401 backup = ((Ab401) lazy);
      ab401id = backup.ab401id;
      ab401versao = backup.ab401versao;
      // The related objects are shared with the loaded instance, not copied.
      ab40 = backup.ab40;
      ab401seq = backup.ab401seq;
      ab21 = backup.ab21;

      PropriedadeCustom[] camposAdicionais = getCustomFields(getClass());

      if (camposAdicionais != null) {
         for (int i = 0; i < camposAdicionais.length; i++) {
            setCustomFieldValue(camposAdicionais[i].getNome(),
                    backup.getCustomFieldValue(camposAdicionais[i].getNome()), false);
         }
      }

   }

   public Object[] ormGetValores() {
      // The length comes from ormGetPropriedades, which includes custom fields when they exist, so
      // there is one slot per fixed column plus one per custom field.
      Object[] valores = new Object[ormGetPropriedades().length];
      valores[0] = this.getAb401id();
      valores[1] = this.getAb401versao();
      // The getters trigger a lazy load, and related entities are stored by their id, matching the
      // foreign-key columns.
      valores[2] = this.getAb40() == null ? null : this.getAb40().getValorId();
      valores[3] = this.getAb401seq();
      valores[4] = this.getAb21() == null ? null : this.getAb21().getValorId();

      PropriedadeCustom[] camposAdicionais = getCustomFields(getClass());

      if (camposAdicionais != null) {
         for (int i = 0; i < camposAdicionais.length; i++) {
            valores[5 + i] = getCustomFieldValue(camposAdicionais[i].getNome());
         }
      }
      return valores;
   }

   public String getCampoId() {
      return "ab401id";
   }

   public Long getValorId() {
      return this.ab401id;
   }

   public void ormSetValorId(Long valor) {
      this.ab401id = valor;
   }

   public String ormGetCampoVersao() {
      return "ab401versao";
   }

   public void ormSetValorVersao(int valor) {
      // Goes through the setter so that a version change is recorded like any other field change.
      setAb401versao((Integer) valor);
   }

   public int ormGetValorVersao() {
      return this.ab401versao;
   }

   public PropriedadeVO[] ormGetPropriedades() {
      // With custom fields present, the fixed columns are merged with them.
      if (super.getCustomFields(getClass()) != null) {
         return criaPropriedadesAgrupadas(this.propriedades);
      }
      return this.propriedades;
   }

   public String ormGetSequenceName() {
      return "ab_sequence";
   }

   public int ormGetIndexId(int db) {
      // The index is simply the given db value.
      return 0 + db;
   }

   private List<Relacionamento> criaRelacionamentos() {
      List<Relacionamento> lista = new ArrayList<Relacionamento>(2);
      try {
         @SuppressWarnings("unused")
         Relacionamento paiJoin = new Relacionamento();

         Relacionamento ab40Join = new Relacionamento();
         ab40Join.setJoinName("ab40");
         ab40Join.setEntidadeDoParametro(new Ab40());
         ab40Join.setColunaObjeto("ab401nat");
         ab40Join.setColunaParametro("ab40id");
         // The setter is looked up by reflection with its Base parameter type; if it cannot be
         // found, the lookup fails into the catch below.
         ab40Join.setMetodo(getClass().getMethod("setAb40", Ab40Base.class));
         lista.add(ab40Join);


         Relacionamento ab21Join = new Relacionamento();
         ab21Join.setJoinName("ab21");
         ab21Join.setEntidadeDoParametro(new Ab21());
         ab21Join.setColunaObjeto("ab401cta");
         ab21Join.setColunaParametro("ab21id");
         ab21Join.setMetodo(getClass().getMethod("setAb21", Ab21Base.class));
         lista.add(ab21Join);
      } catch (Exception e) {
         throw new RuntimeException("Erro ao carregar lista de relacionamentos", e);
      }
      // Returned read-only because the same list is cached in joins and handed to every caller.
      return Collections.unmodifiableList(lista);
   }

   public List<Relacionamento> ormGetAllRelacionamentos() {
      if (this.joins == null) {
         this.joins = criaRelacionamentos();
      }
      return this.joins;
   }

   public List<Collection> ormGetRegistrosCascade() {
      return null;
   }

   public Relacionamento ormGetRelacionamentoByName(String nome) throws Exception {
      if (this.joins == null) {
         this.joins = criaRelacionamentos();
      }
      for (Relacionamento rel : joins) {
         // Names match regardless of case, and null is returned when no join matches.
         if (rel.getJoinName().equalsIgnoreCase(nome))
            return rel;
      }
      return null;
   }

   public List<Relacionamento> ormGetRelacionamentosCascade() {
      if (this.joins == null) {
         this.joins = criaRelacionamentos();
      }

      // A new list is built on each call, so callers may modify it without touching the cached
      // joins.
      List<Relacionamento> cascade = new ArrayList<Relacionamento>();

      for (Relacionamento relac : joins) {
         if (relac.isCascadeJoin()) {
            cascade.add(relac);
         }
      }

      return cascade;
   }

   public boolean equals(Object obj) {
      // Only this side is loaded here; the other object's getters load it when they are called.
      if (isLazy()) loadLazy();
      if (this == obj)
         return true;
      if (null == obj)
         return false;
      if (getClass() != obj.getClass())
         return false;
      Ab401 other = (Ab401) obj;
      // Compara Identificador do Registro
      if (ab40 == null) {
         if (other.getAb40() != null)
            return false;
      } else {
         if (other.getAb40() == null)
            return false;
         else if (ab40.getValorId() == null) {
            if (other.getAb40().getValorId() != null)
               return false;
         } else if (!ab40.getValorId().equals(other.getAb40().getValorId()))
            return false;
      }

      if (ab401seq == null) {
         if (other.getAb401seq()!= null)
            return false;
      } else if (!ab401seq.equals(other.getAb401seq()))
         return false;
      return true;
   }

   public int hashCode() {
      if (isLazy()) loadLazy();

      StringBuffer temp = new StringBuffer("");
      // The same two fields as equals, concatenated as text: Ab40 id 7 with seq 3 gives "73", the
      // same as id 73 with no seq, so such pairs share a hash code.
      temp.append((ab40 == null || ab40.getValorId() == null) ? "" : ab40.getValorId());
      temp.append(ab401seq == null ? "" : ab401seq);
      return temp.toString().hashCode();
   }

   public String toString() {
      {
         if (isLazy()) loadLazy();
         int i = 0;
         final StringBuilder buffer = new StringBuilder();
         final Object[] values = this.ormGetValores();

         // Only the five fixed columns are printed, so custom values present in values are left
         // out.
         for (PropriedadeVO key : propriedades) {
            if (i != 0) buffer.append(";");
            buffer.append(key.getNome()).append("=").append(values[i]);
            i++;
         }
         return buffer.toString();
      }
   }

   /**
    * No checks are made, so every instance passes validation.
    */
   public void validar() throws ValidacaoCadastroException {
   }

}
