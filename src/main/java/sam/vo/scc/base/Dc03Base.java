/*
 * Maps one row of fourteen fixed columns, plus optional custom fields, onto an entity of the
 * EntidadeMultitec ORM base. Values travel by position. `propriedades` fixes the column order,
 * `ormQueryCreate` reads the row at consecutive offsets, and `ormGetValores` writes values back in
 * the same order, with custom fields after the fixed ones. Accessors on a lazy instance first call
 * `loadLazy`, which fetches the stored record by id and copies it in through `ormDuplicarLazy`.
 * Setters report a changed value through `informeAlteracao` once an id is present. The two joins
 * to Aa65 and Ab80 are built on first use and cached in `joins`.
 */
package sam.vo.scc.base;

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
import sam.vo.cadastro.Aa65;
import sam.vo.cas.base.Aa65Base;
import cadastro.Ab80;
import sam.vo.cgs.base.Ab80Base;
import sam.vo.scc.Dc03;

public abstract class Dc03Base extends EntidadeMultitec
{
   /**
    * Column order here drives every positional index in the class. Each setter passes
    * `informeAlteracao` one more than its column's position, so `dc03hist` at position 7 reports
    * 8. `ormQueryCreate` reads `dc03hist` at `i + 7` and `ormGetValores` writes it to
    * `retorno[7]`.
    */
   PropriedadeVO[] propriedades =
   {
      new PropriedadeVO("dc03id", java.sql.Types.BIGINT), new PropriedadeVO("dc03versao", java.sql.Types.INTEGER), new PropriedadeVO("dc03empresa", java.sql.Types.BIGINT), new PropriedadeVO("dc03rep", java.sql.Types.BIGINT)
       , new PropriedadeVO("dc03data", java.sql.Types.DATE), new PropriedadeVO("dc03dtcalc", java.sql.Types.DATE), new PropriedadeVO("dc03lct", java.sql.Types.INTEGER), new PropriedadeVO("dc03hist", java.sql.Types.VARCHAR)
       , new PropriedadeVO("dc03sdi", java.sql.Types.INTEGER), new PropriedadeVO("dc03valor", java.sql.Types.DOUBLE), new PropriedadeVO("dc03campo", java.sql.Types.INTEGER), new PropriedadeVO("dc03origem", java.sql.Types.INTEGER)
       , new PropriedadeVO("dc03du", java.sql.Types.VARCHAR), new PropriedadeVO("dc03nv", java.sql.Types.INTEGER)
   };
   /**
    * Stays null until one of the three relationship methods builds the list with
    * `criaRelacionamentos`; after that, every call returns the same list.
    */
   private List<Relacionamento> joins;
   protected Long dc03id;
   protected Integer dc03versao;
   /**
    * Holds the value of column `dc03empresa`, which joins to `aa65id`.
    */
   protected Aa65 aa65;
   /**
    * Holds the value of column `dc03rep`, which joins to `ab80id`.
    */
   protected Ab80 ab80;
   protected Date dc03data;
   protected Date dc03dtcalc;
   protected Integer dc03lct;
   protected String dc03hist;
   protected Integer dc03sdi;
   /**
    * The column is declared as DOUBLE but is held and read as Decimal.
    */
   protected Decimal dc03valor;
   protected Integer dc03campo;
   protected Integer dc03origem;
   protected String dc03du;
   protected Integer dc03nv;

   /**
    * When `lazy` is true, only the id and a version of 1 are set here. The other fields stay null
    * until the first accessor that calls `loadLazy` fetches the row for this id.
    */
   public Dc03Base(Long dc03id, boolean lazy)
   {
      super(lazy);
      this.dc03id = dc03id;
      dc03versao = 1;
   }

   public Long getDc03id()
   {
      return dc03id;
   }

   /**
    * Unlike the other setters, this one neither loads lazily nor reports a change.
    */
   public void setDc03id(Long dc03id)
   {
      this.dc03id = dc03id;
   }

   public Integer getDc03versao()
   {
      // Loading before the read means the getter returns the stored value rather than the null of
      // an unloaded instance.
      if (isLazy())
       loadLazy();
      return dc03versao;
   }

   public void setDc03versao(Integer dc03versao)
   {
      // Loading must come first. If the setter ran first and a later load followed,
      // `ormDuplicarLazy` would overwrite the new value with the stored one. Loading first also
      // makes the comparison below run against the stored value.
      if (isLazy())
       loadLazy();
      // A change is reported only when the record already has an id and the value really differs.
      // A new record without an id reports nothing.
      if (getValorId() != null && !isEquals(this.dc03versao, dc03versao))
         informeAlteracao(2);
      this.dc03versao = dc03versao;
   }

   public Aa65 getAa65()
   {
      if (isLazy())
       loadLazy();
      return aa65;
   }

   /**
    * The parameter is typed as Aa65Base so that the reflective lookup in `criaRelacionamentos`
    * finds this method. The cast below fails with ClassCastException for any Aa65Base that is not
    * an Aa65.
    */
   public void setAa65(Aa65Base aa65)
   {
      if (isLazy())
       loadLazy();
      if (getValorId() != null && !isEquals(this.aa65, aa65))
         informeAlteracao(3);
      this.aa65 = (Aa65) aa65;
   }

   public Ab80 getAb80()
   {
      if (isLazy())
       loadLazy();
      return ab80;
   }

   public void setAb80(Ab80Base ab80)
   {
      if (isLazy())
       loadLazy();
      if (getValorId() != null && !isEquals(this.ab80, ab80))
         informeAlteracao(4);
      this.ab80 = (Ab80) ab80;
   }

   public Date getDc03data()
   {
      if (isLazy())
       loadLazy();
      return dc03data;
   }

   public void setDc03data(Date dc03data)
   {
      if (isLazy())
       loadLazy();
      if (getValorId() != null && !isEquals(this.dc03data, dc03data))
         informeAlteracao(5);
      this.dc03data = dc03data;
   }

   public Date getDc03dtcalc()
   {
      if (isLazy())
       loadLazy();
      return dc03dtcalc;
   }

   public void setDc03dtcalc(Date dc03dtcalc)
   {
      if (isLazy())
       loadLazy();
      if (getValorId() != null && !isEquals(this.dc03dtcalc, dc03dtcalc))
         informeAlteracao(6);
      this.dc03dtcalc = dc03dtcalc;
   }

   public Integer getDc03lct()
   {
      if (isLazy())
       loadLazy();
      return dc03lct;
   }

   public void setDc03lct(Integer dc03lct)
   {
      if (isLazy())
       loadLazy();
      if (getValorId() != null && !isEquals(this.dc03lct, dc03lct))
         informeAlteracao(7);
      this.dc03lct = dc03lct;
   }

   public String getDc03hist()
   {
      if (isLazy())
       loadLazy();
      return dc03hist;
   }

   public void setDc03hist(String dc03hist)
   {
      if (isLazy())
       loadLazy();
      if (getValorId() != null && !isEquals(this.dc03hist, dc03hist))
         informeAlteracao(8);
      this.dc03hist = dc03hist;
   }

   public Integer getDc03sdi()
   {
      if (isLazy())
       loadLazy();
      return dc03sdi;
   }

   public void setDc03sdi(Integer dc03sdi)
   {
      if (isLazy())
       loadLazy();
      if (getValorId() != null && !isEquals(this.dc03sdi, dc03sdi))
         informeAlteracao(9);
      this.dc03sdi = dc03sdi;
   }

   public Decimal getDc03valor()
   {
      if (isLazy())
       loadLazy();
      return dc03valor;
   }

   public void setDc03valor(Decimal dc03valor)
   {
      if (isLazy())
       loadLazy();
      if (getValorId() != null && !isEquals(this.dc03valor, dc03valor))
         informeAlteracao(10);
      this.dc03valor = dc03valor;
   }

   public Integer getDc03campo()
   {
      if (isLazy())
       loadLazy();
      return dc03campo;
   }

   public void setDc03campo(Integer dc03campo)
   {
      if (isLazy())
       loadLazy();
      if (getValorId() != null && !isEquals(this.dc03campo, dc03campo))
         informeAlteracao(11);
      this.dc03campo = dc03campo;
   }

   public Integer getDc03origem()
   {
      if (isLazy())
       loadLazy();
      return dc03origem;
   }

   public void setDc03origem(Integer dc03origem)
   {
      if (isLazy())
       loadLazy();
      if (getValorId() != null && !isEquals(this.dc03origem, dc03origem))
         informeAlteracao(12);
      this.dc03origem = dc03origem;
   }

   public String getDc03du()
   {
      if (isLazy())
       loadLazy();
      return dc03du;
   }

   public void setDc03du(String dc03du)
   {
      if (isLazy())
       loadLazy();
      if (getValorId() != null && !isEquals(this.dc03du, dc03du))
         informeAlteracao(13);
      this.dc03du = dc03du;
   }

   public Integer getDc03nv()
   {
      if (isLazy())
       loadLazy();
      return dc03nv;
   }

   public void setDc03nv(Integer dc03nv)
   {
      if (isLazy())
       loadLazy();
      if (getValorId() != null && !isEquals(this.dc03nv, dc03nv))
         informeAlteracao(14);
      this.dc03nv = dc03nv;
   }

   @Override
   public void ormQueryCreate(IResultSetControl sqlResultSetControl, int i) throws Exception
   {
      // `i` is the result-set position of `dc03id`, and the other columns follow it in
      // `propriedades` order. With `i` = 1, `dc03valor` is read from column 10.
      this.dc03id = sqlResultSetControl.getLong(i + 0);
      this.dc03versao = sqlResultSetControl.getInteger(i + 1);
      // The related entities start as lazy shells that hold only the id read from the row. Their
      // own data loads on their first getter call.
      this.aa65 = new Aa65(sqlResultSetControl.getLong(i + 2), true);
      this.ab80 = new Ab80(sqlResultSetControl.getLong(i + 3), true);
      this.dc03data = sqlResultSetControl.getDate(i + 4);
      this.dc03dtcalc = sqlResultSetControl.getDate(i + 5);
      this.dc03lct = sqlResultSetControl.getInteger(i + 6);
      this.dc03hist = sqlResultSetControl.getString(i + 7);
      this.dc03sdi = sqlResultSetControl.getInteger(i + 8);
      this.dc03valor = sqlResultSetControl.getDecimal(i + 9);
      this.dc03campo = sqlResultSetControl.getInteger(i + 10);
      this.dc03origem = sqlResultSetControl.getInteger(i + 11);
      this.dc03du = sqlResultSetControl.getString(i + 12);
      this.dc03nv = sqlResultSetControl.getInteger(i + 13);
      // Custom field `u` is read from `i + 14 + u`. With `i` = 1 and two custom fields, they come
      // from columns 15 and 16.
      PropriedadeCustom[] propRetornar = super.getCustomFields(getClass());
      if (propRetornar != null)
      {
         for (int u = 0; u < propRetornar.length; u++)
         {
            setCustomFieldValue(propRetornar[u].getNome(), sqlResultSetControl.getObject(i + 14 + u, MultiSQLType.NO_TYPED), false);
         }
      }
   }

   /**
    * The not-found exception thrown inside the try is itself caught below and rewrapped with "Erro
    * ao carregar registro Lazy." as its cause. `isLazy` is cleared only after the copy succeeds,
    * so after a failure the instance stays lazy and the next access tries again.
    */
   private void loadLazy()
   {
      try
      {
         // Passing the runtime class makes the DAO return a Dc03, which is the type
         // `ormDuplicarLazy` casts to.
         EntidadeMultitec resLazy = new EntidadeMultitecDAO().getInstancia(this.getClass(), getValorId());
         if (resLazy == null)
         {
            throw new MultitecRuntimeException("Registro Lazy não localizado no Banco de Dados. Classe " + this.getClass().getSimpleName() + " Id: " + getValorId() + "");
         }
         this.ormDuplicarLazy(resLazy);
         isLazy = false;
      } catch (Exception e)
      {
         throw new MultitecRuntimeException("Erro ao carregar registro Lazy.", e);
      }
   }

   @Override
   public void ormDuplicarLazy(EntidadeMultitec resultado)
   {
      // Fields are assigned directly rather than through setters. While `isLazy` is still true, a
      // setter would call `loadLazy` again and would also report changes for a plain load.
      Dc03 duplo = (Dc03) resultado;
      this.dc03id = duplo.dc03id;
      this.dc03versao = duplo.dc03versao;
      // The related objects are shared by reference with the fetched instance.
      this.aa65 = duplo.aa65;
      this.ab80 = duplo.ab80;
      this.dc03data = duplo.dc03data;
      this.dc03dtcalc = duplo.dc03dtcalc;
      this.dc03lct = duplo.dc03lct;
      this.dc03hist = duplo.dc03hist;
      this.dc03sdi = duplo.dc03sdi;
      this.dc03valor = duplo.dc03valor;
      this.dc03campo = duplo.dc03campo;
      this.dc03origem = duplo.dc03origem;
      this.dc03du = duplo.dc03du;
      this.dc03nv = duplo.dc03nv;
      PropriedadeCustom[] propRetornar = super.getCustomFields(getClass());
      if (propRetornar != null)
      {
         for (int u = 0; u < propRetornar.length; u++)
         {
            setCustomFieldValue(propRetornar[u].getNome(), duplo.getCustomFieldValue(propRetornar[u].getNome()), false);
         }
      }
   }

   @Override
   public Object[] ormGetValores()
   {
      // The length comes from `ormGetPropriedades`, so the array has room for custom fields
      // whenever they exist. Values are read through the getters, which loads a lazy instance
      // first.
      Object[] retorno = new Object[ormGetPropriedades().length];
      retorno[0] = getDc03id();
      retorno[1] = getDc03versao();
      // Foreign-key columns receive the related entity's id, or null when no entity is set.
      retorno[2] = getAa65() == null ? null : getAa65().getValorId();
      retorno[3] = getAb80() == null ? null : getAb80().getValorId();
      // Converts `java.util.Date` to `java.sql.Date` to match the DATE column type. A null date
      // stays null.
      retorno[4] = getDc03data() == null ? null : new java.sql.Date(getDc03data().getTime());
      retorno[5] = getDc03dtcalc() == null ? null : new java.sql.Date(getDc03dtcalc().getTime());
      retorno[6] = getDc03lct();
      retorno[7] = getDc03hist();
      retorno[8] = getDc03sdi();
      retorno[9] = getDc03valor();
      retorno[10] = getDc03campo();
      retorno[11] = getDc03origem();
      retorno[12] = getDc03du();
      retorno[13] = getDc03nv();
      PropriedadeCustom[] propRetornar = super.getCustomFields(getClass());
      if (propRetornar != null)
      {
         for (int u = 0; u < propRetornar.length; u++)
         {
            // Uses the same `14 + u` offset as `ormQueryCreate`, so the custom values line up with
            // the appended columns.
            retorno[14 + u] = getCustomFieldValue(propRetornar[u].getNome());
         }
      }
      return retorno;
   }

   @Override
   public String getCampoId()
   {
      return "dc03id";
   }

   @Override
   public Long getValorId()
   {
      return dc03id;
   }

   @Override
   public void ormSetValorId(Long val)
   {
      this.dc03id = val;
   }

   @Override
   public String ormGetCampoVersao()
   {
      return "dc03versao";
   }

   @Override
   public void ormSetValorVersao(int version)
   {
      // Goes through the setter, so on a record with an id a new version triggers a lazy load and
      // reports change 2.
      this.setDc03versao(version);
   }

   @Override
   public int ormGetValorVersao()
   {
      // Reads the field without `loadLazy`, so an unloaded instance returns the 1 set by the
      // constructor. A null version throws NullPointerException on unboxing.
      return dc03versao;
   }

   @Override
   public PropriedadeVO[] ormGetPropriedades()
   {
      // Custom fields change the column list returned here, but `toString` still iterates only the
      // fixed `propriedades`.
      if (super.getCustomFields(this.getClass()) != null)
      {
         return this.criaPropriedadesAgrupadas(propriedades);
      }
      return propriedades;
   }

   @Override
   public String ormGetSequenceName()
   {
      return "dc_sequence";
   }

   @Override
   public int ormGetIndexId(int defaultIndex)
   {
      // The id is the first column, so its index equals the caller's starting index.
      return 0 + defaultIndex;
   }

   private List<Relacionamento> criaRelacionamentos()
   {
      // Each join records its name, the target entity, the column on this table, the matching
      // column on the other table, and the setter that stores the loaded entity.
      List<Relacionamento> list = new ArrayList<Relacionamento>(2);
      try
      {
         Relacionamento boJoin = new Relacionamento();
         boJoin = new Relacionamento();
         boJoin.setJoinName("aa65");
         boJoin.setEntidadeDoParametro(new Aa65());
         boJoin.setColunaObjeto("dc03empresa");
         boJoin.setColunaParametro("aa65id");
         // The lookup needs a public `setAa65(Aa65Base)`. Renaming the method or changing its
         // parameter type raises NoSuchMethodException, which is rethrown below as a
         // RuntimeException.
         boJoin.setMetodo(this.getClass().getMethod("setAa65", Aa65Base.class));
         list.add(boJoin);
         boJoin = new Relacionamento();
         boJoin.setJoinName("ab80");
         boJoin.setEntidadeDoParametro(new Ab80());
         boJoin.setColunaObjeto("dc03rep");
         boJoin.setColunaParametro("ab80id");
         boJoin.setMetodo(this.getClass().getMethod("setAb80", Ab80Base.class));
         list.add(boJoin);
         // The list is cached in `joins` and shared across calls, so it is made read-only.
         return Collections.unmodifiableList(list);
      } catch (Exception e)
      {
         throw new RuntimeException("Erro ao carregar lista de relacionamentos", e);
      }
   }

   @Override
   public List<Relacionamento> ormGetAllRelacionamentos()
   {
      if (joins == null)
      {
         joins = this.criaRelacionamentos();
      }
      return joins;
   }

   @Override
   public List<Collection> ormGetRegistrosCascade()
   {
      // This entity declares no cascaded collections.
      return null;
   }

   @Override
   public Relacionamento ormGetRelacionamentoByName(String parametro) throws Exception
   {
      if (joins == null)
      {
         joins = this.criaRelacionamentos();
      }
      for (Relacionamento relacionamento : joins)
      {
         // The match ignores case, so "AA65" finds the `aa65` join. An unknown name yields null.
         if (relacionamento.getJoinName().equalsIgnoreCase(parametro))
         {
            return relacionamento;
         }
      }
      return null;
   }

   @Override
   public List<Relacionamento> ormGetRelacionamentosCascade()
   {
      if (joins == null)
         joins = this.criaRelacionamentos();
      // Builds a new mutable list on each call, holding only the joins marked as cascade.
      List<Relacionamento> list = new ArrayList<Relacionamento>();
      for (Relacionamento relacionamento : joins)
      {
         if (relacionamento.isCascadeJoin())
            list.add(relacionamento);
      }
      return list;
   }

   /**
    * No validation rule is applied, so any combination of values is accepted.
    */
   @Override
   public void validar() throws ValidacaoCadastroException
   {
   }

   @Override
   public boolean equals(Object obj)
   {
      // Fields of this instance are read directly once loaded, while the other object's are read
      // through getters, which load it too. Identity rests on the `aa65` id, the `ab80` id,
      // `dc03data` and `dc03lct`. Two rows with different `dc03id` but the same four values are
      // equal.
      if (isLazy())
         loadLazy();
      if (this == obj)
         return true;
      if (null == obj)
         return false;

      // Requires the exact same runtime class, so a subclass instance never equals a Dc03.
      if (getClass() != obj.getClass())
         return false;

      final Dc03 dc03 = (Dc03) obj;

      if (aa65 == null)
      {
         if (dc03.getAa65() != null)
            return false;
      }
      else
      {
         if (dc03.getAa65() == null)
            return false;

         // Related entities are compared by id only, and a null id matches only another null id.
         if (aa65.getValorId() == null)
         {
            if (dc03.getAa65().getValorId() != null)
               return false;
         }
         else if (!aa65.getValorId().equals(dc03.getAa65().getValorId()))
            return false;
      }

      if (ab80 == null)
      {
         if (dc03.getAb80() != null)
            return false;
      }
      else
      {
         if (dc03.getAb80() == null)
            return false;

         if (ab80.getValorId() == null)
         {
            if (dc03.getAb80().getValorId() != null)
               return false;
         }
         else if (!ab80.getValorId().equals(dc03.getAb80().getValorId()))
            return false;
      }

      // `Date.equals` compares milliseconds, so two values on the same day but at different times
      // are unequal.
      if (dc03data == null)
      {
         if (dc03.getDc03data() != null)
            return false;
      }
      else if (!dc03data.equals(dc03.getDc03data()))
      {
         return false;
      }

      if (dc03lct == null)
      {
         if (dc03.getDc03lct() != null)
            return false;
      }
      else if (!dc03lct.equals(dc03.getDc03lct()))
      {
         return false;
      }

      return true;
   }
   @Override
   public int hashCode()
   {
      if (isLazy())
         loadLazy();

      // Hashes the same four values that `equals` compares, keeping the two consistent. The values
      // are concatenated without a separator, so `aa65` 51 with `ab80` 23 and `aa65` 5 with `ab80`
      // 123 both give "5123…". Such cases collide in hash but can still be unequal.
      StringBuffer sb = new StringBuffer("");

      sb.append(aa65 == null || aa65.getValorId() == null ? "" : aa65.getValorId());
      sb.append(ab80 == null || ab80.getValorId() == null ? "" : ab80.getValorId());
      sb.append(dc03data == null ? "" : dc03data);
      sb.append(dc03lct == null ? "" : dc03lct);

      return sb.toString().hashCode();
   }

   @Override
   public String toString()
   {
      if (isLazy())
         loadLazy();

      // Produces "name=value" pairs joined by ";", such as "dc03id=10;dc03versao=1;…". Related
      // entities appear as ids taken from `ormGetValores`, and custom fields are left out.
      int i = 0;

      StringBuilder sb;
      sb = new StringBuilder();
      Object[] valores = ormGetValores();

      for (PropriedadeVO prop : propriedades)
      {
         if (i != 0)
            sb.append(";");

         sb.append(prop.getNome()).append("=").append(valores[i]);
         i++;
      }

      return sb.toString();
   }
}
