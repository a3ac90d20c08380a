/*
 * Maps a seven-column database row onto an entity that can load itself lazily for the
 * EntidadeMultitec persistence layer. An instance built as lazy holds only its id. The first call
 * to most getters or setters, or to equals, hashCode or toString, fetches the full record through
 * EntidadeMultitecDAO and copies it in via ormDuplicarLazy. The column order is shared by
 * propriedades, ormQueryCreate and ormGetValores, and any custom fields follow index 6. The Aa36
 * link and the cascading Aa3611 child set are described by Relacionamento objects that are built
 * once and then cached in joins.
 */
package sam.vo.cas.base;

import java.sql.Types;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Set;

import sam.dao.kernel.EntidadeMultitecDAO;
import sam.kernel.exceptions.MultitecRuntimeException;
import sam.kernel.exceptions.ValidacaoCadastroException;
import sam.types.EmptySet;
import sam.types.EntidadeMultitec;
import sam.types.IResultSetControl;
import sam.types.MultiSQLType;
import sam.types.PersistSet;
import sam.types.PropriedadeCustom;
import sam.types.PropriedadeVO;
import sam.types.Relacionamento;
import sam.vo.cadastro.Aa36;
import sam.vo.cadastro.Aa361;
import sam.vo.cadastro.Aa3611;

public abstract class Aa361Base extends EntidadeMultitec
{
   /**
    * Column metadata in a fixed order: entry i matches valores[i] in ormGetValores and result-set
    * column i+delta in ormQueryCreate. toString walks only this array, so custom fields never
    * appear in its output.
    */
   PropriedadeVO[] propriedades = new PropriedadeVO[]
   {
      new PropriedadeVO("aa361id", Types.BIGINT),
      new PropriedadeVO("aa361versao", Types.INTEGER),
      new PropriedadeVO("aa361config", Types.BIGINT),
      new PropriedadeVO("aa361objnome", Types.VARCHAR),
      new PropriedadeVO("aa361status", Types.INTEGER),
      new PropriedadeVO("aa361obs", Types.VARCHAR),
      new PropriedadeVO("aa361vlrini", Types.VARCHAR)
   };
   
   protected Long aa361id;
   protected Integer aa361versao;
   /**
    * Holds the aa361config column as an object. ormQueryCreate fills it with a lazy Aa36 that
    * carries only the id, and ormGetValores writes back only that id.
    */
   protected Aa36 aa36;
   protected String aa361objnome;
   protected Integer aa361status;
   protected String aa361obs;
   protected String aa361vlrini;
   
   /**
    * Starts as an EmptySet sentinel that means the children were never fetched. getAa3611s and
    * addToAa3611s replace it, and ormGetRegistrosCascade skips it while it is still the sentinel.
    */
   protected Set<Aa3611> aa3611s;
   
   private List<Relacionamento> joins;
   
   /**
    * Only the id is known here, and the version starts at 1. The lazy flag passed to super decides
    * whether later accessors call loadLazy.
    */
   public Aa361Base(Long id, boolean lazy)
   {
      super(lazy);
      aa361id = id;
      aa361versao = 1;
      aa3611s = new EmptySet<>();
   }
   
   /**
    * Pega o valor do atributo <code>AA361_ID</code>.
    * @return O valor do atributo.
    */
   public Long getAa361id()
   {
      return aa361id;
   }
   
   /**
    * Informa o valor do atributo <code>AA361_ID</code>.
    * @param aa361id O valor do atributo.
    */
   public void setAa361id(Long aa361id)
   {
      this.aa361id = aa361id;
   }
   
   /**
    * Pega o valor do atributo <code>AA361_VERSAO</code>.
    * @return O valor do atributo.
    */
   public Integer getAa361versao()
   {
      if(isLazy())
         loadLazy();
      return aa361versao;
   }
   
   /**
    * Informa o valor do atributo <code>AA361_VERSAO</code>.
    * @param aa361versao O valor do atributo.
    */
   public void setAa361versao(Integer aa361versao)
   {
      if(isLazy())
         loadLazy();
      // A change is reported only for a record that already has an id and only when the value
      // differs. The argument is the column's one-based position in propriedades (aa361versao is
      // second, so 2), and each setter below passes its own position, from 3 for config up to 7
      // for vlrini.
      if(getValorId() != null && !isEquals(this.aa361versao, aa361versao))
         informeAlteracao(2);
      this.aa361versao = aa361versao;
   }
   
   /**
    * Pega o valor do atributo <code>AA361_CONFIG</code>.
    * @return O valor do atributo.
    */
   public Aa36 getAa36()
   {
      if(isLazy())
         loadLazy();
      return aa36;
   }
   
   /**
    * Informa o valor do atributo <code>AA361_CONFIG</code>.
    * @param aa365 O valor do atributo.
    */
   public void setAa36(Aa36Base aa365)
   {
      if(isLazy())
         loadLazy();
      if(getValorId() != null && !isEquals(aa36, aa365))
         informeAlteracao(3);
      // The parameter type is Aa36Base because criaRelacionamentos looks this method up by that
      // exact type. The cast means any Aa36Base that is not an Aa36 throws ClassCastException.
      this.aa36 = (Aa36) aa365;
   }
   
   /**
    * Pega o valor do atributo <code>AA361_OBJNOME</code>.
    * @return O valor do atributo.
    */
   public String getAa361objnome()
   {
      if(isLazy())
         loadLazy();
      return aa361objnome;
   }
   
   /**
    * Informa o valor do atributo <code>AA361_OBJNOME</code>.
    * @param aa361objnome O valor do atributo.
    */
   public void setAa361objnome(String aa361objnome)
   {
      if(isLazy())
         loadLazy();
      if(getValorId() != null && !isEquals(this.aa361objnome, aa361objnome))
         informeAlteracao(4);
      this.aa361objnome = aa361objnome;
   }
   
   /**
    * Pega o valor do atributo <code>AA361_STATUS</code>.
    * @return O valor do atributo.
    */
   public Integer getAa361status()
   {
      if(isLazy())
         loadLazy();
      return aa361status;
   }
   
   /**
    * Informa o valor do atributo <code>AA361_STATUS</code>.
    * @param aa361status O valor do atributo.
    */
   public void setAa361status(Integer aa361status)
   {
      if(isLazy())
         loadLazy();
      if(getValorId() != null && !isEquals(this.aa361status, aa361status))
         informeAlteracao(5);
      this.aa361status = aa361status;
   }
   
   /**
    * Pega o valor do atributo <code>AA361_OBS</code>.
    * @return O valor do atributo.
    */
   public String getAa361obs()
   {
      if(isLazy())
         loadLazy();
      return aa361obs;
   }
   
   /**
    * Informa o valor do atributo <code>AA361_OBS</code>.
    * @param aa361obs O valor do atributo.
    */
   public void setAa361obs(String aa361obs)
   {
      if(isLazy())
         loadLazy();
      if(getValorId() != null && !isEquals(this.aa361obs, aa361obs))
         informeAlteracao(6);
      this.aa361obs = aa361obs;
   }
   
   /**
    * Pega o valor do atributo <code>AA361_VLRINI</code>.
    * @return O valor do atributo.
    */
   public String getAa361vlrini()
   {
      if(isLazy())
         loadLazy();
      return aa361vlrini;
   }
   
   /**
    * Informa o valor do atributo <code>AA361_VLRINI</code>.
    * @param aa361vlrini O valor do atributo.
    */
   public void setAa361vlrini(String aa361vlrini)
   {
      if(isLazy())
         loadLazy();
      if(getValorId() != null && !isEquals(this.aa361vlrini, aa361vlrini))
         informeAlteracao(7);
      this.aa361vlrini = aa361vlrini;
   }
   
   /**
    * Retorna o valor do atributo <code>AA3611s</code>.
    * @return O valor do atributo.
    */
   public Set<Aa3611> getAa3611s()
   {
      if(isLazy())
         loadLazy();
      // The first read swaps the sentinel for a set from getSetLazy, keyed on the child column
      // aa3611objspread. Later reads return that same set.
      if(aa3611s instanceof EmptySet)
         aa3611s = new EntidadeMultitecDAO().getSetLazy(this, "aa3611objspread", Aa3611.class);
      return aa3611s;
   }
   
   /**
    * Informa o valor do atributo <code>AA3611s</code>.
    * @param aa3611s O valor do atributo.
    */
   public void setAa3611s(Set<Aa3611> aa3611s)
   {
      // This setter does no lazy load, so on an instance that is still lazy, a later loadLazy
      // overwrites this value with the loaded record's set.
      this.aa3611s = aa3611s;
   }
   
   /**
    * Adiciona um item ao valor do atributo <code>AA3611s</code>.
    * @param aa O item a ser adicionado.
    */
   public void addToAa3611s(Aa3611 aa)
   {
      if(aa == null)
         return;
      if (isLazy()) loadLazy();
      // A null set becomes a new PersistSet. The sentinel becomes an empty PersistSet while the
      // inherited inLoadLazy flag is set; otherwise it is replaced by the lazily fetched set, so
      // the new child joins the existing children.
      if(aa3611s == null)
         aa3611s = new PersistSet<>(Aa3611.class);
      if(aa3611s instanceof EmptySet)
         if(inLoadLazy)
            aa3611s = new PersistSet<>(Aa3611.class);
         else
            aa3611s = new EntidadeMultitecDAO().getSetLazy(this, "aa3611objspread", Aa3611.class);
      // The child's parent reference is set before the child is added to the set.
      aa.setAa361(this);
      aa3611s.add(aa);
   }
   
   /**
    * Reads columns delta through delta+6 in propriedades order, then custom fields untyped from
    * delta+7 on. For example, with delta 3, aa361id is column 3, aa361vlrini is column 9 and the
    * first custom field is column 10.
    */
   public void ormQueryCreate(IResultSetControl rs, int delta) throws Exception
   {
      aa361id = rs.getLong(0+delta);
      aa361versao = rs.getInteger(1+delta);
      aa36 = new Aa36(rs.getLong(2+delta), true);
      aa361objnome = rs.getString(3+delta);
      aa361status = rs.getInteger(4+delta);
      aa361obs = rs.getString(5+delta);
      aa361vlrini = rs.getString(6+delta);
      PropriedadeCustom[] cams = super.getCustomFields(getClass());
      if(cams != null)
         for(int i = 0; i < cams.length; i++)
            setCustomFieldValue(cams[i].getNome(), rs.getObject(7+i+delta, MultiSQLType.NO_TYPED), false);
   }
   
   /**
    * Fetches a full instance by class and id. The not-found exception thrown inside the try is
    * caught by the catch below and wrapped again, so callers see the generic message with the
    * not-found error as its cause.
    */
   private void loadLazy()
   {
      try
      {
         EntidadeMultitec em = new EntidadeMultitecDAO().getInstancia(getClass(), getValorId());
         if(em == null)
            throw new MultitecRuntimeException("Registro Lazy não localizado no Banco de Dados. Classe "
                  + getClass().getSimpleName() + " Id: " + getValorId() + "");
         ormDuplicarLazy(em);
         // The flag is cleared only after the copy succeeds, so a failed load leaves the object
         // lazy and the next access tries again.
         isLazy = false;
      }
      catch(Exception e)
      {
         throw new MultitecRuntimeException("Erro ao carregar registro Lazy.", e);
      }
   }
   
   /**
    * The argument must be an Aa361, or the cast throws. Fields are assigned directly, so the child
    * set and the Aa36 reference become shared with the source, and custom fields are copied by
    * name.
    */
   public void ormDuplicarLazy(EntidadeMultitec _entidade)
   {
      Aa361 aa = (Aa361)_entidade;
      this.aa361id = aa.aa361id;
      this.aa361versao = aa.aa361versao;
      this.aa36 = aa.aa36;
      this.aa361objnome = aa.aa361objnome;
      this.aa361status = aa.aa361status;
      this.aa361obs = aa.aa361obs;
      this.aa361vlrini = aa.aa361vlrini;
      this.aa3611s = aa.aa3611s;
      PropriedadeCustom[] cams = super.getCustomFields(getClass());
      if(cams != null)
         for(int i = 0; i < cams.length; i++)
            this.setCustomFieldValue(cams[i].getNome(), aa.getCustomFieldValue(cams[i].getNome()), false);
   }
   
   public Object[] ormGetValores()
   {
      // The array is sized from ormGetPropriedades, so it has a slot for each custom field when
      // any exist. The getters used below trigger the lazy load.
      Object[] valores = new Object[ormGetPropriedades().length];
      valores[0] = this.getAa361id();
      valores[1] = this.getAa361versao();
      valores[2] = this.getAa36() == null ? null : this.getAa36().getValorId();
      valores[3] = this.getAa361objnome();
      valores[4] = this.getAa361status();
      valores[5] = this.getAa361obs();
      valores[6] = this.getAa361vlrini();
      PropriedadeCustom[] cams = super.getCustomFields(getClass());
      if(cams != null)
         for(int i = 0; i < cams.length; i++)
            valores[7+i] = this.getCustomFieldValue(cams[i].getNome());
      return valores;
   }
   
   public String getCampoId()
   {
      return "aa361id";
   }
   
   public Long getValorId()
   {
      return aa361id;
   }
   
   public void ormSetValorId(Long id)
   {
      aa361id = id;
   }
   
   public String ormGetCampoVersao()
   {
      return "aa361versao";
   }
   
   public void ormSetValorVersao(int versao)
   {
      // Goes through the setter, so the lazy load and change reporting also apply to version
      // updates.
      setAa361versao(versao);
   }
   
   public int ormGetValorVersao()
   {
      // Reads the field with no lazy load, so a lazy instance returns the constructor's 1. A null
      // version throws NullPointerException on unboxing.
      return aa361versao;
   }
   
   public PropriedadeVO[] ormGetPropriedades()
   {
      // With custom fields, returns the grouped array from criaPropriedadesAgrupadas; otherwise it
      // returns the seven base columns.
      if(super.getCustomFields(getClass()) != null)
         return criaPropriedadesAgrupadas(propriedades);
      return propriedades;
   }
   
   public void validar() throws ValidacaoCadastroException
   {
      
   }
   
   public String ormGetSequenceName()
   {
      return "aa_sequence";
   }
   
   public int ormGetIndexId(int indice)
   {
      // The index is returned unchanged, for example 4 maps to 4.
      return 0+indice;
   }
   
   /**
    * Builds two relationships. The first is aa36, joining this row's aa361config to aa36id and
    * applied through setAa36. The second is the cascading aa3611s, joining the child's
    * aa3611objspread to aa361id and applied through addToAa3611s. A failed reflective lookup is
    * rethrown as a RuntimeException, and the returned list is unmodifiable.
    */
   private List<Relacionamento> criaRelacionamentos()
   {
      List<Relacionamento> l = new ArrayList<Relacionamento>(2);
      try
      {
         Relacionamento relacionamento = new Relacionamento();
         relacionamento = new Relacionamento();
         relacionamento.setJoinName("aa36");
         relacionamento.setEntidadeDoParametro(new Aa36());
         relacionamento.setColunaObjeto("aa361config");
         relacionamento.setColunaParametro("aa36id");
         relacionamento.setMetodo(this.getClass().getMethod("setAa36", Aa36Base.class));
         l.add(relacionamento);
         relacionamento = new Relacionamento();
         relacionamento.setJoinName("aa3611s");
         relacionamento.setCascadeJoin(true);
         relacionamento.setEntidadeDoParametro(new Aa3611());
         relacionamento.setColunaObjeto("aa361id");
         relacionamento.setColunaParametro("aa3611objspread");
         // The method is looked up by the runtime class of a new Aa3611, so the parameter of
         // addToAa3611s must be exactly that class.
         relacionamento.setMetodo(this.getClass().getMethod("addToAa3611s", relacionamento.getEntidadeDoParametro().getClass()));
         l.add(relacionamento);
         return Collections.unmodifiableList(l);
      }
      catch(Exception e)
      {
         throw new RuntimeException("Erro ao carregar lista de relacionamentos", e);
      }
   }
   
   public List<Relacionamento> ormGetAllRelacionamentos()
   {
      if(joins == null)
         joins = criaRelacionamentos();
      return joins;
   }
   
   public List<Collection> ormGetRegistrosCascade()
   {
      List<Collection> regs = new ArrayList<Collection>();
      // A child set still holding the sentinel is left out, so cascading reaches only sets that
      // were fetched or added to.
      if(!(aa3611s instanceof EmptySet))
         regs.add(aa3611s);
      return regs;
   }
   
   /**
    * The match ignores case, so "AA36" finds the aa36 relationship. An unknown name returns null.
    */
   public Relacionamento ormGetRelacionamentoByName(String nome) throws Exception
   {
      if(joins == null)
         joins = criaRelacionamentos();
      for(Relacionamento v: joins)
         if(v.getJoinName().equalsIgnoreCase(nome))
            return v;
      return null;
   }
   
   public List<Relacionamento> ormGetRelacionamentosCascade()
   {
      if(joins == null)
         joins = criaRelacionamentos();
      List<Relacionamento> l = new ArrayList<Relacionamento>();
      for(Relacionamento v: joins)
         if(v.isCascadeJoin())
            l.add(v);
      return l;
   }
   
   /**
    * Equality depends only on the Aa36 id and aa361objnome, not on aa361id. Two records with a
    * null aa36 and the same name are equal. The other object must be the exact same class, and its
    * getters may lazy-load it.
    */
   @Override
   public boolean equals(Object obj)
   {
      if(isLazy())
         loadLazy();
      if(this == obj)
         return true;
      if(null == obj)
         return false;
      if(getClass() != obj.getClass())
         return false;
      Aa361 other = (Aa361)obj;
      if(aa36 == null)
      {
         if(other.getAa36() != null)
            return false;
      }
      else if(other.getAa36() == null)
         return false;
      else if(aa36.getValorId() == null)
      {
         if(other.getAa36().getValorId() != null)
            return false;
      }
      else if(!aa36.getValorId().equals(other.getAa36().getValorId()))
         return false;
      if(aa361objnome == null)
      {
         if(other.getAa361objnome() != null)
            return false;
      }
      else if(!aa361objnome.equals(other.getAa361objnome()))
         return false;
      return true;
   }
   
   /**
    * Uses the same two fields as equals, joined as text. For example, Aa36 id 15 and name "X" hash
    * the string "15X", and nulls count as empty.
    */
   @Override
   public int hashCode()
   {
      if(isLazy())
         loadLazy();
      StringBuffer hash = new StringBuffer("");
      hash.append(aa36 == null || aa36.getValorId() == null ? "" : aa36.getValorId());
      hash.append(aa361objnome == null ? "" : aa361objnome);
      return hash.toString().hashCode();
   }
   
   /**
    * Prints only the seven base columns as name=value pairs joined by semicolons, for example
    * "aa361id=10;aa361versao=1;...", with aa361config shown as the Aa36 id.
    */
   public String toString()
   {
      if(isLazy())
         loadLazy();
      int i = 0;
      StringBuilder string = new StringBuilder();
      Object[] valores = this.ormGetValores();
      for(PropriedadeVO cam: this.propriedades)
      {
         if(i != 0)
            string.append(";");
         string.append(cam.getNome()).append("=").append(valores[i]);
         i++;
      }
      return string.toString();
   }
}
