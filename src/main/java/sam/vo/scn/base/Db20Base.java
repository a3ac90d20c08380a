package sam.vo.scn.base;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Set;

import sam.dao.kernel.EntidadeMultitecDAO;
import sam.kernel.exceptions.MultitecRuntimeException;
import sam.kernel.exceptions.ValidacaoCadastroException;
import sam.types.Decimal;
import sam.types.EmptySet;
import sam.types.EntidadeMultitec;
import sam.types.IResultSetControl;
import sam.types.MultiSQLType;
import sam.types.PersistSet;
import sam.types.PropriedadeCustom;
import sam.types.PropriedadeVO;
import sam.types.Relacionamento;
import sam.vo.cadastro.Aa65;
import sam.vo.cas.base.Aa65Base;
import cadastro.Ab36;
import cadastro.Ab80;
import sam.vo.cgs.base.Ab36Base;
import sam.vo.cgs.base.Ab80Base;
import sam.vo.scf.Da02;
import sam.vo.scf.base.Da02Base;
import sam.vo.scn.Db20;
import sam.vo.scn.Db201;
import sam.vo.scn.Db202;
import sam.vo.scn.Db21;

/**
 * db20 - classe de mapeamento Db20 usada na persistência com o banco de dados.
 */
public abstract class Db20Base extends EntidadeMultitec
{

  /**
   * Mapa de informações relacionadas a tabela do banco de dados.
   */
  PropriedadeVO[] propriedades = {
      new PropriedadeVO("db20id" , java.sql.Types.BIGINT),  // db20id
      new PropriedadeVO("db20versao" , java.sql.Types.INTEGER),  // db20versao
      new PropriedadeVO("db20empresa" , java.sql.Types.BIGINT),  // db20empresa
      new PropriedadeVO("db20num" , java.sql.Types.INTEGER),  // db20num
      new PropriedadeVO("db20datahora" , java.sql.Types.BIGINT),  // db20datahora
      new PropriedadeVO("db20un" , java.sql.Types.BIGINT),  // db20un
      new PropriedadeVO("db20reservai" , java.sql.Types.BIGINT),  // db20reservai
      new PropriedadeVO("db20reservaf" , java.sql.Types.BIGINT),  // db20reservaf
      new PropriedadeVO("db20reservante" , java.sql.Types.VARCHAR),  // db20reservante
      new PropriedadeVO("db20ent" , java.sql.Types.BIGINT),  // db20ent
      new PropriedadeVO("db20unr" , java.sql.Types.BIGINT),  // db20unr
      new PropriedadeVO("db20checkin" , java.sql.Types.BIGINT),  // db20checkin
      new PropriedadeVO("db20checkout" , java.sql.Types.BIGINT),  // db20checkout
      new PropriedadeVO("db20deposito" , java.sql.Types.DOUBLE),  // db20deposito
      new PropriedadeVO("db20status" , java.sql.Types.BIGINT),  // db20status
      new PropriedadeVO("db20convidado" , java.sql.Types.VARCHAR),  // db20convidado
      new PropriedadeVO("db20email" , java.sql.Types.VARCHAR),  // db20email
      new PropriedadeVO("db20fone" , java.sql.Types.VARCHAR),  // db20fone
      new PropriedadeVO("db20obs" , java.sql.Types.VARCHAR),  // db20obs
      new PropriedadeVO("db20obs1" , java.sql.Types.VARCHAR),  // db20obs1
      new PropriedadeVO("db20obs2" , java.sql.Types.VARCHAR),  // db20obs2
      new PropriedadeVO("db20obs3" , java.sql.Types.VARCHAR),  // db20obs3
      new PropriedadeVO("db20obs4" , java.sql.Types.VARCHAR),  // db20obs4
      new PropriedadeVO("db20obs5" , java.sql.Types.VARCHAR),  // db20obs5
      new PropriedadeVO("db20obs6" , java.sql.Types.VARCHAR),  // db20obs6
      new PropriedadeVO("db20dthrcanc" , java.sql.Types.BIGINT),  // db20dthrcanc
      new PropriedadeVO("db20docfin" , java.sql.Types.BIGINT),  // db20docfin
      new PropriedadeVO("db20du" , java.sql.Types.VARCHAR),  // db20du
      new PropriedadeVO("db20nv" , java.sql.Types.INTEGER)  // db20nv
  };

  /**
   * Controle dos relacionamentos da tabela
   */
  private List< Relacionamento > joins;

  /**
   * Controle da chave primária 
   */
   protected Long db20id;

  /**
   * Controle da versão para lock otimista 
   */
   protected Integer db20versao;

  /**
   * Controle das referencias de outras classes 
   */
   protected Aa65 aa65;

   protected Integer db20num;

   protected Long db20datahora;

   protected Ab36 ab36ByDb20un;

   protected Long db20reservai;

   protected Long db20reservaf;

   protected String db20reservante;

   protected Ab80 ab80;

   protected Ab36 ab36ByDb20unr;

   protected Long db20checkin;

   protected Long db20checkout;

   protected Decimal db20deposito;

   protected Db21 db21;

   protected String db20convidado;

   protected String db20email;

   protected String db20fone;

   protected String db20obs;

   protected String db20obs1;

   protected String db20obs2;

   protected String db20obs3;

   protected String db20obs4;

   protected String db20obs5;

   protected String db20obs6;

   protected Long db20dthrcanc;

   protected Da02 da02;

   protected String db20du;

   protected Integer db20nv;

  /**
   * Controle das referencias de Db201 que apontam para esta classe 
   */
   protected Set< Db201 > db201s;

  /**
   * Controle das referencias de Db202 que apontam para esta classe 
   */
   protected Set< Db202 > db202s;

  /**
   * Construtor padrão para lazy.
   */
   public Db20Base( Long valorId , boolean lazy)
   {
      // A lazy instance carries only its id until a getter or setter calls loadLazy.
      super(lazy);
      this.db20id = valorId;
      // New and proxy instances start at version 1. For a proxy, loadLazy replaces this with the
      // stored version.
      this.db20versao = 1;
      // EmptySet marks a child set that has not been loaded yet. getDb201s, addToDb201s and
      // ormGetRegistrosCascade all test for it, so it must not be replaced by null or an ordinary
      // empty set.
      db201s = new EmptySet< Db201 >();
      db202s = new EmptySet< Db202 >();
    }

  /**
   * Atributo: Obtém atributo identificador db20id

   * @return  db20id    # Possui PK.

   */
   public Long getDb20id()
   {
      // No lazy load is needed here because the id is already set on a proxy.
      return db20id;
   }

  /**
   * Atributo: Seta atributo indentificador db20id

   * @param   db20id # Possui PK.

   */
   public void setDb20id( Long db20id )
   {
      this.db20id = db20id;
   }

  /**
   * Atributo: Versionador para lock otimista.
   *           Obtém atributo db20versao

   * @return  db20versao

   */
   public Integer getDb20versao()
   {
      if( isLazy() ) 
         loadLazy();

      return db20versao;
   }

  /**
   * Atributo: Versionador para lock otimista.
   *           Seta atributo db20versao

   * @param   db20versao

   */
   public void setDb20versao(Integer db20versao )
   {
      // Loading first means the comparison runs against the stored value. It also keeps a later
      // lazy load from overwriting the value being set here.
      if( isLazy() ) 
         loadLazy();
         
      // A change is only reported for a record that already has an id. The number passed is the
      // field's 1-based position in propriedades: db20versao is the 2nd entry, so it reports 2.
      // Every setter below follows this rule, so the numbers must move if the array is reordered.
      if( getValorId() != null && !isEquals(this.db20versao,db20versao) )
      {
         informeAlteracao(2);
      }

      this.db20versao = db20versao;
   }

  /**
   * Atributo: Obtém atributo db20empresa

   * @return  aa65    # Fk para aa65

   */
   public Aa65 getAa65()
   {
      if( isLazy() ) 
         loadLazy();

      return aa65;
   }

  /**
   * Atributo: Seta atributo db20empresa

   * @param   aa65 # Fk para aa65

   */
   public void setAa65(Aa65Base db )
   {
      if( isLazy() ) 
         loadLazy();
         
      if( getValorId() != null && !isEquals(this.aa65,db) )
      {
         informeAlteracao(3);
      }

      this.aa65 = (Aa65)db;
   }

  /**
   * Atributo: Obtém atributo db20num

   * @return  db20num

   */
   public Integer getDb20num()
   {
      if( isLazy() ) 
         loadLazy();

      return db20num;
   }

  /**
   * Atributo: Seta atributo db20num

   * @param   db20num

   */
   public void setDb20num(Integer db20num )
   {
      if( isLazy() ) 
         loadLazy();
         
      if( getValorId() != null && !isEquals(this.db20num,db20num) )
      {
         informeAlteracao(4);
      }

      this.db20num = db20num;
   }

  /**
   * Atributo: Obtém atributo db20datahora

   * @return  db20datahora

   */
   public Long getDb20datahora()
   {
      if( isLazy() ) 
         loadLazy();

      return db20datahora;
   }

  /**
   * Atributo: Seta atributo db20datahora

   * @param   db20datahora

   */
   public void setDb20datahora(Long db20datahora )
   {
      if( isLazy() ) 
         loadLazy();
         
      if( getValorId() != null && !isEquals(this.db20datahora,db20datahora) )
      {
         informeAlteracao(5);
      }

      this.db20datahora = db20datahora;
   }

  /**
   * Atributo: Obtém atributo db20un

   * @return  ab36ByDb20un    # Fk para ab36

   */
   public Ab36 getAb36ByDb20un()
   {
      if( isLazy() ) 
         loadLazy();

      return ab36ByDb20un;
   }

  /**
   * Atributo: Seta atributo db20un

   * @param   ab36ByDb20un # Fk para ab36

   */
   public void setAb36ByDb20un(Ab36Base db )
   {
      if( isLazy() ) 
         loadLazy();
         
      if( getValorId() != null && !isEquals(this.ab36ByDb20un,db) )
      {
         informeAlteracao(6);
      }

      this.ab36ByDb20un = (Ab36)db;
   }

  /**
   * Atributo: Obtém atributo db20reservai

   * @return  db20reservai

   */
   public Long getDb20reservai()
   {
      if( isLazy() ) 
         loadLazy();

      return db20reservai;
   }

  /**
   * Atributo: Seta atributo db20reservai

   * @param   db20reservai

   */
   public void setDb20reservai(Long db20reservai )
   {
      if( isLazy() ) 
         loadLazy();
         
      if( getValorId() != null && !isEquals(this.db20reservai,db20reservai) )
      {
         informeAlteracao(7);
      }

      this.db20reservai = db20reservai;
   }

  /**
   * Atributo: Obtém atributo db20reservaf

   * @return  db20reservaf

   */
   public Long getDb20reservaf()
   {
      if( isLazy() ) 
         loadLazy();

      return db20reservaf;
   }

  /**
   * Atributo: Seta atributo db20reservaf

   * @param   db20reservaf

   */
   public void setDb20reservaf(Long db20reservaf )
   {
      if( isLazy() ) 
         loadLazy();
         
      if( getValorId() != null && !isEquals(this.db20reservaf,db20reservaf) )
      {
         informeAlteracao(8);
      }

      this.db20reservaf = db20reservaf;
   }

  /**
   * Atributo: Obtém atributo db20reservante

   * @return  db20reservante

   */
   public String getDb20reservante()
   {
      if( isLazy() ) 
         loadLazy();

      return db20reservante;
   }

  /**
   * Atributo: Seta atributo db20reservante

   * @param   db20reservante

   */
   public void setDb20reservante(String db20reservante )
   {
      if( isLazy() ) 
         loadLazy();
         
      if( getValorId() != null && !isEquals(this.db20reservante,db20reservante) )
      {
         informeAlteracao(9);
      }

      this.db20reservante = db20reservante;
   }

  /**
   * Atributo: Obtém atributo db20ent

   * @return  ab80    # Fk para ab80

   */
   public Ab80 getAb80()
   {
      if( isLazy() ) 
         loadLazy();

      return ab80;
   }

  /**
   * Atributo: Seta atributo db20ent

   * @param   ab80 # Fk para ab80

   */
   public void setAb80(Ab80Base db )
   {
      if( isLazy() ) 
         loadLazy();
         
      if( getValorId() != null && !isEquals(this.ab80,db) )
      {
         informeAlteracao(10);
      }

      this.ab80 = (Ab80)db;
   }

  /**
   * Atributo: Obtém atributo db20unr

   * @return  ab36ByDb20unr    # Fk para ab36 - Permite NULL.

   */
   public Ab36 getAb36ByDb20unr()
   {
      if( isLazy() ) 
         loadLazy();

      return ab36ByDb20unr;
   }

  /**
   * Atributo: Seta atributo db20unr

   * @param   ab36ByDb20unr # Fk para ab36 - Permite NULL.

   */
   public void setAb36ByDb20unr(Ab36Base db )
   {
      if( isLazy() ) 
         loadLazy();
         
      if( getValorId() != null && !isEquals(this.ab36ByDb20unr,db) )
      {
         informeAlteracao(11);
      }

      this.ab36ByDb20unr = (Ab36)db;
   }

  /**
   * Atributo: Obtém atributo db20checkin

   * @return  db20checkin

   */
   public Long getDb20checkin()
   {
      if( isLazy() ) 
         loadLazy();

      return db20checkin;
   }

  /**
   * Atributo: Seta atributo db20checkin

   * @param   db20checkin

   */
   public void setDb20checkin(Long db20checkin )
   {
      if( isLazy() ) 
         loadLazy();
         
      if( getValorId() != null && !isEquals(this.db20checkin,db20checkin) )
      {
         informeAlteracao(12);
      }

      this.db20checkin = db20checkin;
   }

  /**
   * Atributo: Obtém atributo db20checkout

   * @return  db20checkout

   */
   public Long getDb20checkout()
   {
      if( isLazy() ) 
         loadLazy();

      return db20checkout;
   }

  /**
   * Atributo: Seta atributo db20checkout

   * @param   db20checkout

   */
   public void setDb20checkout(Long db20checkout )
   {
      if( isLazy() ) 
         loadLazy();
         
      if( getValorId() != null && !isEquals(this.db20checkout,db20checkout) )
      {
         informeAlteracao(13);
      }

      this.db20checkout = db20checkout;
   }

  /**
   * Atributo: Obtém atributo db20deposito

   * @return  db20deposito

   */
   public Decimal getDb20deposito()
   {
      if( isLazy() ) 
         loadLazy();

      return db20deposito;
   }

  /**
   * Atributo: Seta atributo db20deposito

   * @param   db20deposito

   */
   public void setDb20deposito(Decimal db20deposito )
   {
      if( isLazy() ) 
         loadLazy();
         
      if( getValorId() != null && !isEquals(this.db20deposito,db20deposito) )
      {
         informeAlteracao(14);
      }

      this.db20deposito = db20deposito;
   }

  /**
   * Atributo: Obtém atributo db20status

   * @return  db21    # Fk para db21

   */
   public Db21 getDb21()
   {
      if( isLazy() ) 
         loadLazy();

      return db21;
   }

  /**
   * Atributo: Seta atributo db20status

   * @param   db21 # Fk para db21

   */
   public void setDb21(Db21Base db )
   {
      if( isLazy() ) 
         loadLazy();
         
      if( getValorId() != null && !isEquals(this.db21,db) )
      {
         informeAlteracao(15);
      }

      this.db21 = (Db21)db;
   }

  /**
   * Atributo: Obtém atributo db20convidado

   * @return  db20convidado

   */
   public String getDb20convidado()
   {
      if( isLazy() ) 
         loadLazy();

      return db20convidado;
   }

  /**
   * Atributo: Seta atributo db20convidado

   * @param   db20convidado

   */
   public void setDb20convidado(String db20convidado )
   {
      if( isLazy() ) 
         loadLazy();
         
      if( getValorId() != null && !isEquals(this.db20convidado,db20convidado) )
      {
         informeAlteracao(16);
      }

      this.db20convidado = db20convidado;
   }

  /**
   * Atributo: Obtém atributo db20email

   * @return  db20email

   */
   public String getDb20email()
   {
      if( isLazy() ) 
         loadLazy();

      return db20email;
   }

  /**
   * Atributo: Seta atributo db20email

   * @param   db20email

   */
   public void setDb20email(String db20email )
   {
      if( isLazy() ) 
         loadLazy();
         
      if( getValorId() != null && !isEquals(this.db20email,db20email) )
      {
         informeAlteracao(17);
      }

      this.db20email = db20email;
   }

  /**
   * Atributo: Obtém atributo db20fone

   * @return  db20fone

   */
   public String getDb20fone()
   {
      if( isLazy() ) 
         loadLazy();

      return db20fone;
   }

  /**
   * Atributo: Seta atributo db20fone

   * @param   db20fone

   */
   public void setDb20fone(String db20fone )
   {
      if( isLazy() ) 
         loadLazy();
         
      if( getValorId() != null && !isEquals(this.db20fone,db20fone) )
      {
         informeAlteracao(18);
      }

      this.db20fone = db20fone;
   }

  /**
   * Atributo: Obtém atributo db20obs

   * @return  db20obs

   */
   public String getDb20obs()
   {
      if( isLazy() ) 
         loadLazy();

      return db20obs;
   }

  /**
   * Atributo: Seta atributo db20obs

   * @param   db20obs

   */
   public void setDb20obs(String db20obs )
   {
      if( isLazy() ) 
         loadLazy();
         
      if( getValorId() != null && !isEquals(this.db20obs,db20obs) )
      {
         informeAlteracao(19);
      }

      this.db20obs = db20obs;
   }

  /**
   * Atributo: Obtém atributo db20obs1

   * @return  db20obs1

   */
   public String getDb20obs1()
   {
      if( isLazy() ) 
         loadLazy();

      return db20obs1;
   }

  /**
   * Atributo: Seta atributo db20obs1

   * @param   db20obs1

   */
   public void setDb20obs1(String db20obs1 )
   {
      if( isLazy() ) 
         loadLazy();
         
      if( getValorId() != null && !isEquals(this.db20obs1,db20obs1) )
      {
         informeAlteracao(20);
      }

      this.db20obs1 = db20obs1;
   }

  /**
   * Atributo: Obtém atributo db20obs2

   * @return  db20obs2

   */
   public String getDb20obs2()
   {
      if( isLazy() ) 
         loadLazy();

      return db20obs2;
   }

  /**
   * Atributo: Seta atributo db20obs2

   * @param   db20obs2

   */
   public void setDb20obs2(String db20obs2 )
   {
      if( isLazy() ) 
         loadLazy();
         
      if( getValorId() != null && !isEquals(this.db20obs2,db20obs2) )
      {
         informeAlteracao(21);
      }

      this.db20obs2 = db20obs2;
   }

  /**
   * Atributo: Obtém atributo db20obs3

   * @return  db20obs3

   */
   public String getDb20obs3()
   {
      if( isLazy() ) 
         loadLazy();

      return db20obs3;
   }

  /**
   * Atributo: Seta atributo db20obs3

   * @param   db20obs3

   */
   public void setDb20obs3(String db20obs3 )
   {
      if( isLazy() ) 
         loadLazy();
         
      if( getValorId() != null && !isEquals(this.db20obs3,db20obs3) )
      {
         informeAlteracao(22);
      }

      this.db20obs3 = db20obs3;
   }

  /**
   * Atributo: Obtém atributo db20obs4

   * @return  db20obs4

   */
   public String getDb20obs4()
   {
      if( isLazy() ) 
         loadLazy();

      return db20obs4;
   }

  /**
   * Atributo: Seta atributo db20obs4

   * @param   db20obs4

   */
   public void setDb20obs4(String db20obs4 )
   {
      if( isLazy() ) 
         loadLazy();
         
      if( getValorId() != null && !isEquals(this.db20obs4,db20obs4) )
      {
         informeAlteracao(23);
      }

      this.db20obs4 = db20obs4;
   }

  /**
   * Atributo: Obtém atributo db20obs5

   * @return  db20obs5

   */
   public String getDb20obs5()
   {
      if( isLazy() ) 
         loadLazy();

      return db20obs5;
   }

  /**
   * Atributo: Seta atributo db20obs5

   * @param   db20obs5

   */
   public void setDb20obs5(String db20obs5 )
   {
      if( isLazy() ) 
         loadLazy();
         
      if( getValorId() != null && !isEquals(this.db20obs5,db20obs5) )
      {
         informeAlteracao(24);
      }

      this.db20obs5 = db20obs5;
   }

  /**
   * Atributo: Obtém atributo db20obs6

   * @return  db20obs6

   */
   public String getDb20obs6()
   {
      if( isLazy() ) 
         loadLazy();

      return db20obs6;
   }

  /**
   * Atributo: Seta atributo db20obs6

   * @param   db20obs6

   */
   public void setDb20obs6(String db20obs6 )
   {
      if( isLazy() ) 
         loadLazy();
         
      if( getValorId() != null && !isEquals(this.db20obs6,db20obs6) )
      {
         informeAlteracao(25);
      }

      this.db20obs6 = db20obs6;
   }

  /**
   * Atributo: Obtém atributo db20dthrcanc

   * @return  db20dthrcanc

   */
   public Long getDb20dthrcanc()
   {
      if( isLazy() ) 
         loadLazy();

      return db20dthrcanc;
   }

  /**
   * Atributo: Seta atributo db20dthrcanc

   * @param   db20dthrcanc

   */
   public void setDb20dthrcanc(Long db20dthrcanc )
   {
      if( isLazy() ) 
         loadLazy();
         
      if( getValorId() != null && !isEquals(this.db20dthrcanc,db20dthrcanc) )
      {
         informeAlteracao(26);
      }

      this.db20dthrcanc = db20dthrcanc;
   }

  /**
   * Atributo: Obtém atributo db20docfin

   * @return  da02    # Fk para da02 - Permite NULL.

   */
   public Da02 getDa02()
   {
      if( isLazy() ) 
         loadLazy();

      return da02;
   }

  /**
   * Atributo: Seta atributo db20docfin

   * @param   da02 # Fk para da02 - Permite NULL.

   */
   public void setDa02(Da02Base db )
   {
      if( isLazy() ) 
         loadLazy();
         
      if( getValorId() != null && !isEquals(this.da02,db) )
      {
         informeAlteracao(27);
      }

      this.da02 = (Da02)db;
   }

  /**
   * Atributo: Obtém atributo db20du

   * @return  db20du

   */
   public String getDb20du()
   {
      if( isLazy() ) 
         loadLazy();

      return db20du;
   }

  /**
   * Atributo: Seta atributo db20du

   * @param   db20du

   */
   public void setDb20du(String db20du )
   {
      if( isLazy() ) 
         loadLazy();
         
      if( getValorId() != null && !isEquals(this.db20du,db20du) )
      {
         informeAlteracao(28);
      }

      this.db20du = db20du;
   }

  /**
   * Atributo: Obtém atributo db20nv

   * @return  db20nv

   */
   public Integer getDb20nv()
   {
      if( isLazy() ) 
         loadLazy();

      return db20nv;
   }

  /**
   * Atributo: Seta atributo db20nv

   * @param   db20nv

   */
   public void setDb20nv(Integer db20nv )
   {
      if( isLazy() ) 
         loadLazy();
         
      if( getValorId() != null && !isEquals(this.db20nv,db20nv) )
      {
         informeAlteracao(29);
      }

      this.db20nv = db20nv;
   }

  /**
   * Obtém o conjunto de Db201 que referenciam a classe.
   * 
   * O conjunto é carregado sob demanda na primeira consulta.
   * 
   * O relacionamento é referenciado com o nome de db201s
   * 
   */
   public Set< Db201 > getDb201s()
   {
      if( isLazy() ) 
         loadLazy();

      // The set is queried on first access through the db201reserva column and then kept. Later
      // calls return the same set without querying again.
      if( db201s instanceof EmptySet )
      {
          db201s = new EntidadeMultitecDAO().getSetLazy(this, "db201reserva", Db201.class);
      }

      return db201s;
   }

  /**
   * Seta um conjunto de Db201 que referenciam a classe.
   * 
   * As entidades da coleção não têm suas referências setadas automaticamente.
   * 
   * @param  db201s - Db201's 
   */
   public void setDb201s( Set< Db201 > db201s )
   {
      // The given set is stored as is. Passing an EmptySet brings back load-on-demand, and passing
      // null makes the next addToDb201s start a fresh PersistSet.
      this.db201s = db201s;
   }

  /**
   * Adiciona um Db201 no conjunto de Db201 que referenciam a classe.
   * 
   * Referencia reciprocamente esta entidade no parâmetro db 
   * 
   * @param  db - Db201 
   */

   public void addToDb201s( Db201 db )
   {
      // A null child is ignored rather than added.
      if( db == null )
         return;
      if (isLazy()) loadLazy();

      if( db201s == null )
      {
         db201s = new PersistSet< Db201 >( Db201.class );
      }

      if( db201s instanceof EmptySet )
      {
         // While this entity is being filled by a lazy load, a new empty PersistSet is used so
         // that no query runs in the middle of loading.
         if( inLoadLazy ) 
         {
            db201s = new PersistSet< Db201 >( Db201.class );
         }
         else
         {
            // Otherwise the children already stored are loaded before adding. This keeps the added
            // element from becoming the set's only content.
            db201s = new EntidadeMultitecDAO().getSetLazy( this, "db201reserva", Db201.class );
         }
      }
         
      // The back-reference is set before adding, so the child points to this reserva before it is
      // placed in a set.
      db.setDb20( this );
      db201s.add(db);
   }

  /**
   * Obtém o conjunto de Db202 que referenciam a classe.
   * 
   * O conjunto é carregado sob demanda na primeira consulta.
   * 
   * O relacionamento é referenciado com o nome de db202s
   * 
   */
   public Set< Db202 > getDb202s()
   {
      if( isLazy() ) 
         loadLazy();

      if( db202s instanceof EmptySet )
      {
          db202s = new EntidadeMultitecDAO().getSetLazy(this, "db202reserva", Db202.class);
      }

      return db202s;
   }

  /**
   * Seta um conjunto de Db202 que referenciam a classe.
   * 
   * As entidades da coleção não têm suas referências setadas automaticamente.
   * 
   * @param  db202s - Db202's 
   */
   public void setDb202s( Set< Db202 > db202s )
   {
      this.db202s = db202s;
   }

  /**
   * Adiciona um Db202 no conjunto de Db202 que referenciam a classe.
   * 
   * Referencia reciprocamente esta entidade no parâmetro db 
   * 
   * @param  db - Db202 
   */

   public void addToDb202s( Db202 db )
   {
      if( db == null )
         return;
      if (isLazy()) loadLazy();

      if( db202s == null )
      {
         db202s = new PersistSet< Db202 >( Db202.class );
      }

      if( db202s instanceof EmptySet )
      {
         if( inLoadLazy ) 
         {
            db202s = new PersistSet< Db202 >( Db202.class );
         }
         else
         {
            db202s = new EntidadeMultitecDAO().getSetLazy( this, "db202reserva", Db202.class );
         }
      }
         
      db.setDb20( this );
      db202s.add(db);
   }

  /**
   * Preenche os atributos a partir do resultado da consulta, incluindo os campos customizados.
   */
   @Override
   public void ormQueryCreate(IResultSetControl rsc,int index) throws Exception
   {
         // Column offsets here must follow the order of the propriedades array, starting at index.
         // ormGetValores and toString rely on that same order, so a column added or moved has to
         // change all three together.
         this.db20id                 =  rsc.getLong(index + 0 ); // db20id
         this.db20versao             =  rsc.getInteger(index + 1 ); // db20versao
         // Required references become lazy proxies that hold only the id and load on first access.
         // A proxy is built even when the column is null, so getAa65() never returns null after a
         // query.
         this.aa65                   =   new Aa65(rsc.getLong(index + 2 ),true); // db20empresa
         this.db20num                =  rsc.getInteger(index + 3 ); // db20num
         this.db20datahora           =  rsc.getLong(index + 4 ); // db20datahora
         this.ab36ByDb20un           =   new Ab36(rsc.getLong(index + 5 ),true); // db20un
         this.db20reservai           =  rsc.getLong(index + 6 ); // db20reservai
         this.db20reservaf           =  rsc.getLong(index + 7 ); // db20reservaf
         this.db20reservante         =  rsc.getString(index + 8); // db20reservante
         this.ab80                   =   new Ab80(rsc.getLong(index + 9 ),true); // db20ent
         // db20unr is nullable, so a null id gives a null reference instead of a proxy whose id is
         // null. The same applies to db20docfin below.
         this.ab36ByDb20unr          =  rsc.getLong(index + 10 )== null ? null : new Ab36(rsc.getLong(index + 10 ),true); // db20unr
         this.db20checkin            =  rsc.getLong(index + 11 ); // db20checkin
         this.db20checkout           =  rsc.getLong(index + 12 ); // db20checkout
         this.db20deposito           =  rsc.getDecimal(index + 13 ); // db20deposito
         this.db21                   =   new Db21(rsc.getLong(index + 14 ),true); // db20status
         this.db20convidado          =  rsc.getString(index + 15); // db20convidado
         this.db20email              =  rsc.getString(index + 16); // db20email
         this.db20fone               =  rsc.getString(index + 17); // db20fone
         this.db20obs                =  rsc.getString(index + 18); // db20obs
         this.db20obs1               =  rsc.getString(index + 19); // db20obs1
         this.db20obs2               =  rsc.getString(index + 20); // db20obs2
         this.db20obs3               =  rsc.getString(index + 21); // db20obs3
         this.db20obs4               =  rsc.getString(index + 22); // db20obs4
         this.db20obs5               =  rsc.getString(index + 23); // db20obs5
         this.db20obs6               =  rsc.getString(index + 24); // db20obs6
         this.db20dthrcanc           =  rsc.getLong(index + 25 ); // db20dthrcanc
         this.da02                   =  rsc.getLong(index + 26 )== null ? null : new Da02(rsc.getLong(index + 26 ),true); // db20docfin
         this.db20du                 =  rsc.getString(index + 27); // db20du
         this.db20nv                 =  rsc.getInteger(index + 28 ); // db20nv
       // Custom fields follow the 29 mapped columns. With index 1, the first custom value is read
       // at 30.
       int indexLocal = index + 29;
       PropriedadeCustom[] cps = super.getCustomFields( this.getClass() );
       if(cps != null)
       {
           for (int i = 0 ; i < cps.length ; i++) 
           {           
               // The false flag is passed the same way in ormDuplicarLazy when values are filled
               // in from the database.
               setCustomFieldValue(cps[i].getNome(), rsc.getObject(i+indexLocal, MultiSQLType.NO_TYPED),false);                                  
           }
       }
    }

  /**
   * Carrega informações lazy.
   */
    private void loadLazy()
    {
      try 
      {
          EntidadeMultitecDAO dao = new EntidadeMultitecDAO();
          // The record is fetched again by id, using the concrete subclass.
          EntidadeMultitec e = dao.getInstancia(this.getClass(),this.getValorId());
          if(e==null)
          {
              // A proxy whose id no longer exists in the database fails here instead of returning
              // empty fields.
              throw new MultitecRuntimeException("Registro Lazy não localizado no Banco de Dados. Classe " + this.getClass().getSimpleName() + " Id: " + this.getValorId() + "");
          }
        
          ormDuplicarLazy( e );        
          // The flag is cleared only after copying succeeds, so a failed load leaves the instance
          // lazy and the next access tries again.
          isLazy = false;
      } 
      catch (Exception e) 
      {
          // Every failure, including the not-found case above, reaches callers wrapped in this
          // message.
          throw new MultitecRuntimeException("Erro ao carregar registro Lazy.",e);
      }
    }

  /**
   * Clona os valores da classe para controlar o lazy
   */
     @Override
     public void ormDuplicarLazy( EntidadeMultitec obj )
    {
         // The argument must be a Db20. References are copied, not duplicated, so the related
         // entities and both child sets are shared with the loaded instance.
         Db20 vo = (Db20)obj;
         this.db20id                 =   vo.db20id; 
         this.db20versao             =   vo.db20versao; 
         this.aa65                   =   vo.aa65; 
         this.db20num                =   vo.db20num; 
         this.db20datahora           =   vo.db20datahora; 
         this.ab36ByDb20un           =   vo.ab36ByDb20un; 
         this.db20reservai           =   vo.db20reservai; 
         this.db20reservaf           =   vo.db20reservaf; 
         this.db20reservante         =   vo.db20reservante; 
         this.ab80                   =   vo.ab80; 
         this.ab36ByDb20unr          =   vo.ab36ByDb20unr; 
         this.db20checkin            =   vo.db20checkin; 
         this.db20checkout           =   vo.db20checkout; 
         this.db20deposito           =   vo.db20deposito; 
         this.db21                   =   vo.db21; 
         this.db20convidado          =   vo.db20convidado; 
         this.db20email              =   vo.db20email; 
         this.db20fone               =   vo.db20fone; 
         this.db20obs                =   vo.db20obs; 
         this.db20obs1               =   vo.db20obs1; 
         this.db20obs2               =   vo.db20obs2; 
         this.db20obs3               =   vo.db20obs3; 
         this.db20obs4               =   vo.db20obs4; 
         this.db20obs5               =   vo.db20obs5; 
         this.db20obs6               =   vo.db20obs6; 
         this.db20dthrcanc           =   vo.db20dthrcanc; 
         this.da02                   =   vo.da02; 
         this.db20du                 =   vo.db20du; 
         this.db20nv                 =   vo.db20nv; 
         this.db201s                 =   vo.db201s; 
         this.db202s                 =   vo.db202s; 
      PropriedadeCustom[] cps = super.getCustomFields( this.getClass() );
      if(cps != null)
      {
         for (int i = 0 ; i < cps.length ; i++) 
         {          
            setCustomFieldValue(cps[i].getNome(), vo.getCustomFieldValue(cps[i].getNome()),false);     
         }

      }
    }


  /**
   * O método {@link #ormGetValores()} retorna os valores de todos os atributos mapeados.
   * 
   * Os atributos são retornados na ordem das propriedades mapeadas, seguidos dos campos customizados.
   */
   @Override
   public Object[] ormGetValores()
   {
      int i = 0;
      
      // The array size comes from ormGetPropriedades, which includes custom fields when there are
      // any, so the loop at the end has room for them.
      Object[] valores = new Object[ ormGetPropriedades().length ];
         // db20id  
         valores[ i++ ] = this.getDb20id();
         // db20versao  
         valores[ i++ ] = this.getDb20versao();
         // db20empresa  
         valores[ i++ ] = this.getAa65() == null ? null : this.getAa65().getValorId();
         // db20num  
         valores[ i++ ] = this.getDb20num();
         // db20datahora  
         valores[ i++ ] = this.getDb20datahora();
         // db20un  
         valores[ i++ ] = this.getAb36ByDb20un() == null ? null : this.getAb36ByDb20un().getValorId();
         // db20reservai  
         valores[ i++ ] = this.getDb20reservai();
         // db20reservaf  
         valores[ i++ ] = this.getDb20reservaf();
         // db20reservante  
         valores[ i++ ] = this.getDb20reservante();
         // db20ent  
         valores[ i++ ] = this.getAb80() == null ? null : this.getAb80().getValorId();
         // db20unr  
         valores[ i++ ] = this.getAb36ByDb20unr() == null ? null : this.getAb36ByDb20unr().getValorId();
         // db20checkin  
         valores[ i++ ] = this.getDb20checkin();
         // db20checkout  
         valores[ i++ ] = this.getDb20checkout();
         // db20deposito  
         valores[ i++ ] = this.getDb20deposito();
         // db20status  
         valores[ i++ ] = this.getDb21() == null ? null : this.getDb21().getValorId();
         // db20convidado  
         valores[ i++ ] = this.getDb20convidado();
         // db20email  
         valores[ i++ ] = this.getDb20email();
         // db20fone  
         valores[ i++ ] = this.getDb20fone();
         // db20obs  
         valores[ i++ ] = this.getDb20obs();
         // db20obs1  
         valores[ i++ ] = this.getDb20obs1();
         // db20obs2  
         valores[ i++ ] = this.getDb20obs2();
         // db20obs3  
         valores[ i++ ] = this.getDb20obs3();
         // db20obs4  
         valores[ i++ ] = this.getDb20obs4();
         // db20obs5  
         valores[ i++ ] = this.getDb20obs5();
         // db20obs6  
         valores[ i++ ] = this.getDb20obs6();
         // db20dthrcanc  
         valores[ i++ ] = this.getDb20dthrcanc();
         // db20docfin  
         valores[ i++ ] = this.getDa02() == null ? null : this.getDa02().getValorId();
         // db20du  
         valores[ i++ ] = this.getDb20du();
         // db20nv  
         valores[ i++ ] = this.getDb20nv();
       // Custom values follow the mapped ones in the same order that ormQueryCreate reads them.
       PropriedadeCustom[] cps = super.getCustomFields( this.getClass() );
       if(cps != null)
       {
           for (int j = 0 ; j < cps.length ; j++) 
           {    
               valores[ i++ ] = getCustomFieldValue(cps[j].getNome());
            }
       }
      return valores;
    }

  /**
   * O método {@link #getCampoId()} retorna o nome do atributo chave.
   */
   @Override
   public String getCampoId()
   {
      return "db20id";
   }

  /**
   * O método {@link #getValorId()} retorna o valor do atributo chave.
   */
   @Override
   public Long getValorId()
   {
      return db20id;
   }

  /**
   * O método {@link #ormSetValorId(Long)} seta o valor do atributo chave.
   */
   @Override
   public void ormSetValorId(Long valor)
   {
      this.db20id = valor;
   }

  /**
   * O método {@link #ormGetCampoVersao()} retorna o nome do atributo versionador.
   */
   @Override
   public String ormGetCampoVersao()
   {
      return "db20versao";
   }

  /**
   * O método {@link #ormSetValorVersao(int)} seta o valor do atributo versionador.
   */
   @Override
   public void ormSetValorVersao(int valor)
   {
       // This goes through the setter, so a version change on a record that has an id is reported
       // like any other field change.
       this.setDb20versao( valor);
   }

  /**
   * O método {@link #ormGetValorVersao()} retorna o valor do atributo versionador.
   */
   @Override
   public int ormGetValorVersao()
   {
      // The value is auto-unboxed to int, so db20versao must not be null when this is called.
      return db20versao;
   }

  /**
   * O método {@link #ormGetPropriedades()} percorre os atributos de mapeamento.
   */
   @Override
   public PropriedadeVO[] ormGetPropriedades()
   {
       // With custom fields, the mapped properties are combined with the custom ones. Without
       // them, the fixed array is returned unchanged.
       if(super.getCustomFields( this.getClass() ) != null)
           return criaPropriedadesAgrupadas(propriedades);
       else
           return propriedades;
   }

  /**
   * O método {@link #ormGetSequenceName()} retorna o nome da sequence do atributo chave.
   */
   @Override
   public String ormGetSequenceName()
   {
      return "db_sequence";
   }

  /**
   * O método {@link #ormGetIndexId(int)} retorna a posição do atributo chave.
   */
   @Override
   public int ormGetIndexId(int indexInicial)
   {
      // The key is the first column of the row, at offset 0 from where this entity's columns
      // begin.
      return 0+indexInicial;
   }

  /**
   * A função {@link #criaRelacionamentos()} cria os relacionamentos declarados
   * na tabela e retorna uma lista não modificável com os joins declarados.
   */
   private List< Relacionamento > criaRelacionamentos()
   {
      // The capacity of 8 matches the six references plus the two child sets declared below.
      List< Relacionamento > retorno = new ArrayList< Relacionamento >(8);
     
      try
      {
          Relacionamento relacionamento = new Relacionamento();
         Relacionamento db20FK_aa6501 = new Relacionamento();
         db20FK_aa6501.setJoinName( "aa65" );
         db20FK_aa6501.setEntidadeDoParametro( new Aa65() );
         db20FK_aa6501.setColunaObjeto( "db20empresa" );
         db20FK_aa6501.setColunaParametro( "aa65id" );
         // Setters are found by reflection from the runtime class. Renaming a setter or changing
         // its parameter type makes this lookup fail, and the whole list fails to build with it.
         db20FK_aa6501.setMetodo( this.getClass().getMethod( "setAa65" ,Aa65Base.class ));
         retorno.add(db20FK_aa6501);
         Relacionamento db20FK_ab3601 = new Relacionamento();
         db20FK_ab3601.setJoinName( "ab36ByDb20un" );
         db20FK_ab3601.setEntidadeDoParametro( new Ab36() );
         db20FK_ab3601.setColunaObjeto( "db20un" );
         db20FK_ab3601.setColunaParametro( "ab36id" );
         db20FK_ab3601.setMetodo( this.getClass().getMethod( "setAb36ByDb20un" ,Ab36Base.class ));
         retorno.add(db20FK_ab3601);
         Relacionamento db20FK_ab8001 = new Relacionamento();
         db20FK_ab8001.setJoinName( "ab80" );
         db20FK_ab8001.setEntidadeDoParametro( new Ab80() );
         db20FK_ab8001.setColunaObjeto( "db20ent" );
         db20FK_ab8001.setColunaParametro( "ab80id" );
         db20FK_ab8001.setMetodo( this.getClass().getMethod( "setAb80" ,Ab80Base.class ));
         retorno.add(db20FK_ab8001);
         Relacionamento db20FK_ab3602 = new Relacionamento();
         db20FK_ab3602.setJoinName( "ab36ByDb20unr" );
         db20FK_ab3602.setEntidadeDoParametro( new Ab36() );
         db20FK_ab3602.setColunaObjeto( "db20unr" );
         db20FK_ab3602.setColunaParametro( "ab36id" );
         db20FK_ab3602.setMetodo( this.getClass().getMethod( "setAb36ByDb20unr" ,Ab36Base.class ));
         retorno.add(db20FK_ab3602);
         Relacionamento db20FK_db2101 = new Relacionamento();
         db20FK_db2101.setJoinName( "db21" );
         db20FK_db2101.setEntidadeDoParametro( new Db21() );
         db20FK_db2101.setColunaObjeto( "db20status" );
         db20FK_db2101.setColunaParametro( "db21id" );
         db20FK_db2101.setMetodo( this.getClass().getMethod( "setDb21" ,Db21Base.class ));
         retorno.add(db20FK_db2101);
         Relacionamento db20FK_da0201 = new Relacionamento();
         db20FK_da0201.setJoinName( "da02" );
         db20FK_da0201.setEntidadeDoParametro( new Da02() );
         db20FK_da0201.setColunaObjeto( "db20docfin" );
         db20FK_da0201.setColunaParametro( "da02id" );
         db20FK_da0201.setMetodo( this.getClass().getMethod( "setDa02" ,Da02Base.class ));
         retorno.add(db20FK_da0201);
         Relacionamento db201FK_db2001 = new Relacionamento();
         db201FK_db2001.setJoinName( "db201s" );
         // Only the two child sets are marked cascade. ormGetRelacionamentosCascade selects them
         // by this flag.
         db201FK_db2001.setCascadeJoin( true );
         db201FK_db2001.setEntidadeDoParametro( new Db201() );
         // For the child sets the columns are swapped: this entity's key db20id is matched against
         // the child's db201reserva.
         db201FK_db2001.setColunaObjeto( "db20id" );
         db201FK_db2001.setColunaParametro( "db201reserva" );
         // The parameter type comes from the runtime class of the sample entity, so it has to
         // match the declared addToDb201s(Db201) parameter.
         db201FK_db2001.setMetodo( this.getClass().getMethod( "addToDb201s" ,db201FK_db2001.getEntidadeDoParametro().getClass() ));
         retorno.add(db201FK_db2001);
         Relacionamento db202FK_db2002 = new Relacionamento();
         db202FK_db2002.setJoinName( "db202s" );
         db202FK_db2002.setCascadeJoin( true );
         db202FK_db2002.setEntidadeDoParametro( new Db202() );
         db202FK_db2002.setColunaObjeto( "db20id" );
         db202FK_db2002.setColunaParametro( "db202reserva" );
         db202FK_db2002.setMetodo( this.getClass().getMethod( "addToDb202s" ,db202FK_db2002.getEntidadeDoParametro().getClass() ));
         retorno.add(db202FK_db2002);

          // The list is read-only, so the cached joins cannot be changed by callers.
          return Collections.unmodifiableList(retorno);
      }
      catch(Exception e)
      {
        // Reflection failures are wrapped as unchecked exceptions, because callers such as
        // ormGetAllRelacionamentos declare no checked exception.
        throw new RuntimeException("Erro ao carregar lista de relacionamentos",e);
      }
    }

  /**
   * A função {@link #ormGetAllRelacionamentos()} retorna a lista de relacionamentos.
   */
   @Override
   public List< Relacionamento > ormGetAllRelacionamentos()
   {
      // The list is built on first use and cached for the life of the instance.
      if( joins == null )
         joins = criaRelacionamentos();

      return joins;
   }

  /**
   * A função {@link #ormGetRegistrosCascade()} retorna a lista entidades que fazem parte de relacionamentos em modo cascade.
   */
   @Override
   public List< Collection > ormGetRegistrosCascade()
   {
      List< Collection > listRegistros = new ArrayList< Collection >();

      // Sets that were never loaded or added to stay as EmptySet and are skipped, so cascading
      // works only on children that were actually touched.
      if( !(db201s instanceof EmptySet) )
         listRegistros.add( db201s );
      if( !(db202s instanceof EmptySet) )
         listRegistros.add( db202s );

      return listRegistros;
   }

  /**
   * A função {@link #ormGetRelacionamentoByName(String)} retorna o Relacionamento procurado usando o nome.
   */
   @Override
   public Relacionamento ormGetRelacionamentoByName(String nome) throws Exception
   {
      if( joins == null )
         joins = criaRelacionamentos();

      for (Relacionamento r : joins) 
      {
         // Names are matched ignoring case. An unknown name returns null, not an exception.
         if( r.getJoinName().equalsIgnoreCase(nome))
         {
            return r;
         }
      }

      return null;
   }

  /**
   * A função {@link #ormGetRelacionamentosCascade()} retorna a lista de relacionamentos configurados como CASCADE.
   */
   @Override
   public List< Relacionamento > ormGetRelacionamentosCascade()
   {
      if( joins == null )
         joins = criaRelacionamentos();

      List< Relacionamento > listaCascade = new ArrayList< Relacionamento >();
      for (Relacionamento r : joins) 
      {
         if( r.isCascadeJoin() )
            listaCascade.add(r);
      }

      return listaCascade;	
   }

  /**
   * Compara objetos Db20 por valor
   */
    @Override
    public boolean equals(Object obj) 
    {
        // The instance is loaded first so the fields compared below hold stored values and not
        // proxy defaults.
        if(isLazy())
            loadLazy();

        if (this == obj)        
            return true;
         
        if (null == obj) 
            return false;
            
        // The runtime classes must be identical, so a subclass instance never equals a Db20.
        if (getClass() != obj.getClass())
          return false;
            
        Db20 other = (Db20) obj;
        // Equality depends only on the aa65 id and db20num. The primary key and all other fields
        // are ignored, so two distinct rows with the same pair compare equal.
        if (aa65 == null) 
        {
            if (other.getAa65() != null)
                return false;            
        } 
        else 
        {
            if (other.getAa65() == null)
                return false;

            if (aa65.getValorId() == null)
            {
                if(other.getAa65().getValorId() !=null)
                    return false;
            }  
            else if(!aa65.getValorId().equals(other.getAa65().getValorId()))
                return false;
        }

        if (db20num == null) 
        {
            if (other.getDb20num() != null)
                return false;            
        } 
        else if (!db20num.equals(other.getDb20num()))
            return false;

        return true;
    }

  /**
   * Gera o código hash do objeto
   */
    @Override
    public int hashCode()
    {
        if(isLazy())
            loadLazy();

        StringBuffer sb = new StringBuffer("");
        // The hash uses the same two values as equals. For example, aa65 id 7 and db20num 12 hash
        // the string "712". Because the values are joined without a separator, id 71 with num 2
        // gives the same string, which collides but stays consistent with equals.
        sb.append(aa65 == null ? "" : aa65.getValorId() == null ? "" : aa65.getValorId() );
        sb.append(db20num == null ? "" : db20num  );

        return sb.toString().hashCode();  
    } 

  /**
   * A função {@link #toString()} descreve o objeto por valor
   */
    @Override
    public String toString() 
    {
        if(isLazy())
            loadLazy();

        int i = 0;
        StringBuilder sb = new StringBuilder();
        Object[] os = this.ormGetValores();
        // Only the mapped properties are listed. Custom values in os past position 28 are not
        // printed.
        for ( PropriedadeVO p : propriedades) 
        {
             if(i != 0)
                  sb.append(";");
                   
             // os[i] relies on ormGetValores returning the values in the same order as
             // propriedades.
             sb.append( p.getNome() ).append("=").append(os[i]);        
             i++;
        }
        return sb.toString();
    }

    /**
     * No validation rules are applied to this entity here.
     */
    @Override
    public void validar() throws ValidacaoCadastroException
    {
    }

}
