/*
 * Maps a row of five fixed columns, plus any custom fields, onto a lazily loadable entity that
 * holds two foreign-key references and a set of Ac101 children linked back through their
 * ac101layout column. Accessors other than those for the id call loadLazy, which fetches the row
 * by id and copies it in through ormDuplicarLazy. The child set starts as an EmptySet placeholder
 * and is fetched from the database only when getAc101s or addToAc101s first needs it. The ac101s
 * join is flagged as cascade, and ormGetRegistrosCascade hands over the child set only once it has
 * been fetched or built.
 */
package sam.vo.scd.base;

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
import sam.vo.cadastro.Aa30;
import sam.vo.cadastro.Aa65;
import sam.vo.cas.base.Aa30Base;
import sam.vo.cas.base.Aa65Base;
import sam.vo.scd.Ac10;
import sam.vo.scd.Ac101;

public abstract class Ac10Base extends EntidadeMultitec {

   /**
    * Order fixes the ormQueryCreate offsets and the ormGetValores slots; ac10empresa and ac10user
    * hold the ids of the aa65 and aa30 references.
    */
   PropriedadeVO[] propriedades = {
   new PropriedadeVO("ac10id", Types.BIGINT),
   new PropriedadeVO("ac10versao", Types.INTEGER),
   new PropriedadeVO("ac10empresa", Types.BIGINT),
   new PropriedadeVO("ac10user", Types.BIGINT),
   new PropriedadeVO("ac10nome", Types.VARCHAR),
   };

   private List<Relacionamento> joins;

   protected Long ac10id;

   protected Integer ac10versao;

   protected Aa65 aa65;

   protected Aa30 aa30;

   protected String ac10nome;

   /**
    * Holds an EmptySet until first use; getAc101s, addToAc101s and ormGetRegistrosCascade all test
    * for that type to tell whether the children have been fetched.
    */
   protected Set<Ac101> ac101s;

   public Ac10Base(Long ac10id, boolean loadLazy) {
      super(loadLazy);
      this.ac10id = ac10id;
      ac10versao = 1;
      ac101s = new EmptySet<Ac101>();
   }

   public Long getAc10id() {
      return this.ac10id;
   }

   public void setAc10id(Long ac10id) {
      this.ac10id = ac10id;
   }

   public Integer getAc10versao() {
      if (isLazy()) loadLazy();
      return this.ac10versao;
   }

   /**
    * Change numbers are 1-based positions in propriedades, so versao reports 2, aa65 3, aa30 4 and
    * ac10nome 5; nothing is reported for a row without an id.
    */
   public void setAc10versao(Integer ac10versao) {
      if (isLazy()) loadLazy();
      if (getValorId() != null && !isEquals(this.ac10versao, ac10versao)) informeAlteracao(2);
      this.ac10versao = ac10versao;
   }

   public Aa65 getAa65() {
      if (isLazy()) loadLazy();
      return this.aa65;
   }

   public void setAa65(Aa65Base aa65) {
      if (isLazy()) loadLazy();
      if (getValorId() != null && !isEquals(this.aa65, aa65)) informeAlteracao(3);
      this.aa65 = (Aa65) aa65;
   }

   public Aa30 getAa30() {
      if (isLazy()) loadLazy();
      return this.aa30;
   }

   public void setAa30(Aa30Base aa30) {
      if (isLazy()) loadLazy();
      if (getValorId() != null && !isEquals(this.aa30, aa30)) informeAlteracao(4);
      this.aa30 = (Aa30) aa30;
   }

   public String getAc10nome() {
      if (isLazy()) loadLazy();
      return this.ac10nome;
   }

   public void setAc10nome(String ac10nome) {
      if (isLazy()) loadLazy();
      if (getValorId() != null && !isEquals(this.ac10nome, ac10nome)) informeAlteracao(5);
      this.ac10nome = ac10nome;
   }

   /**
    * On the first call the placeholder is replaced by a set fetched through the DAO, matching
    * children whose ac101layout column holds this row's id; later calls return that same set.
    */
   public Set<Ac101> getAc101s() {
      if (isLazy()) loadLazy();
      if (ac101s instanceof EmptySet) {
         EntidadeMultitecDAO dao = new EntidadeMultitecDAO();
         ac101s = dao.getSetLazy(Ac10Base.this, "ac101layout", Ac101.class);
      }
      return ac101s;
   }

   /**
    * Replaces the set directly, with no lazy load and no change report; passing an EmptySet makes
    * the next getAc101s fetch again.
    */
   public void setAc101s(Set<Ac101> ac101s) {
      this.ac101s = ac101s;
   }

   /**
    * Null objects are ignored. A null set becomes a new PersistSet; the placeholder becomes a new
    * PersistSet while inLoadLazy is set and is otherwise replaced by the fetched children, so the
    * new child joins the existing ones instead of replacing them.
    */
   public void addToAc101s(Ac101 object) {
      if (object == null) return;
      if (isLazy()) loadLazy();
      if (ac101s == null) {
         ac101s = new PersistSet<Ac101>(Ac101.class);
      }

      if (ac101s instanceof EmptySet) {
         if (inLoadLazy) {
            ac101s = new PersistSet<Ac101>(Ac101.class);
         } else {
            EntidadeMultitecDAO dao = new EntidadeMultitecDAO();
            ac101s = dao.getSetLazy(Ac10Base.this, "ac101layout", Ac101.class);
         }
      }
      // Points the child back at this row before adding it; for a child that already has an id and
      // held a different reference, this reports change 3 on the child.
      object.setAc10(this);
      ac101s.add(object);
   }

   @Override
   public void ormQueryCreate(IResultSetControl rset, int firstIndex) throws Exception {
      ac10id = rset.getLong(firstIndex + 0);
      ac10versao = rset.getInteger(firstIndex + 1);
      // Each reference is built from its key column with the loadLazy flag true; the child set is
      // not read here and keeps its placeholder.
      aa65 = new Aa65(rset.getLong(firstIndex + 2), true);
      aa30 = new Aa30(rset.getLong(firstIndex + 3), true);
      ac10nome = rset.getString(firstIndex + 4);

      // Custom values start after the five fixed columns, at column 6 when firstIndex is 1.
      PropriedadeCustom[] pcs = super.getCustomFields(getClass());
      if (pcs != null) {
         for (int i = 0; i < pcs.length; i++) {
            setCustomFieldValue(pcs[i].getNome(), rset.getObject(firstIndex + 5 + i, MultiSQLType.NO_TYPED), false);
         }
      }
   }

   /**
    * Recarrega objeto lazy a partir do Banco de dados.
    */
   private void loadLazy() {
      // A null lookup result and any other failure both end as the wrapped loading error, and
      // isLazy is cleared only after ormDuplicarLazy has copied the row.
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
      Ac10 entidade = (Ac10) vo;
      ac10id = entidade.ac10id;
      ac10versao = entidade.ac10versao;
      aa65 = entidade.aa65;
      aa30 = entidade.aa30;
      ac10nome = entidade.ac10nome;
      // The loaded instance's set object itself is assigned, placeholder or not, so both instances
      // then share it.
      ac101s = entidade.ac101s;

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
      // Slots 0 to 4 hold the fixed values and custom values follow from slot 5; the child set has
      // no slot.
      Object[] valores = new Object[ormGetPropriedades().length];
      valores[0] = getAc10id();
      valores[1] = getAc10versao();
      valores[2] = getAa65() == null ? null : getAa65().getValorId();
      valores[3] = getAa30() == null ? null : getAa30().getValorId();
      valores[4] = getAc10nome();
      PropriedadeCustom[] pcs = super.getCustomFields(getClass());
      if (pcs != null) {
         for (int i = 0; i < pcs.length; i++) {
            valores[5 + i] = getCustomFieldValue(pcs[i].getNome());
         }
      }
      return valores;
   }

   @Override
   public String getCampoId() {
      return "ac10id";
   }

   @Override
   public Long getValorId() {
      return ac10id;
   }

   @Override
   public void ormSetValorId(Long id) {
      this.ac10id = id;
   }

   @Override
   public String ormGetCampoVersao() {
      return "ac10versao";
   }

   @Override
   public void ormSetValorVersao(int valor) {
      setAc10versao(valor);
   }

   @Override
   public int ormGetValorVersao() {
      return ac10versao;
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

   @Override
   public int ormGetIndexId(int firstIndex) {
      return 0 + firstIndex;
   }

   /**
    * The first two joins resolve references from this row's columns; the third runs the other way,
    * matching this row's ac10id to a child's ac101layout and handing each child to addToAc101s.
    * That setter is looked up with the runtime class of a new Ac101, the parameter type of
    * addToAc101s. Reflection failures become a RuntimeException.
    */
   private List<Relacionamento> criaRelacionamentos() {
      List<Relacionamento> _joins = new ArrayList<Relacionamento>(3);
      try {
         Relacionamento join = new Relacionamento();

         join = new Relacionamento();
         join.setJoinName("aa65");
         join.setEntidadeDoParametro(new Aa65());
         join.setColunaObjeto("ac10empresa");
         join.setColunaParametro("aa65id");
         join.setMetodo(getClass().getMethod("setAa65", new Class[] { Aa65Base.class }));
         _joins.add(join);

         join = new Relacionamento();
         join.setJoinName("aa30");
         join.setEntidadeDoParametro(new Aa30());
         join.setColunaObjeto("ac10user");
         join.setColunaParametro("aa30id");
         join.setMetodo(getClass().getMethod("setAa30", new Class[] { Aa30Base.class }));
         _joins.add(join);

         join = new Relacionamento();
         join.setJoinName("ac101s");
         join.setCascadeJoin(true);
         join.setEntidadeDoParametro(new Ac101());
         join.setColunaObjeto("ac10id");
         join.setColunaParametro("ac101layout");
         join.setMetodo(getClass().getMethod("addToAc101s", new Class[] { join.getEntidadeDoParametro().getClass() }));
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

   /**
    * Returns an empty list while the children are still the placeholder, so unfetched children are
    * never cascaded; otherwise the one set is returned, even if empty.
    */
   @Override
   public List<Collection> ormGetRegistrosCascade() {
      List<Collection> _registros = new ArrayList<Collection>();
      if (!(ac101s instanceof EmptySet)) _registros.add(ac101s);
      return _registros;
   }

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

   /**
    * Equality ignores ac10id and the version: two rows are equal when their aa65 ids, aa30 ids and
    * ac10nome match, with two nulls counting as a match at each level. The other object's getters
    * load it if lazy, while this instance's fields are read after its own load.
    */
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
         Ac10 other = (Ac10) obj;
         if (aa65 != null) {
            if (other.getAa65() != null) {
               if (aa65.getValorId() != null) {
                  if (other.getAa65().getValorId() == null) return false;
                  if (!aa65.getValorId().equals(other.getAa65().getValorId())) return false;
               } else if (other.getAa65().getValorId() != null) return false;
            } else {
               return false;
            }
         } else if (other.getAa65() != null) return false;
         if (aa30 != null) {
            if (other.getAa30() != null) {
               if (aa30.getValorId() != null) {
                  if (other.getAa30().getValorId() == null) return false;
                  if (!aa30.getValorId().equals(other.getAa30().getValorId())) return false;
               } else if (other.getAa30().getValorId() != null) return false;
            } else {
               return false;
            }
         } else if (other.getAa30() != null) return false;
         if (ac10nome != null) {
            if (!ac10nome.equals(other.getAc10nome())) return false;
         } else if (other.getAc10nome() != null) return false;
         return true;
      }
   }
   
   /**
    * Built from the same three values as equals, so equal objects hash alike: aa65 id 3, aa30 id
    * 12 and name X give the string 312X, whose String hash is returned.
    */
   @Override
   public int hashCode() {
      if (isLazy()) loadLazy();
      StringBuffer s = new StringBuffer("");
      s.append((aa65 == null || aa65.getValorId() == null) ? "" : aa65.getValorId());
      s.append((aa30 == null || aa30.getValorId() == null) ? "" : aa30.getValorId());
      s.append(ac10nome == null ? "" : ac10nome);
      return s.toString().hashCode();
   }
   
   /**
    * Prints only the five fixed properties; custom values are skipped and the child set is not
    * fetched, since ormGetValores never reads it.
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
