package sam.vo.srf.base;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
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
import cadastro.Ab15;
import sam.vo.cgs.base.Ab15Base;
import sam.vo.srf.Ea30;
import sam.vo.srf.Ea301;

/**
 * Classe de VO - Ea30.java - Entidade SRF.
 * 
 */
public abstract class Ea30Base extends EntidadeMultitec
{
    /**
     * Column catalogue for the table. The position of each entry is the index used by
     * ormQueryCreate (offset from coluna), by ormGetValores and by toString. Reordering, inserting
     * or removing an entry must be mirrored in all three. The fixed list has 144 entries (0 to
     * 143), and custom fields are numbered from 144 onward.
     */
    PropriedadeVO[] propriedades = new PropriedadeVO[] 
    {
        new PropriedadeVO("ea30id", java.sql.Types.BIGINT), 
        new PropriedadeVO("ea30versao", java.sql.Types.INTEGER),
        new PropriedadeVO("ea30empresa", java.sql.Types.BIGINT),
        new PropriedadeVO("ea30serie", java.sql.Types.VARCHAR),
        new PropriedadeVO("ea30data", java.sql.Types.DATE),
        new PropriedadeVO("ea30tipo", java.sql.Types.BIGINT),
        new PropriedadeVO("ea30numequip", java.sql.Types.INTEGER),
        new PropriedadeVO("ea30coo", java.sql.Types.INTEGER),
        new PropriedadeVO("ea30cooi", java.sql.Types.INTEGER),
        new PropriedadeVO("ea30coof", java.sql.Types.INTEGER),
        new PropriedadeVO("ea30cro", java.sql.Types.INTEGER),
        new PropriedadeVO("ea30crz", java.sql.Types.INTEGER),
        new PropriedadeVO("ea30vlr0", java.sql.Types.DOUBLE),
        new PropriedadeVO("ea30vlr1", java.sql.Types.DOUBLE),
        new PropriedadeVO("ea30vlr2", java.sql.Types.DOUBLE),
        new PropriedadeVO("ea30vlr3", java.sql.Types.DOUBLE),
        new PropriedadeVO("ea30vlr4", java.sql.Types.DOUBLE),
        new PropriedadeVO("ea30vlr5", java.sql.Types.DOUBLE),
        new PropriedadeVO("ea30vlr6", java.sql.Types.DOUBLE),
        new PropriedadeVO("ea30vlr7", java.sql.Types.DOUBLE),
        new PropriedadeVO("ea30vlr8", java.sql.Types.DOUBLE),
        new PropriedadeVO("ea30vlr9", java.sql.Types.DOUBLE),
        new PropriedadeVO("ea30vlr10", java.sql.Types.DOUBLE),
        new PropriedadeVO("ea30vlr11", java.sql.Types.DOUBLE),
        new PropriedadeVO("ea30vlr12", java.sql.Types.DOUBLE),
        new PropriedadeVO("ea30vlr13", java.sql.Types.DOUBLE),
        new PropriedadeVO("ea30vlr14", java.sql.Types.DOUBLE),
        new PropriedadeVO("ea30vlr15", java.sql.Types.DOUBLE),
        new PropriedadeVO("ea30vlr16", java.sql.Types.DOUBLE),
        new PropriedadeVO("ea30vlr17", java.sql.Types.DOUBLE),
        new PropriedadeVO("ea30vlr18", java.sql.Types.DOUBLE),
        new PropriedadeVO("ea30vlr19", java.sql.Types.DOUBLE),
        new PropriedadeVO("ea30vlr20", java.sql.Types.DOUBLE),
        new PropriedadeVO("ea30vlr21", java.sql.Types.DOUBLE),
        new PropriedadeVO("ea30vlr22", java.sql.Types.DOUBLE),
        new PropriedadeVO("ea30vlr23", java.sql.Types.DOUBLE),
        new PropriedadeVO("ea30vlr24", java.sql.Types.DOUBLE),
        new PropriedadeVO("ea30vlr25", java.sql.Types.DOUBLE),
        new PropriedadeVO("ea30vlr26", java.sql.Types.DOUBLE),
        new PropriedadeVO("ea30vlr27", java.sql.Types.DOUBLE),
        new PropriedadeVO("ea30vlr28", java.sql.Types.DOUBLE),
        new PropriedadeVO("ea30vlr29", java.sql.Types.DOUBLE),
        new PropriedadeVO("ea30vlr30", java.sql.Types.DOUBLE),
        new PropriedadeVO("ea30vlr31", java.sql.Types.DOUBLE),
        new PropriedadeVO("ea30vlr32", java.sql.Types.DOUBLE),
        new PropriedadeVO("ea30vlr33", java.sql.Types.DOUBLE),
        new PropriedadeVO("ea30vlr34", java.sql.Types.DOUBLE),
        new PropriedadeVO("ea30vlr35", java.sql.Types.DOUBLE),
        new PropriedadeVO("ea30vlr36", java.sql.Types.DOUBLE),
        new PropriedadeVO("ea30vlr37", java.sql.Types.DOUBLE),
        new PropriedadeVO("ea30vlr38", java.sql.Types.DOUBLE),
        new PropriedadeVO("ea30vlr39", java.sql.Types.DOUBLE),
        new PropriedadeVO("ea30vlr40", java.sql.Types.DOUBLE),
        new PropriedadeVO("ea30vlr41", java.sql.Types.DOUBLE),
        new PropriedadeVO("ea30vlr42", java.sql.Types.DOUBLE),
        new PropriedadeVO("ea30vlr43", java.sql.Types.DOUBLE),
        new PropriedadeVO("ea30vlr44", java.sql.Types.DOUBLE),
        new PropriedadeVO("ea30vlr45", java.sql.Types.DOUBLE),
        new PropriedadeVO("ea30vlr46", java.sql.Types.DOUBLE),
        new PropriedadeVO("ea30vlr47", java.sql.Types.DOUBLE),
        new PropriedadeVO("ea30vlr48", java.sql.Types.DOUBLE),
        new PropriedadeVO("ea30vlr49", java.sql.Types.DOUBLE),
        new PropriedadeVO("ea30vlr50", java.sql.Types.DOUBLE),
        new PropriedadeVO("ea30vlr51", java.sql.Types.DOUBLE),
        new PropriedadeVO("ea30vlr52", java.sql.Types.DOUBLE),
        new PropriedadeVO("ea30vlr53", java.sql.Types.DOUBLE),
        new PropriedadeVO("ea30vlr54", java.sql.Types.DOUBLE),
        new PropriedadeVO("ea30vlr55", java.sql.Types.DOUBLE),
        new PropriedadeVO("ea30vlr56", java.sql.Types.DOUBLE),
        new PropriedadeVO("ea30vlr57", java.sql.Types.DOUBLE),
        new PropriedadeVO("ea30vlr58", java.sql.Types.DOUBLE),
        new PropriedadeVO("ea30vlr59", java.sql.Types.DOUBLE),
        new PropriedadeVO("ea30vlr60", java.sql.Types.DOUBLE),
        new PropriedadeVO("ea30vlr61", java.sql.Types.DOUBLE),
        new PropriedadeVO("ea30vlr62", java.sql.Types.DOUBLE),
        new PropriedadeVO("ea30vlr63", java.sql.Types.DOUBLE),
        new PropriedadeVO("ea30vlr64", java.sql.Types.DOUBLE),
        new PropriedadeVO("ea30vlr65", java.sql.Types.DOUBLE),
        new PropriedadeVO("ea30vlr66", java.sql.Types.DOUBLE),
        new PropriedadeVO("ea30vlr67", java.sql.Types.DOUBLE),
        new PropriedadeVO("ea30vlr68", java.sql.Types.DOUBLE),
        new PropriedadeVO("ea30vlr69", java.sql.Types.DOUBLE),
        new PropriedadeVO("ea30vlr70", java.sql.Types.DOUBLE),
        new PropriedadeVO("ea30vlr71", java.sql.Types.DOUBLE),
        new PropriedadeVO("ea30vlr72", java.sql.Types.DOUBLE),
        new PropriedadeVO("ea30vlr73", java.sql.Types.DOUBLE),
        new PropriedadeVO("ea30vlr74", java.sql.Types.DOUBLE),
        new PropriedadeVO("ea30vlr75", java.sql.Types.DOUBLE),
        new PropriedadeVO("ea30vlr76", java.sql.Types.DOUBLE),
        new PropriedadeVO("ea30vlr77", java.sql.Types.DOUBLE),
        new PropriedadeVO("ea30vlr78", java.sql.Types.DOUBLE),
        new PropriedadeVO("ea30vlr79", java.sql.Types.DOUBLE),
        new PropriedadeVO("ea30vlr80", java.sql.Types.DOUBLE),
        new PropriedadeVO("ea30vlr81", java.sql.Types.DOUBLE),
        new PropriedadeVO("ea30vlr82", java.sql.Types.DOUBLE),
        new PropriedadeVO("ea30vlr83", java.sql.Types.DOUBLE),
        new PropriedadeVO("ea30vlr84", java.sql.Types.DOUBLE),
        new PropriedadeVO("ea30vlr85", java.sql.Types.DOUBLE),
        new PropriedadeVO("ea30vlr86", java.sql.Types.DOUBLE),
        new PropriedadeVO("ea30vlr87", java.sql.Types.DOUBLE),
        new PropriedadeVO("ea30vlr88", java.sql.Types.DOUBLE),
        new PropriedadeVO("ea30vlr89", java.sql.Types.DOUBLE),
        new PropriedadeVO("ea30vlr90", java.sql.Types.DOUBLE),
        new PropriedadeVO("ea30vlr91", java.sql.Types.DOUBLE),
        new PropriedadeVO("ea30vlr92", java.sql.Types.DOUBLE),
        new PropriedadeVO("ea30vlr93", java.sql.Types.DOUBLE),
        new PropriedadeVO("ea30vlr94", java.sql.Types.DOUBLE),
        new PropriedadeVO("ea30vlr95", java.sql.Types.DOUBLE),
        new PropriedadeVO("ea30vlr96", java.sql.Types.DOUBLE),
        new PropriedadeVO("ea30vlr97", java.sql.Types.DOUBLE),
        new PropriedadeVO("ea30vlr98", java.sql.Types.DOUBLE),
        new PropriedadeVO("ea30vlr99", java.sql.Types.DOUBLE),
        new PropriedadeVO("ea30vlr100", java.sql.Types.DOUBLE),
        new PropriedadeVO("ea30vlr101", java.sql.Types.DOUBLE),
        new PropriedadeVO("ea30vlr102", java.sql.Types.DOUBLE),
        new PropriedadeVO("ea30vlr103", java.sql.Types.DOUBLE),
        new PropriedadeVO("ea30vlr104", java.sql.Types.DOUBLE),
        new PropriedadeVO("ea30vlr105", java.sql.Types.DOUBLE),
        new PropriedadeVO("ea30vlr106", java.sql.Types.DOUBLE),
        new PropriedadeVO("ea30vlr107", java.sql.Types.DOUBLE),
        new PropriedadeVO("ea30vlr108", java.sql.Types.DOUBLE),
        new PropriedadeVO("ea30vlr109", java.sql.Types.DOUBLE),
        new PropriedadeVO("ea30vlr110", java.sql.Types.DOUBLE),
        new PropriedadeVO("ea30vlr111", java.sql.Types.DOUBLE),
        new PropriedadeVO("ea30vlr112", java.sql.Types.DOUBLE),
        new PropriedadeVO("ea30vlr113", java.sql.Types.DOUBLE),
        new PropriedadeVO("ea30vlr114", java.sql.Types.DOUBLE),
        new PropriedadeVO("ea30vlr115", java.sql.Types.DOUBLE),
        new PropriedadeVO("ea30vlr116", java.sql.Types.DOUBLE),
        new PropriedadeVO("ea30vlr117", java.sql.Types.DOUBLE),
        new PropriedadeVO("ea30vlr118", java.sql.Types.DOUBLE),
        new PropriedadeVO("ea30vlr119", java.sql.Types.DOUBLE),
        new PropriedadeVO("ea30vlr120", java.sql.Types.DOUBLE),
        new PropriedadeVO("ea30vlr121", java.sql.Types.DOUBLE),
        new PropriedadeVO("ea30vlr122", java.sql.Types.DOUBLE),
        new PropriedadeVO("ea30vlr123", java.sql.Types.DOUBLE),
        new PropriedadeVO("ea30vlr124", java.sql.Types.DOUBLE),
        new PropriedadeVO("ea30vlr125", java.sql.Types.DOUBLE),
        new PropriedadeVO("ea30vlr126", java.sql.Types.DOUBLE),
        new PropriedadeVO("ea30vlr127", java.sql.Types.DOUBLE),
        new PropriedadeVO("ea30vlr128", java.sql.Types.DOUBLE),
        new PropriedadeVO("ea30vlr129", java.sql.Types.DOUBLE),
        new PropriedadeVO("ea30du", java.sql.Types.VARCHAR),
        new PropriedadeVO("ea30nv", java.sql.Types.INTEGER)
    };
    
    private List<Relacionamento> joins;
    
    protected Long ea30id;
    protected Integer ea30versao;
    protected Aa65 aa65;
    protected String ea30serie;
    protected Date ea30data; 
    protected Ab15 ab15;
    protected Integer ea30numequip;
    protected Integer ea30coo;
    protected Integer ea30cooi;
    protected Integer ea30coof;
    protected Integer ea30cro;
    protected Integer ea30crz;
    protected Decimal ea30vlr0;
    protected Decimal ea30vlr1;
    protected Decimal ea30vlr2;
    protected Decimal ea30vlr3;
    protected Decimal ea30vlr4;
    protected Decimal ea30vlr5;
    protected Decimal ea30vlr6;
    protected Decimal ea30vlr7;
    protected Decimal ea30vlr8;
    protected Decimal ea30vlr9;
    protected Decimal ea30vlr10;
    protected Decimal ea30vlr11;
    protected Decimal ea30vlr12;
    protected Decimal ea30vlr13;
    protected Decimal ea30vlr14;
    protected Decimal ea30vlr15;
    protected Decimal ea30vlr16;
    protected Decimal ea30vlr17;
    protected Decimal ea30vlr18;
    protected Decimal ea30vlr19;
    protected Decimal ea30vlr20;
    protected Decimal ea30vlr21;
    protected Decimal ea30vlr22;
    protected Decimal ea30vlr23;
    protected Decimal ea30vlr24;
    protected Decimal ea30vlr25;
    protected Decimal ea30vlr26;
    protected Decimal ea30vlr27;
    protected Decimal ea30vlr28;
    protected Decimal ea30vlr29;
    protected Decimal ea30vlr30;
    protected Decimal ea30vlr31;
    protected Decimal ea30vlr32;
    protected Decimal ea30vlr33;
    protected Decimal ea30vlr34;
    protected Decimal ea30vlr35;
    protected Decimal ea30vlr36;
    protected Decimal ea30vlr37;
    protected Decimal ea30vlr38;
    protected Decimal ea30vlr39;
    protected Decimal ea30vlr40;
    protected Decimal ea30vlr41;
    protected Decimal ea30vlr42;
    protected Decimal ea30vlr43;
    protected Decimal ea30vlr44;
    protected Decimal ea30vlr45;
    protected Decimal ea30vlr46;
    protected Decimal ea30vlr47;
    protected Decimal ea30vlr48;
    protected Decimal ea30vlr49;
    protected Decimal ea30vlr50;
    protected Decimal ea30vlr51;
    protected Decimal ea30vlr52;
    protected Decimal ea30vlr53;
    protected Decimal ea30vlr54;
    protected Decimal ea30vlr55;
    protected Decimal ea30vlr56;
    protected Decimal ea30vlr57;
    protected Decimal ea30vlr58;
    protected Decimal ea30vlr59;
    protected Decimal ea30vlr60;
    protected Decimal ea30vlr61;
    protected Decimal ea30vlr62;
    protected Decimal ea30vlr63;
    protected Decimal ea30vlr64;
    protected Decimal ea30vlr65;
    protected Decimal ea30vlr66;
    protected Decimal ea30vlr67;
    protected Decimal ea30vlr68;
    protected Decimal ea30vlr69;
    protected Decimal ea30vlr70;
    protected Decimal ea30vlr71;
    protected Decimal ea30vlr72;
    protected Decimal ea30vlr73;
    protected Decimal ea30vlr74;
    protected Decimal ea30vlr75;
    protected Decimal ea30vlr76;
    protected Decimal ea30vlr77;
    protected Decimal ea30vlr78;
    protected Decimal ea30vlr79;
    protected Decimal ea30vlr80;
    protected Decimal ea30vlr81;
    protected Decimal ea30vlr82;
    protected Decimal ea30vlr83;
    protected Decimal ea30vlr84;
    protected Decimal ea30vlr85;
    protected Decimal ea30vlr86;
    protected Decimal ea30vlr87;
    protected Decimal ea30vlr88;
    protected Decimal ea30vlr89;
    protected Decimal ea30vlr90;
    protected Decimal ea30vlr91;
    protected Decimal ea30vlr92;
    protected Decimal ea30vlr93;
    protected Decimal ea30vlr94;
    protected Decimal ea30vlr95;
    protected Decimal ea30vlr96;
    protected Decimal ea30vlr97;
    protected Decimal ea30vlr98;
    protected Decimal ea30vlr99;
    protected Decimal ea30vlr100;
    protected Decimal ea30vlr101;
    protected Decimal ea30vlr102;
    protected Decimal ea30vlr103;
    protected Decimal ea30vlr104;
    protected Decimal ea30vlr105;
    protected Decimal ea30vlr106;
    protected Decimal ea30vlr107;
    protected Decimal ea30vlr108;
    protected Decimal ea30vlr109;
    protected Decimal ea30vlr110;
    protected Decimal ea30vlr111;
    protected Decimal ea30vlr112;
    protected Decimal ea30vlr113;
    protected Decimal ea30vlr114;
    protected Decimal ea30vlr115;
    protected Decimal ea30vlr116;
    protected Decimal ea30vlr117;
    protected Decimal ea30vlr118;
    protected Decimal ea30vlr119;
    protected Decimal ea30vlr120;
    protected Decimal ea30vlr121;
    protected Decimal ea30vlr122;
    protected Decimal ea30vlr123;
    protected Decimal ea30vlr124;
    protected Decimal ea30vlr125;
    protected Decimal ea30vlr126;
    protected Decimal ea30vlr127;
    protected Decimal ea30vlr128;
    protected Decimal ea30vlr129;
    protected String ea30du;
    protected Integer ea30nv;
    
    protected Set<Ea301> ea301s;

    /**
     * Construtor
     */
    public Ea30Base(Long ea30id, boolean lazy)
    {
        // ea30versao starts at 1 for a new record. ea301s starts as the EmptySet marker, so the
        // children are queried only when first asked for.
        super(lazy);
        this.ea30id = ea30id;
        ea30versao = 1;
        ea301s = new EmptySet<Ea301>();
    }

    public Long getEa30id()
    {
        return this.ea30id;
    }

    /**
     * @param ea30id the ea30id to set
     */
    public void setEa30id(Long ea30id)
    {
        this.ea30id = ea30id;
    }

    /**
     * @return Retorna a propriedade ea30versao da classe.
     */
    public Integer getEa30versao()
    {
        // A lazy instance holds only its id until the first read. Any getter other than getEa30id
        // triggers the full database load.
        if (isLazy())
        {
            loadLazy();
        }
        return ea30versao;
    }

    /**
     * @param ea30versao
     *            Valor a ser atribuido a propriedade ea30versao da classe.
     */
    public void setEa30versao(Integer ea30versao)
    {
        // The lazy load runs before the assignment. If it ran later, it would overwrite the new
        // value with the one read from the database.
        if (isLazy())
        {
            loadLazy();
        }
        // A change is only reported for a record that already has an id. A new, unsaved record is
        // assigned without notice, and setting an equal value reports nothing.
        if(this.getValorId() != null && !isEquals(this.ea30versao, ea30versao))
        {
            // The number passed to informeAlteracao is this property's position in propriedades
            // plus one: ea30versao is entry 1, so 2. Every setter follows the same rule, up to
            // ea30nv at entry 143, which passes 144.
            this.informeAlteracao(2);
        }
        this.ea30versao = ea30versao;
    }

    /**
     * @return Retorna a propriedade aa65 da classe.
     */
    public Aa65 getAa65()
    {
        if (isLazy())
        {
            loadLazy();
        }
        return aa65;
    }

    /**
     * <p>Argumento será atribuido a classe Aa65</p>.
     * Use: Aa65Base em vez de Aa65
     */
    public void setAa65(Aa65Base aa65)
    {
        if (isLazy())
        {
            loadLazy();
        }
        if(this.getValorId() != null && !isEquals(this.aa65, aa65))
        {
            this.informeAlteracao(3);
        }
        this.aa65 = (Aa65) aa65;
    }

    /**
     * @return Retorna a propriedade ea30serie da classe.
     */
    public String getEa30serie()
    {
        if (isLazy())
        {
            loadLazy();
        }
        return ea30serie;
    }

    /**
     * @param ea30serie
     *            Valor a ser atribuido a propriedade ea30serie da classe.
     */
    public void setEa30serie(String ea30serie)
    {
        if (isLazy())
        {
            loadLazy();
        }
        if(this.getValorId() != null && !isEquals(this.ea30serie, ea30serie))
        {
            this.informeAlteracao(4);
        }
        this.ea30serie = ea30serie;
    }

    /**
     * @return Retorna a propriedade ea30data da classe.
     */
    public Date getEa30data()
    {
        if (isLazy())
        {
            loadLazy();
        }
        return ea30data;
    }

    /**
     * @param ea30data
     *            Valor a ser atribuido a propriedade ea30data da classe.
     */
    public void setEa30data(Date ea30data)
    {
        if (isLazy())
        {
            loadLazy();
        }
        if(this.getValorId() != null && !isEquals(this.ea30data, ea30data))
        {
            this.informeAlteracao(5);
        }
        this.ea30data = ea30data;
    }

    /**
     * @return Retorna a propriedade ab15 da classe.
     */
    public Ab15 getAb15()
    {
        if (isLazy())
        {
            loadLazy();
        }
        return ab15;
    }

    /**
     * <p>Argumento será atribuido a classe Ab15</p>.
     * Use: Ab15Base em vez de Ab15
     */
    public void setAb15(Ab15Base ab15)
    {
        if (isLazy())
        {
            loadLazy();
        }
        if(this.getValorId() != null && !isEquals(this.ab15, ab15))
        {
            this.informeAlteracao(6);
        }
        this.ab15 = (Ab15) ab15;
    }

    /**
     * @return Retorna a propriedade ea30numequip da classe.
     */
    public Integer getEa30numequip()
    {
        if (isLazy())
        {
            loadLazy();
        }
        return ea30numequip;
    }

    /**
     * @param ea30numequip
     *            Valor a ser atribuido a propriedade ea30numequip da classe.
     */
    public void setEa30numequip(Integer ea30numequip)
    {
        if (isLazy())
        {
            loadLazy();
        }
        if(this.getValorId() != null && !isEquals(this.ea30numequip, ea30numequip))
        {
            this.informeAlteracao(7);
        }
        this.ea30numequip = ea30numequip;
    }

    /**
     * @return Retorna a propriedade ea30coo da classe.
     */
    public Integer getEa30coo()
    {
        if (isLazy())
        {
            loadLazy();
        }
        return ea30coo;
    }

    /**
     * @param ea30coo
     *            Valor a ser atribuido a propriedade ea30coo da classe.
     */
    public void setEa30coo(Integer ea30coo)
    {
        if (isLazy())
        {
            loadLazy();
        }
        if(this.getValorId() != null && !isEquals(this.ea30coo, ea30coo))
        {
            this.informeAlteracao(8);
        }
        this.ea30coo = ea30coo;
    }

    /**
     * @return Retorna a propriedade ea30cooi da classe.
     */
    public Integer getEa30cooi()
    {
        if (isLazy())
        {
            loadLazy();
        }
        return ea30cooi;
    }

    /**
     * @param ea30cooi
     *            Valor a ser atribuido a propriedade ea30cooi da classe.
     */
    public void setEa30cooi(Integer ea30cooi)
    {
        if (isLazy())
        {
            loadLazy();
        }
        if(this.getValorId() != null && !isEquals(this.ea30cooi, ea30cooi))
        {
            this.informeAlteracao(9);
        }
        this.ea30cooi = ea30cooi;
    }

    /**
     * @return Retorna a propriedade ea30coof da classe.
     */
    public Integer getEa30coof()
    {
        if (isLazy())
        {
            loadLazy();
        }
        return ea30coof;
    }

    /**
     * @param ea30coof
     *            Valor a ser atribuido a propriedade ea30coof da classe.
     */
    public void setEa30coof(Integer ea30coof)
    {
        if (isLazy())
        {
            loadLazy();
        }
        if(this.getValorId() != null && !isEquals(this.ea30coof, ea30coof))
        {
            this.informeAlteracao(10);
        }
        this.ea30coof = ea30coof;
    }

    /**
     * @return Retorna a propriedade ea30cro da classe.
     */
    public Integer getEa30cro()
    {
        if (isLazy())
        {
            loadLazy();
        }
        return ea30cro;
    }

    /**
     * @param ea30cro
     *            Valor a ser atribuido a propriedade ea30cro da classe.
     */
    public void setEa30cro(Integer ea30cro)
    {
        if (isLazy())
        {
            loadLazy();
        }
        if(this.getValorId() != null && !isEquals(this.ea30cro, ea30cro))
        {
            this.informeAlteracao(11);
        }
        this.ea30cro = ea30cro;
    }

    /**
     * @return Retorna a propriedade ea30crz da classe.
     */
    public Integer getEa30crz()
    {
        if (isLazy())
        {
            loadLazy();
        }
        return ea30crz;
    }

    /**
     * @param ea30crz
     *            Valor a ser atribuido a propriedade ea30crz da classe.
     */
    public void setEa30crz(Integer ea30crz)
    {
        if (isLazy())
        {
            loadLazy();
        }
        if(this.getValorId() != null && !isEquals(this.ea30crz, ea30crz))
        {
            this.informeAlteracao(12);
        }
        this.ea30crz = ea30crz;
    }

    /**
     * @return Retorna a propriedade ea30vlr0 da classe.
     */
    public Decimal getEa30vlr0()
    {
        if (isLazy())
        {
            loadLazy();
        }
        return ea30vlr0;
    }

    /**
     * @param ea30vlr0
     *            Valor a ser atribuido a propriedade ea30vlr0 da classe.
     */
    public void setEa30vlr0(Decimal ea30vlr0)
    {
        if (isLazy())
        {
            loadLazy();
        }
        if(this.getValorId() != null && !isEquals(this.ea30vlr0, ea30vlr0))
        {
            this.informeAlteracao(13);
        }
        this.ea30vlr0 = ea30vlr0;
    }

    /**
     * @return Retorna a propriedade ea30vlr1 da classe.
     */
    public Decimal getEa30vlr1()
    {
        if (isLazy())
        {
            loadLazy();
        }
        return ea30vlr1;
    }

    /**
     * @param ea30vlr1
     *            Valor a ser atribuido a propriedade ea30vlr1 da classe.
     */
    public void setEa30vlr1(Decimal ea30vlr1)
    {
        if (isLazy())
        {
            loadLazy();
        }
        if(this.getValorId() != null && !isEquals(this.ea30vlr1, ea30vlr1))
        {
            this.informeAlteracao(14);
        }
        this.ea30vlr1 = ea30vlr1;
    }

    /**
     * @return Retorna a propriedade ea30vlr2 da classe.
     */
    public Decimal getEa30vlr2()
    {
        if (isLazy())
        {
            loadLazy();
        }
        return ea30vlr2;
    }

    /**
     * @param ea30vlr2
     *            Valor a ser atribuido a propriedade ea30vlr2 da classe.
     */
    public void setEa30vlr2(Decimal ea30vlr2)
    {
        if (isLazy())
        {
            loadLazy();
        }
        if(this.getValorId() != null && !isEquals(this.ea30vlr2, ea30vlr2))
        {
            this.informeAlteracao(15);
        }
        this.ea30vlr2 = ea30vlr2;
    }

    /**
     * @return Retorna a propriedade ea30vlr3 da classe.
     */
    public Decimal getEa30vlr3()
    {
        if (isLazy())
        {
            loadLazy();
        }
        return ea30vlr3;
    }

    /**
     * @param ea30vlr3
     *            Valor a ser atribuido a propriedade ea30vlr3 da classe.
     */
    public void setEa30vlr3(Decimal ea30vlr3)
    {
        if (isLazy())
        {
            loadLazy();
        }
        if(this.getValorId() != null && !isEquals(this.ea30vlr3, ea30vlr3))
        {
            this.informeAlteracao(16);
        }
        this.ea30vlr3 = ea30vlr3;
    }

    /**
     * @return Retorna a propriedade ea30vlr4 da classe.
     */
    public Decimal getEa30vlr4()
    {
        if (isLazy())
        {
            loadLazy();
        }
        return ea30vlr4;
    }

    /**
     * @param ea30vlr4
     *            Valor a ser atribuido a propriedade ea30vlr4 da classe.
     */
    public void setEa30vlr4(Decimal ea30vlr4)
    {
        if (isLazy())
        {
            loadLazy();
        }
        if(this.getValorId() != null && !isEquals(this.ea30vlr4, ea30vlr4))
        {
            this.informeAlteracao(17);
        }
        this.ea30vlr4 = ea30vlr4;
    }

    /**
     * @return Retorna a propriedade ea30vlr5 da classe.
     */
    public Decimal getEa30vlr5()
    {
        if (isLazy())
        {
            loadLazy();
        }
        return ea30vlr5;
    }

    /**
     * @param ea30vlr5
     *            Valor a ser atribuido a propriedade ea30vlr5 da classe.
     */
    public void setEa30vlr5(Decimal ea30vlr5)
    {
        if (isLazy())
        {
            loadLazy();
        }
        if(this.getValorId() != null && !isEquals(this.ea30vlr5, ea30vlr5))
        {
            this.informeAlteracao(18);
        }
        this.ea30vlr5 = ea30vlr5;
    }

    /**
     * @return Retorna a propriedade ea30vlr6 da classe.
     */
    public Decimal getEa30vlr6()
    {
        if (isLazy())
        {
            loadLazy();
        }
        return ea30vlr6;
    }

    /**
     * @param ea30vlr6
     *            Valor a ser atribuido a propriedade ea30vlr6 da classe.
     */
    public void setEa30vlr6(Decimal ea30vlr6)
    {
        if (isLazy())
        {
            loadLazy();
        }
        if(this.getValorId() != null && !isEquals(this.ea30vlr6, ea30vlr6))
        {
            this.informeAlteracao(19);
        }
        this.ea30vlr6 = ea30vlr6;
    }

    /**
     * @return Retorna a propriedade ea30vlr7 da classe.
     */
    public Decimal getEa30vlr7()
    {
        if (isLazy())
        {
            loadLazy();
        }
        return ea30vlr7;
    }

    /**
     * @param ea30vlr7
     *            Valor a ser atribuido a propriedade ea30vlr7 da classe.
     */
    public void setEa30vlr7(Decimal ea30vlr7)
    {
        if (isLazy())
        {
            loadLazy();
        }
        if(this.getValorId() != null && !isEquals(this.ea30vlr7, ea30vlr7))
        {
            this.informeAlteracao(20);
        }
        this.ea30vlr7 = ea30vlr7;
    }

    /**
     * @return Retorna a propriedade ea30vlr8 da classe.
     */
    public Decimal getEa30vlr8()
    {
        if (isLazy())
        {
            loadLazy();
        }
        return ea30vlr8;
    }

    /**
     * @param ea30vlr8
     *            Valor a ser atribuido a propriedade ea30vlr8 da classe.
     */
    public void setEa30vlr8(Decimal ea30vlr8)
    {
        if (isLazy())
        {
            loadLazy();
        }
        if(this.getValorId() != null && !isEquals(this.ea30vlr8, ea30vlr8))
        {
            this.informeAlteracao(21);
        }
        this.ea30vlr8 = ea30vlr8;
    }

    /**
     * @return Retorna a propriedade ea30vlr9 da classe.
     */
    public Decimal getEa30vlr9()
    {
        if (isLazy())
        {
            loadLazy();
        }
        return ea30vlr9;
    }

    /**
     * @param ea30vlr9
     *            Valor a ser atribuido a propriedade ea30vlr9 da classe.
     */
    public void setEa30vlr9(Decimal ea30vlr9)
    {
        if (isLazy())
        {
            loadLazy();
        }
        if(this.getValorId() != null && !isEquals(this.ea30vlr9, ea30vlr9))
        {
            this.informeAlteracao(22);
        }
        this.ea30vlr9 = ea30vlr9;
    }

    /**
     * @return Retorna a propriedade ea30vlr10 da classe.
     */
    public Decimal getEa30vlr10()
    {
        if (isLazy())
        {
            loadLazy();
        }
        return ea30vlr10;
    }

    /**
     * @param ea30vlr10
     *            Valor a ser atribuido a propriedade ea30vlr10 da classe.
     */
    public void setEa30vlr10(Decimal ea30vlr10)
    {
        if (isLazy())
        {
            loadLazy();
        }
        if(this.getValorId() != null && !isEquals(this.ea30vlr10, ea30vlr10))
        {
            this.informeAlteracao(23);
        }
        this.ea30vlr10 = ea30vlr10;
    }

    /**
     * @return Retorna a propriedade ea30vlr11 da classe.
     */
    public Decimal getEa30vlr11()
    {
        if (isLazy())
        {
            loadLazy();
        }
        return ea30vlr11;
    }

    /**
     * @param ea30vlr11
     *            Valor a ser atribuido a propriedade ea30vlr11 da classe.
     */
    public void setEa30vlr11(Decimal ea30vlr11)
    {
        if (isLazy())
        {
            loadLazy();
        }
        if(this.getValorId() != null && !isEquals(this.ea30vlr11, ea30vlr11))
        {
            this.informeAlteracao(24);
        }
        this.ea30vlr11 = ea30vlr11;
    }

    /**
     * @return Retorna a propriedade ea30vlr12 da classe.
     */
    public Decimal getEa30vlr12()
    {
        if (isLazy())
        {
            loadLazy();
        }
        return ea30vlr12;
    }

    /**
     * @param ea30vlr12
     *            Valor a ser atribuido a propriedade ea30vlr12 da classe.
     */
    public void setEa30vlr12(Decimal ea30vlr12)
    {
        if (isLazy())
        {
            loadLazy();
        }
        if(this.getValorId() != null && !isEquals(this.ea30vlr12, ea30vlr12))
        {
            this.informeAlteracao(25);
        }
        this.ea30vlr12 = ea30vlr12;
    }

    /**
     * @return Retorna a propriedade ea30vlr13 da classe.
     */
    public Decimal getEa30vlr13()
    {
        if (isLazy())
        {
            loadLazy();
        }
        return ea30vlr13;
    }

    /**
     * @param ea30vlr13
     *            Valor a ser atribuido a propriedade ea30vlr13 da classe.
     */
    public void setEa30vlr13(Decimal ea30vlr13)
    {
        if (isLazy())
        {
            loadLazy();
        }
        if(this.getValorId() != null && !isEquals(this.ea30vlr13, ea30vlr13))
        {
            this.informeAlteracao(26);
        }
        this.ea30vlr13 = ea30vlr13;
    }

    /**
     * @return Retorna a propriedade ea30vlr14 da classe.
     */
    public Decimal getEa30vlr14()
    {
        if (isLazy())
        {
            loadLazy();
        }
        return ea30vlr14;
    }

    /**
     * @param ea30vlr14
     *            Valor a ser atribuido a propriedade ea30vlr14 da classe.
     */
    public void setEa30vlr14(Decimal ea30vlr14)
    {
        if (isLazy())
        {
            loadLazy();
        }
        if(this.getValorId() != null && !isEquals(this.ea30vlr14, ea30vlr14))
        {
            this.informeAlteracao(27);
        }
        this.ea30vlr14 = ea30vlr14;
    }

    /**
     * @return Retorna a propriedade ea30vlr15 da classe.
     */
    public Decimal getEa30vlr15()
    {
        if (isLazy())
        {
            loadLazy();
        }
        return ea30vlr15;
    }

    /**
     * @param ea30vlr15
     *            Valor a ser atribuido a propriedade ea30vlr15 da classe.
     */
    public void setEa30vlr15(Decimal ea30vlr15)
    {
        if (isLazy())
        {
            loadLazy();
        }
        if(this.getValorId() != null && !isEquals(this.ea30vlr15, ea30vlr15))
        {
            this.informeAlteracao(28);
        }
        this.ea30vlr15 = ea30vlr15;
    }

    /**
     * @return Retorna a propriedade ea30vlr16 da classe.
     */
    public Decimal getEa30vlr16()
    {
        if (isLazy())
        {
            loadLazy();
        }
        return ea30vlr16;
    }

    /**
     * @param ea30vlr16
     *            Valor a ser atribuido a propriedade ea30vlr16 da classe.
     */
    public void setEa30vlr16(Decimal ea30vlr16)
    {
        if (isLazy())
        {
            loadLazy();
        }
        if(this.getValorId() != null && !isEquals(this.ea30vlr16, ea30vlr16))
        {
            this.informeAlteracao(29);
        }
        this.ea30vlr16 = ea30vlr16;
    }

    /**
     * @return Retorna a propriedade ea30vlr17 da classe.
     */
    public Decimal getEa30vlr17()
    {
        if (isLazy())
        {
            loadLazy();
        }
        return ea30vlr17;
    }

    /**
     * @param ea30vlr17
     *            Valor a ser atribuido a propriedade ea30vlr17 da classe.
     */
    public void setEa30vlr17(Decimal ea30vlr17)
    {
        if (isLazy())
        {
            loadLazy();
        }
        if(this.getValorId() != null && !isEquals(this.ea30vlr17, ea30vlr17))
        {
            this.informeAlteracao(30);
        }
        this.ea30vlr17 = ea30vlr17;
    }

    /**
     * @return Retorna a propriedade ea30vlr18 da classe.
     */
    public Decimal getEa30vlr18()
    {
        if (isLazy())
        {
            loadLazy();
        }
        return ea30vlr18;
    }

    /**
     * @param ea30vlr18
     *            Valor a ser atribuido a propriedade ea30vlr18 da classe.
     */
    public void setEa30vlr18(Decimal ea30vlr18)
    {
        if (isLazy())
        {
            loadLazy();
        }
        if(this.getValorId() != null && !isEquals(this.ea30vlr18, ea30vlr18))
        {
            this.informeAlteracao(31);
        }
        this.ea30vlr18 = ea30vlr18;
    }

    /**
     * @return Retorna a propriedade ea30vlr19 da classe.
     */
    public Decimal getEa30vlr19()
    {
        if (isLazy())
        {
            loadLazy();
        }
        return ea30vlr19;
    }

    /**
     * @param ea30vlr19
     *            Valor a ser atribuido a propriedade ea30vlr19 da classe.
     */
    public void setEa30vlr19(Decimal ea30vlr19)
    {
        if (isLazy())
        {
            loadLazy();
        }
        if(this.getValorId() != null && !isEquals(this.ea30vlr19, ea30vlr19))
        {
            this.informeAlteracao(32);
        }
        this.ea30vlr19 = ea30vlr19;
    }

    /**
     * @return Retorna a propriedade ea30vlr20 da classe.
     */
    public Decimal getEa30vlr20()
    {
        if (isLazy())
        {
            loadLazy();
        }
        return ea30vlr20;
    }

    /**
     * @param ea30vlr20
     *            Valor a ser atribuido a propriedade ea30vlr20 da classe.
     */
    public void setEa30vlr20(Decimal ea30vlr20)
    {
        if (isLazy())
        {
            loadLazy();
        }
        if(this.getValorId() != null && !isEquals(this.ea30vlr20, ea30vlr20))
        {
            this.informeAlteracao(33);
        }
        this.ea30vlr20 = ea30vlr20;
    }

    /**
     * @return Retorna a propriedade ea30vlr21 da classe.
     */
    public Decimal getEa30vlr21()
    {
        if (isLazy())
        {
            loadLazy();
        }
        return ea30vlr21;
    }

    /**
     * @param ea30vlr21
     *            Valor a ser atribuido a propriedade ea30vlr21 da classe.
     */
    public void setEa30vlr21(Decimal ea30vlr21)
    {
        if (isLazy())
        {
            loadLazy();
        }
        if(this.getValorId() != null && !isEquals(this.ea30vlr21, ea30vlr21))
        {
            this.informeAlteracao(34);
        }
        this.ea30vlr21 = ea30vlr21;
    }

    /**
     * @return Retorna a propriedade ea30vlr22 da classe.
     */
    public Decimal getEa30vlr22()
    {
        if (isLazy())
        {
            loadLazy();
        }
        return ea30vlr22;
    }

    /**
     * @param ea30vlr22
     *            Valor a ser atribuido a propriedade ea30vlr22 da classe.
     */
    public void setEa30vlr22(Decimal ea30vlr22)
    {
        if (isLazy())
        {
            loadLazy();
        }
        if(this.getValorId() != null && !isEquals(this.ea30vlr22, ea30vlr22))
        {
            this.informeAlteracao(35);
        }
        this.ea30vlr22 = ea30vlr22;
    }

    /**
     * @return Retorna a propriedade ea30vlr23 da classe.
     */
    public Decimal getEa30vlr23()
    {
        if (isLazy())
        {
            loadLazy();
        }
        return ea30vlr23;
    }

    /**
     * @param ea30vlr23
     *            Valor a ser atribuido a propriedade ea30vlr23 da classe.
     */
    public void setEa30vlr23(Decimal ea30vlr23)
    {
        if (isLazy())
        {
            loadLazy();
        }
        if(this.getValorId() != null && !isEquals(this.ea30vlr23, ea30vlr23))
        {
            this.informeAlteracao(36);
        }
        this.ea30vlr23 = ea30vlr23;
    }

    /**
     * @return Retorna a propriedade ea30vlr24 da classe.
     */
    public Decimal getEa30vlr24()
    {
        if (isLazy())
        {
            loadLazy();
        }
        return ea30vlr24;
    }

    /**
     * @param ea30vlr24
     *            Valor a ser atribuido a propriedade ea30vlr24 da classe.
     */
    public void setEa30vlr24(Decimal ea30vlr24)
    {
        if (isLazy())
        {
            loadLazy();
        }
        if(this.getValorId() != null && !isEquals(this.ea30vlr24, ea30vlr24))
        {
            this.informeAlteracao(37);
        }
        this.ea30vlr24 = ea30vlr24;
    }

    /**
     * @return Retorna a propriedade ea30vlr25 da classe.
     */
    public Decimal getEa30vlr25()
    {
        if (isLazy())
        {
            loadLazy();
        }
        return ea30vlr25;
    }

    /**
     * @param ea30vlr25
     *            Valor a ser atribuido a propriedade ea30vlr25 da classe.
     */
    public void setEa30vlr25(Decimal ea30vlr25)
    {
        if (isLazy())
        {
            loadLazy();
        }
        if(this.getValorId() != null && !isEquals(this.ea30vlr25, ea30vlr25))
        {
            this.informeAlteracao(38);
        }
        this.ea30vlr25 = ea30vlr25;
    }

    /**
     * @return Retorna a propriedade ea30vlr26 da classe.
     */
    public Decimal getEa30vlr26()
    {
        if (isLazy())
        {
            loadLazy();
        }
        return ea30vlr26;
    }

    /**
     * @param ea30vlr26
     *            Valor a ser atribuido a propriedade ea30vlr26 da classe.
     */
    public void setEa30vlr26(Decimal ea30vlr26)
    {
        if (isLazy())
        {
            loadLazy();
        }
        if(this.getValorId() != null && !isEquals(this.ea30vlr26, ea30vlr26))
        {
            this.informeAlteracao(39);
        }
        this.ea30vlr26 = ea30vlr26;
    }

    /**
     * @return Retorna a propriedade ea30vlr27 da classe.
     */
    public Decimal getEa30vlr27()
    {
        if (isLazy())
        {
            loadLazy();
        }
        return ea30vlr27;
    }

    /**
     * @param ea30vlr27
     *            Valor a ser atribuido a propriedade ea30vlr27 da classe.
     */
    public void setEa30vlr27(Decimal ea30vlr27)
    {
        if (isLazy())
        {
            loadLazy();
        }
        if(this.getValorId() != null && !isEquals(this.ea30vlr27, ea30vlr27))
        {
            this.informeAlteracao(40);
        }
        this.ea30vlr27 = ea30vlr27;
    }

    /**
     * @return Retorna a propriedade ea30vlr28 da classe.
     */
    public Decimal getEa30vlr28()
    {
        if (isLazy())
        {
            loadLazy();
        }
        return ea30vlr28;
    }

    /**
     * @param ea30vlr28
     *            Valor a ser atribuido a propriedade ea30vlr28 da classe.
     */
    public void setEa30vlr28(Decimal ea30vlr28)
    {
        if (isLazy())
        {
            loadLazy();
        }
        if(this.getValorId() != null && !isEquals(this.ea30vlr28, ea30vlr28))
        {
            this.informeAlteracao(41);
        }
        this.ea30vlr28 = ea30vlr28;
    }

    /**
     * @return Retorna a propriedade ea30vlr29 da classe.
     */
    public Decimal getEa30vlr29()
    {
        if (isLazy())
        {
            loadLazy();
        }
        return ea30vlr29;
    }

    /**
     * @param ea30vlr29
     *            Valor a ser atribuido a propriedade ea30vlr29 da classe.
     */
    public void setEa30vlr29(Decimal ea30vlr29)
    {
        if (isLazy())
        {
            loadLazy();
        }
        if(this.getValorId() != null && !isEquals(this.ea30vlr29, ea30vlr29))
        {
            this.informeAlteracao(42);
        }
        this.ea30vlr29 = ea30vlr29;
    }

    /**
     * @return Retorna a propriedade ea30vlr30 da classe.
     */
    public Decimal getEa30vlr30()
    {
        if (isLazy())
        {
            loadLazy();
        }
        return ea30vlr30;
    }

    /**
     * @param ea30vlr30
     *            Valor a ser atribuido a propriedade ea30vlr30 da classe.
     */
    public void setEa30vlr30(Decimal ea30vlr30)
    {
        if (isLazy())
        {
            loadLazy();
        }
        if(this.getValorId() != null && !isEquals(this.ea30vlr30, ea30vlr30))
        {
            this.informeAlteracao(43);
        }
        this.ea30vlr30 = ea30vlr30;
    }

    /**
     * @return Retorna a propriedade ea30vlr31 da classe.
     */
    public Decimal getEa30vlr31()
    {
        if (isLazy())
        {
            loadLazy();
        }
        return ea30vlr31;
    }

    /**
     * @param ea30vlr31
     *            Valor a ser atribuido a propriedade ea30vlr31 da classe.
     */
    public void setEa30vlr31(Decimal ea30vlr31)
    {
        if (isLazy())
        {
            loadLazy();
        }
        if(this.getValorId() != null && !isEquals(this.ea30vlr31, ea30vlr31))
        {
            this.informeAlteracao(44);
        }
        this.ea30vlr31 = ea30vlr31;
    }

    /**
     * @return Retorna a propriedade ea30vlr32 da classe.
     */
    public Decimal getEa30vlr32()
    {
        if (isLazy())
        {
            loadLazy();
        }
        return ea30vlr32;
    }

    /**
     * @param ea30vlr32
     *            Valor a ser atribuido a propriedade ea30vlr32 da classe.
     */
    public void setEa30vlr32(Decimal ea30vlr32)
    {
        if (isLazy())
        {
            loadLazy();
        }
        if(this.getValorId() != null && !isEquals(this.ea30vlr32, ea30vlr32))
        {
            this.informeAlteracao(45);
        }
        this.ea30vlr32 = ea30vlr32;
    }

    /**
     * @return Retorna a propriedade ea30vlr33 da classe.
     */
    public Decimal getEa30vlr33()
    {
        if (isLazy())
        {
            loadLazy();
        }
        return ea30vlr33;
    }

    /**
     * @param ea30vlr33
     *            Valor a ser atribuido a propriedade ea30vlr33 da classe.
     */
    public void setEa30vlr33(Decimal ea30vlr33)
    {
        if (isLazy())
        {
            loadLazy();
        }
        if(this.getValorId() != null && !isEquals(this.ea30vlr33, ea30vlr33))
        {
            this.informeAlteracao(46);
        }
        this.ea30vlr33 = ea30vlr33;
    }

    /**
     * @return Retorna a propriedade ea30vlr34 da classe.
     */
    public Decimal getEa30vlr34()
    {
        if (isLazy())
        {
            loadLazy();
        }
        return ea30vlr34;
    }

    /**
     * @param ea30vlr34
     *            Valor a ser atribuido a propriedade ea30vlr34 da classe.
     */
    public void setEa30vlr34(Decimal ea30vlr34)
    {
        if (isLazy())
        {
            loadLazy();
        }
        if(this.getValorId() != null && !isEquals(this.ea30vlr34, ea30vlr34))
        {
            this.informeAlteracao(47);
        }
        this.ea30vlr34 = ea30vlr34;
    }

    /**
     * @return Retorna a propriedade ea30vlr35 da classe.
     */
    public Decimal getEa30vlr35()
    {
        if (isLazy())
        {
            loadLazy();
        }
        return ea30vlr35;
    }

    /**
     * @param ea30vlr35
     *            Valor a ser atribuido a propriedade ea30vlr35 da classe.
     */
    public void setEa30vlr35(Decimal ea30vlr35)
    {
        if (isLazy())
        {
            loadLazy();
        }
        if(this.getValorId() != null && !isEquals(this.ea30vlr35, ea30vlr35))
        {
            this.informeAlteracao(48);
        }
        this.ea30vlr35 = ea30vlr35;
    }

    /**
     * @return Retorna a propriedade ea30vlr36 da classe.
     */
    public Decimal getEa30vlr36()
    {
        if (isLazy())
        {
            loadLazy();
        }
        return ea30vlr36;
    }

    /**
     * @param ea30vlr36
     *            Valor a ser atribuido a propriedade ea30vlr36 da classe.
     */
    public void setEa30vlr36(Decimal ea30vlr36)
    {
        if (isLazy())
        {
            loadLazy();
        }
        if(this.getValorId() != null && !isEquals(this.ea30vlr36, ea30vlr36))
        {
            this.informeAlteracao(49);
        }
        this.ea30vlr36 = ea30vlr36;
    }

    /**
     * @return Retorna a propriedade ea30vlr37 da classe.
     */
    public Decimal getEa30vlr37()
    {
        if (isLazy())
        {
            loadLazy();
        }
        return ea30vlr37;
    }

    /**
     * @param ea30vlr37
     *            Valor a ser atribuido a propriedade ea30vlr37 da classe.
     */
    public void setEa30vlr37(Decimal ea30vlr37)
    {
        if (isLazy())
        {
            loadLazy();
        }
        if(this.getValorId() != null && !isEquals(this.ea30vlr37, ea30vlr37))
        {
            this.informeAlteracao(50);
        }
        this.ea30vlr37 = ea30vlr37;
    }

    /**
     * @return Retorna a propriedade ea30vlr38 da classe.
     */
    public Decimal getEa30vlr38()
    {
        if (isLazy())
        {
            loadLazy();
        }
        return ea30vlr38;
    }

    /**
     * @param ea30vlr38
     *            Valor a ser atribuido a propriedade ea30vlr38 da classe.
     */
    public void setEa30vlr38(Decimal ea30vlr38)
    {
        if (isLazy())
        {
            loadLazy();
        }
        if(this.getValorId() != null && !isEquals(this.ea30vlr38, ea30vlr38))
        {
            this.informeAlteracao(51);
        }
        this.ea30vlr38 = ea30vlr38;
    }

    /**
     * @return Retorna a propriedade ea30vlr39 da classe.
     */
    public Decimal getEa30vlr39()
    {
        if (isLazy())
        {
            loadLazy();
        }
        return ea30vlr39;
    }

    /**
     * @param ea30vlr39
     *            Valor a ser atribuido a propriedade ea30vlr39 da classe.
     */
    public void setEa30vlr39(Decimal ea30vlr39)
    {
        if (isLazy())
        {
            loadLazy();
        }
        if(this.getValorId() != null && !isEquals(this.ea30vlr39, ea30vlr39))
        {
            this.informeAlteracao(52);
        }
        this.ea30vlr39 = ea30vlr39;
    }

    /**
     * @return Retorna a propriedade ea30vlr40 da classe.
     */
    public Decimal getEa30vlr40()
    {
        if (isLazy())
        {
            loadLazy();
        }
        return ea30vlr40;
    }

    /**
     * @param ea30vlr40
     *            Valor a ser atribuido a propriedade ea30vlr40 da classe.
     */
    public void setEa30vlr40(Decimal ea30vlr40)
    {
        if (isLazy())
        {
            loadLazy();
        }
        if(this.getValorId() != null && !isEquals(this.ea30vlr40, ea30vlr40))
        {
            this.informeAlteracao(53);
        }
        this.ea30vlr40 = ea30vlr40;
    }

    /**
     * @return Retorna a propriedade ea30vlr41 da classe.
     */
    public Decimal getEa30vlr41()
    {
        if (isLazy())
        {
            loadLazy();
        }
        return ea30vlr41;
    }

    /**
     * @param ea30vlr41
     *            Valor a ser atribuido a propriedade ea30vlr41 da classe.
     */
    public void setEa30vlr41(Decimal ea30vlr41)
    {
        if (isLazy())
        {
            loadLazy();
        }
        if(this.getValorId() != null && !isEquals(this.ea30vlr41, ea30vlr41))
        {
            this.informeAlteracao(54);
        }
        this.ea30vlr41 = ea30vlr41;
    }

    /**
     * @return Retorna a propriedade ea30vlr42 da classe.
     */
    public Decimal getEa30vlr42()
    {
        if (isLazy())
        {
            loadLazy();
        }
        return ea30vlr42;
    }

    /**
     * @param ea30vlr42
     *            Valor a ser atribuido a propriedade ea30vlr42 da classe.
     */
    public void setEa30vlr42(Decimal ea30vlr42)
    {
        if (isLazy())
        {
            loadLazy();
        }
        if(this.getValorId() != null && !isEquals(this.ea30vlr42, ea30vlr42))
        {
            this.informeAlteracao(55);
        }
        this.ea30vlr42 = ea30vlr42;
    }

    /**
     * @return Retorna a propriedade ea30vlr43 da classe.
     */
    public Decimal getEa30vlr43()
    {
        if (isLazy())
        {
            loadLazy();
        }
        return ea30vlr43;
    }

    /**
     * @param ea30vlr43
     *            Valor a ser atribuido a propriedade ea30vlr43 da classe.
     */
    public void setEa30vlr43(Decimal ea30vlr43)
    {
        if (isLazy())
        {
            loadLazy();
        }
        if(this.getValorId() != null && !isEquals(this.ea30vlr43, ea30vlr43))
        {
            this.informeAlteracao(56);
        }
        this.ea30vlr43 = ea30vlr43;
    }

    /**
     * @return Retorna a propriedade ea30vlr44 da classe.
     */
    public Decimal getEa30vlr44()
    {
        if (isLazy())
        {
            loadLazy();
        }
        return ea30vlr44;
    }

    /**
     * @param ea30vlr44
     *            Valor a ser atribuido a propriedade ea30vlr44 da classe.
     */
    public void setEa30vlr44(Decimal ea30vlr44)
    {
        if (isLazy())
        {
            loadLazy();
        }
        if(this.getValorId() != null && !isEquals(this.ea30vlr44, ea30vlr44))
        {
            this.informeAlteracao(57);
        }
        this.ea30vlr44 = ea30vlr44;
    }

    /**
     * @return Retorna a propriedade ea30vlr45 da classe.
     */
    public Decimal getEa30vlr45()
    {
        if (isLazy())
        {
            loadLazy();
        }
        return ea30vlr45;
    }

    /**
     * @param ea30vlr45
     *            Valor a ser atribuido a propriedade ea30vlr45 da classe.
     */
    public void setEa30vlr45(Decimal ea30vlr45)
    {
        if (isLazy())
        {
            loadLazy();
        }
        if(this.getValorId() != null && !isEquals(this.ea30vlr45, ea30vlr45))
        {
            this.informeAlteracao(58);
        }
        this.ea30vlr45 = ea30vlr45;
    }

    /**
     * @return Retorna a propriedade ea30vlr46 da classe.
     */
    public Decimal getEa30vlr46()
    {
        if (isLazy())
        {
            loadLazy();
        }
        return ea30vlr46;
    }

    /**
     * @param ea30vlr46
     *            Valor a ser atribuido a propriedade ea30vlr46 da classe.
     */
    public void setEa30vlr46(Decimal ea30vlr46)
    {
        if (isLazy())
        {
            loadLazy();
        }
        if(this.getValorId() != null && !isEquals(this.ea30vlr46, ea30vlr46))
        {
            this.informeAlteracao(59);
        }
        this.ea30vlr46 = ea30vlr46;
    }

    /**
     * @return Retorna a propriedade ea30vlr47 da classe.
     */
    public Decimal getEa30vlr47()
    {
        if (isLazy())
        {
            loadLazy();
        }
        return ea30vlr47;
    }

    /**
     * @param ea30vlr47
     *            Valor a ser atribuido a propriedade ea30vlr47 da classe.
     */
    public void setEa30vlr47(Decimal ea30vlr47)
    {
        if (isLazy())
        {
            loadLazy();
        }
        if(this.getValorId() != null && !isEquals(this.ea30vlr47, ea30vlr47))
        {
            this.informeAlteracao(60);
        }
        this.ea30vlr47 = ea30vlr47;
    }

    /**
     * @return Retorna a propriedade ea30vlr48 da classe.
     */
    public Decimal getEa30vlr48()
    {
        if (isLazy())
        {
            loadLazy();
        }
        return ea30vlr48;
    }

    /**
     * @param ea30vlr48
     *            Valor a ser atribuido a propriedade ea30vlr48 da classe.
     */
    public void setEa30vlr48(Decimal ea30vlr48)
    {
        if (isLazy())
        {
            loadLazy();
        }
        if(this.getValorId() != null && !isEquals(this.ea30vlr48, ea30vlr48))
        {
            this.informeAlteracao(61);
        }
        this.ea30vlr48 = ea30vlr48;
    }

    /**
     * @return Retorna a propriedade ea30vlr49 da classe.
     */
    public Decimal getEa30vlr49()
    {
        if (isLazy())
        {
            loadLazy();
        }
        return ea30vlr49;
    }

    /**
     * @param ea30vlr49
     *            Valor a ser atribuido a propriedade ea30vlr49 da classe.
     */
    public void setEa30vlr49(Decimal ea30vlr49)
    {
        if (isLazy())
        {
            loadLazy();
        }
        if(this.getValorId() != null && !isEquals(this.ea30vlr49, ea30vlr49))
        {
            this.informeAlteracao(62);
        }
        this.ea30vlr49 = ea30vlr49;
    }

    /**
     * @return Retorna a propriedade ea30vlr50 da classe.
     */
    public Decimal getEa30vlr50()
    {
        if (isLazy())
        {
            loadLazy();
        }
        return ea30vlr50;
    }

    /**
     * @param ea30vlr50
     *            Valor a ser atribuido a propriedade ea30vlr50 da classe.
     */
    public void setEa30vlr50(Decimal ea30vlr50)
    {
        if (isLazy())
        {
            loadLazy();
        }
        if(this.getValorId() != null && !isEquals(this.ea30vlr50, ea30vlr50))
        {
            this.informeAlteracao(63);
        }
        this.ea30vlr50 = ea30vlr50;
    }

    /**
     * @return Retorna a propriedade ea30vlr51 da classe.
     */
    public Decimal getEa30vlr51()
    {
        if (isLazy())
        {
            loadLazy();
        }
        return ea30vlr51;
    }

    /**
     * @param ea30vlr51
     *            Valor a ser atribuido a propriedade ea30vlr51 da classe.
     */
    public void setEa30vlr51(Decimal ea30vlr51)
    {
        if (isLazy())
        {
            loadLazy();
        }
        if(this.getValorId() != null && !isEquals(this.ea30vlr51, ea30vlr51))
        {
            this.informeAlteracao(64);
        }
        this.ea30vlr51 = ea30vlr51;
    }

    /**
     * @return Retorna a propriedade ea30vlr52 da classe.
     */
    public Decimal getEa30vlr52()
    {
        if (isLazy())
        {
            loadLazy();
        }
        return ea30vlr52;
    }

    /**
     * @param ea30vlr52
     *            Valor a ser atribuido a propriedade ea30vlr52 da classe.
     */
    public void setEa30vlr52(Decimal ea30vlr52)
    {
        if (isLazy())
        {
            loadLazy();
        }
        if(this.getValorId() != null && !isEquals(this.ea30vlr52, ea30vlr52))
        {
            this.informeAlteracao(65);
        }
        this.ea30vlr52 = ea30vlr52;
    }

    /**
     * @return Retorna a propriedade ea30vlr53 da classe.
     */
    public Decimal getEa30vlr53()
    {
        if (isLazy())
        {
            loadLazy();
        }
        return ea30vlr53;
    }

    /**
     * @param ea30vlr53
     *            Valor a ser atribuido a propriedade ea30vlr53 da classe.
     */
    public void setEa30vlr53(Decimal ea30vlr53)
    {
        if (isLazy())
        {
            loadLazy();
        }
        if(this.getValorId() != null && !isEquals(this.ea30vlr53, ea30vlr53))
        {
            this.informeAlteracao(66);
        }
        this.ea30vlr53 = ea30vlr53;
    }

    /**
     * @return Retorna a propriedade ea30vlr54 da classe.
     */
    public Decimal getEa30vlr54()
    {
        if (isLazy())
        {
            loadLazy();
        }
        return ea30vlr54;
    }

    /**
     * @param ea30vlr54
     *            Valor a ser atribuido a propriedade ea30vlr54 da classe.
     */
    public void setEa30vlr54(Decimal ea30vlr54)
    {
        if (isLazy())
        {
            loadLazy();
        }
        if(this.getValorId() != null && !isEquals(this.ea30vlr54, ea30vlr54))
        {
            this.informeAlteracao(67);
        }
        this.ea30vlr54 = ea30vlr54;
    }

    /**
     * @return Retorna a propriedade ea30vlr55 da classe.
     */
    public Decimal getEa30vlr55()
    {
        if (isLazy())
        {
            loadLazy();
        }
        return ea30vlr55;
    }

    /**
     * @param ea30vlr55
     *            Valor a ser atribuido a propriedade ea30vlr55 da classe.
     */
    public void setEa30vlr55(Decimal ea30vlr55)
    {
        if (isLazy())
        {
            loadLazy();
        }
        if(this.getValorId() != null && !isEquals(this.ea30vlr55, ea30vlr55))
        {
            this.informeAlteracao(68);
        }
        this.ea30vlr55 = ea30vlr55;
    }

    /**
     * @return Retorna a propriedade ea30vlr56 da classe.
     */
    public Decimal getEa30vlr56()
    {
        if (isLazy())
        {
            loadLazy();
        }
        return ea30vlr56;
    }

    /**
     * @param ea30vlr56
     *            Valor a ser atribuido a propriedade ea30vlr56 da classe.
     */
    public void setEa30vlr56(Decimal ea30vlr56)
    {
        if (isLazy())
        {
            loadLazy();
        }
        if(this.getValorId() != null && !isEquals(this.ea30vlr56, ea30vlr56))
        {
            this.informeAlteracao(69);
        }
        this.ea30vlr56 = ea30vlr56;
    }

    /**
     * @return Retorna a propriedade ea30vlr57 da classe.
     */
    public Decimal getEa30vlr57()
    {
        if (isLazy())
        {
            loadLazy();
        }
        return ea30vlr57;
    }

    /**
     * @param ea30vlr57
     *            Valor a ser atribuido a propriedade ea30vlr57 da classe.
     */
    public void setEa30vlr57(Decimal ea30vlr57)
    {
        if (isLazy())
        {
            loadLazy();
        }
        if(this.getValorId() != null && !isEquals(this.ea30vlr57, ea30vlr57))
        {
            this.informeAlteracao(70);
        }
        this.ea30vlr57 = ea30vlr57;
    }

    /**
     * @return Retorna a propriedade ea30vlr58 da classe.
     */
    public Decimal getEa30vlr58()
    {
        if (isLazy())
        {
            loadLazy();
        }
        return ea30vlr58;
    }

    /**
     * @param ea30vlr58
     *            Valor a ser atribuido a propriedade ea30vlr58 da classe.
     */
    public void setEa30vlr58(Decimal ea30vlr58)
    {
        if (isLazy())
        {
            loadLazy();
        }
        if(this.getValorId() != null && !isEquals(this.ea30vlr58, ea30vlr58))
        {
            this.informeAlteracao(71);
        }
        this.ea30vlr58 = ea30vlr58;
    }

    /**
     * @return Retorna a propriedade ea30vlr59 da classe.
     */
    public Decimal getEa30vlr59()
    {
        if (isLazy())
        {
            loadLazy();
        }
        return ea30vlr59;
    }

    /**
     * @param ea30vlr59
     *            Valor a ser atribuido a propriedade ea30vlr59 da classe.
     */
    public void setEa30vlr59(Decimal ea30vlr59)
    {
        if (isLazy())
        {
            loadLazy();
        }
        if(this.getValorId() != null && !isEquals(this.ea30vlr59, ea30vlr59))
        {
            this.informeAlteracao(72);
        }
        this.ea30vlr59 = ea30vlr59;
    }

    /**
     * @return Retorna a propriedade ea30vlr60 da classe.
     */
    public Decimal getEa30vlr60()
    {
        if (isLazy())
        {
            loadLazy();
        }
        return ea30vlr60;
    }

    /**
     * @param ea30vlr60
     *            Valor a ser atribuido a propriedade ea30vlr60 da classe.
     */
    public void setEa30vlr60(Decimal ea30vlr60)
    {
        if (isLazy())
        {
            loadLazy();
        }
        if(this.getValorId() != null && !isEquals(this.ea30vlr60, ea30vlr60))
        {
            this.informeAlteracao(73);
        }
        this.ea30vlr60 = ea30vlr60;
    }

    /**
     * @return Retorna a propriedade ea30vlr61 da classe.
     */
    public Decimal getEa30vlr61()
    {
        if (isLazy())
        {
            loadLazy();
        }
        return ea30vlr61;
    }

    /**
     * @param ea30vlr61
     *            Valor a ser atribuido a propriedade ea30vlr61 da classe.
     */
    public void setEa30vlr61(Decimal ea30vlr61)
    {
        if (isLazy())
        {
            loadLazy();
        }
        if(this.getValorId() != null && !isEquals(this.ea30vlr61, ea30vlr61))
        {
            this.informeAlteracao(74);
        }
        this.ea30vlr61 = ea30vlr61;
    }

    /**
     * @return Retorna a propriedade ea30vlr62 da classe.
     */
    public Decimal getEa30vlr62()
    {
        if (isLazy())
        {
            loadLazy();
        }
        return ea30vlr62;
    }

    /**
     * @param ea30vlr62
     *            Valor a ser atribuido a propriedade ea30vlr62 da classe.
     */
    public void setEa30vlr62(Decimal ea30vlr62)
    {
        if (isLazy())
        {
            loadLazy();
        }
        if(this.getValorId() != null && !isEquals(this.ea30vlr62, ea30vlr62))
        {
            this.informeAlteracao(75);
        }
        this.ea30vlr62 = ea30vlr62;
    }

    /**
     * @return Retorna a propriedade ea30vlr63 da classe.
     */
    public Decimal getEa30vlr63()
    {
        if (isLazy())
        {
            loadLazy();
        }
        return ea30vlr63;
    }

    /**
     * @param ea30vlr63
     *            Valor a ser atribuido a propriedade ea30vlr63 da classe.
     */
    public void setEa30vlr63(Decimal ea30vlr63)
    {
        if (isLazy())
        {
            loadLazy();
        }
        if(this.getValorId() != null && !isEquals(this.ea30vlr63, ea30vlr63))
        {
            this.informeAlteracao(76);
        }
        this.ea30vlr63 = ea30vlr63;
    }

    /**
     * @return Retorna a propriedade ea30vlr64 da classe.
     */
    public Decimal getEa30vlr64()
    {
        if (isLazy())
        {
            loadLazy();
        }
        return ea30vlr64;
    }

    /**
     * @param ea30vlr64
     *            Valor a ser atribuido a propriedade ea30vlr64 da classe.
     */
    public void setEa30vlr64(Decimal ea30vlr64)
    {
        if (isLazy())
        {
            loadLazy();
        }
        if(this.getValorId() != null && !isEquals(this.ea30vlr64, ea30vlr64))
        {
            this.informeAlteracao(77);
        }
        this.ea30vlr64 = ea30vlr64;
    }

    /**
     * @return Retorna a propriedade ea30vlr65 da classe.
     */
    public Decimal getEa30vlr65()
    {
        if (isLazy())
        {
            loadLazy();
        }
        return ea30vlr65;
    }

    /**
     * @param ea30vlr65
     *            Valor a ser atribuido a propriedade ea30vlr65 da classe.
     */
    public void setEa30vlr65(Decimal ea30vlr65)
    {
        if (isLazy())
        {
            loadLazy();
        }
        if(this.getValorId() != null && !isEquals(this.ea30vlr65, ea30vlr65))
        {
            this.informeAlteracao(78);
        }
        this.ea30vlr65 = ea30vlr65;
    }

    /**
     * @return Retorna a propriedade ea30vlr66 da classe.
     */
    public Decimal getEa30vlr66()
    {
        if (isLazy())
        {
            loadLazy();
        }
        return ea30vlr66;
    }

    /**
     * @param ea30vlr66
     *            Valor a ser atribuido a propriedade ea30vlr66 da classe.
     */
    public void setEa30vlr66(Decimal ea30vlr66)
    {
        if (isLazy())
        {
            loadLazy();
        }
        if(this.getValorId() != null && !isEquals(this.ea30vlr66, ea30vlr66))
        {
            this.informeAlteracao(79);
        }
        this.ea30vlr66 = ea30vlr66;
    }

    /**
     * @return Retorna a propriedade ea30vlr67 da classe.
     */
    public Decimal getEa30vlr67()
    {
        if (isLazy())
        {
            loadLazy();
        }
        return ea30vlr67;
    }

    /**
     * @param ea30vlr67
     *            Valor a ser atribuido a propriedade ea30vlr67 da classe.
     */
    public void setEa30vlr67(Decimal ea30vlr67)
    {
        if (isLazy())
        {
            loadLazy();
        }
        if(this.getValorId() != null && !isEquals(this.ea30vlr67, ea30vlr67))
        {
            this.informeAlteracao(80);
        }
        this.ea30vlr67 = ea30vlr67;
    }

    /**
     * @return Retorna a propriedade ea30vlr68 da classe.
     */
    public Decimal getEa30vlr68()
    {
        if (isLazy())
        {
            loadLazy();
        }
        return ea30vlr68;
    }

    /**
     * @param ea30vlr68
     *            Valor a ser atribuido a propriedade ea30vlr68 da classe.
     */
    public void setEa30vlr68(Decimal ea30vlr68)
    {
        if (isLazy())
        {
            loadLazy();
        }
        if(this.getValorId() != null && !isEquals(this.ea30vlr68, ea30vlr68))
        {
            this.informeAlteracao(81);
        }
        this.ea30vlr68 = ea30vlr68;
    }

    /**
     * @return Retorna a propriedade ea30vlr69 da classe.
     */
    public Decimal getEa30vlr69()
    {
        if (isLazy())
        {
            loadLazy();
        }
        return ea30vlr69;
    }

    /**
     * @param ea30vlr69
     *            Valor a ser atribuido a propriedade ea30vlr69 da classe.
     */
    public void setEa30vlr69(Decimal ea30vlr69)
    {
        if (isLazy())
        {
            loadLazy();
        }
        if(this.getValorId() != null && !isEquals(this.ea30vlr69, ea30vlr69))
        {
            this.informeAlteracao(82);
        }
        this.ea30vlr69 = ea30vlr69;
    }

    /**
     * @return Retorna a propriedade ea30vlr70 da classe.
     */
    public Decimal getEa30vlr70()
    {
        if (isLazy())
        {
            loadLazy();
        }
        return ea30vlr70;
    }

    /**
     * @param ea30vlr70
     *            Valor a ser atribuido a propriedade ea30vlr70 da classe.
     */
    public void setEa30vlr70(Decimal ea30vlr70)
    {
        if (isLazy())
        {
            loadLazy();
        }
        if(this.getValorId() != null && !isEquals(this.ea30vlr70, ea30vlr70))
        {
            this.informeAlteracao(83);
        }
        this.ea30vlr70 = ea30vlr70;
    }

    /**
     * @return Retorna a propriedade ea30vlr71 da classe.
     */
    public Decimal getEa30vlr71()
    {
        if (isLazy())
        {
            loadLazy();
        }
        return ea30vlr71;
    }

    /**
     * @param ea30vlr71
     *            Valor a ser atribuido a propriedade ea30vlr71 da classe.
     */
    public void setEa30vlr71(Decimal ea30vlr71)
    {
        if (isLazy())
        {
            loadLazy();
        }
        if(this.getValorId() != null && !isEquals(this.ea30vlr71, ea30vlr71))
        {
            this.informeAlteracao(84);
        }
        this.ea30vlr71 = ea30vlr71;
    }

    /**
     * @return Retorna a propriedade ea30vlr72 da classe.
     */
    public Decimal getEa30vlr72()
    {
        if (isLazy())
        {
            loadLazy();
        }
        return ea30vlr72;
    }

    /**
     * @param ea30vlr72
     *            Valor a ser atribuido a propriedade ea30vlr72 da classe.
     */
    public void setEa30vlr72(Decimal ea30vlr72)
    {
        if (isLazy())
        {
            loadLazy();
        }
        if(this.getValorId() != null && !isEquals(this.ea30vlr72, ea30vlr72))
        {
            this.informeAlteracao(85);
        }
        this.ea30vlr72 = ea30vlr72;
    }

    /**
     * @return Retorna a propriedade ea30vlr73 da classe.
     */
    public Decimal getEa30vlr73()
    {
        if (isLazy())
        {
            loadLazy();
        }
        return ea30vlr73;
    }

    /**
     * @param ea30vlr73
     *            Valor a ser atribuido a propriedade ea30vlr73 da classe.
     */
    public void setEa30vlr73(Decimal ea30vlr73)
    {
        if (isLazy())
        {
            loadLazy();
        }
        if(this.getValorId() != null && !isEquals(this.ea30vlr73, ea30vlr73))
        {
            this.informeAlteracao(86);
        }
        this.ea30vlr73 = ea30vlr73;
    }

    /**
     * @return Retorna a propriedade ea30vlr74 da classe.
     */
    public Decimal getEa30vlr74()
    {
        if (isLazy())
        {
            loadLazy();
        }
        return ea30vlr74;
    }

    /**
     * @param ea30vlr74
     *            Valor a ser atribuido a propriedade ea30vlr74 da classe.
     */
    public void setEa30vlr74(Decimal ea30vlr74)
    {
        if (isLazy())
        {
            loadLazy();
        }
        if(this.getValorId() != null && !isEquals(this.ea30vlr74, ea30vlr74))
        {
            this.informeAlteracao(87);
        }
        this.ea30vlr74 = ea30vlr74;
    }

    /**
     * @return Retorna a propriedade ea30vlr75 da classe.
     */
    public Decimal getEa30vlr75()
    {
        if (isLazy())
        {
            loadLazy();
        }
        return ea30vlr75;
    }

    /**
     * @param ea30vlr75
     *            Valor a ser atribuido a propriedade ea30vlr75 da classe.
     */
    public void setEa30vlr75(Decimal ea30vlr75)
    {
        if (isLazy())
        {
            loadLazy();
        }
        if(this.getValorId() != null && !isEquals(this.ea30vlr75, ea30vlr75))
        {
            this.informeAlteracao(88);
        }
        this.ea30vlr75 = ea30vlr75;
    }

    /**
     * @return Retorna a propriedade ea30vlr76 da classe.
     */
    public Decimal getEa30vlr76()
    {
        if (isLazy())
        {
            loadLazy();
        }
        return ea30vlr76;
    }

    /**
     * @param ea30vlr76
     *            Valor a ser atribuido a propriedade ea30vlr76 da classe.
     */
    public void setEa30vlr76(Decimal ea30vlr76)
    {
        if (isLazy())
        {
            loadLazy();
        }
        if(this.getValorId() != null && !isEquals(this.ea30vlr76, ea30vlr76))
        {
            this.informeAlteracao(89);
        }
        this.ea30vlr76 = ea30vlr76;
    }

    /**
     * @return Retorna a propriedade ea30vlr77 da classe.
     */
    public Decimal getEa30vlr77()
    {
        if (isLazy())
        {
            loadLazy();
        }
        return ea30vlr77;
    }

    /**
     * @param ea30vlr77
     *            Valor a ser atribuido a propriedade ea30vlr77 da classe.
     */
    public void setEa30vlr77(Decimal ea30vlr77)
    {
        if (isLazy())
        {
            loadLazy();
        }
        if(this.getValorId() != null && !isEquals(this.ea30vlr77, ea30vlr77))
        {
            this.informeAlteracao(90);
        }
        this.ea30vlr77 = ea30vlr77;
    }

    /**
     * @return Retorna a propriedade ea30vlr78 da classe.
     */
    public Decimal getEa30vlr78()
    {
        if (isLazy())
        {
            loadLazy();
        }
        return ea30vlr78;
    }

    /**
     * @param ea30vlr78
     *            Valor a ser atribuido a propriedade ea30vlr78 da classe.
     */
    public void setEa30vlr78(Decimal ea30vlr78)
    {
        if (isLazy())
        {
            loadLazy();
        }
        if(this.getValorId() != null && !isEquals(this.ea30vlr78, ea30vlr78))
        {
            this.informeAlteracao(91);
        }
        this.ea30vlr78 = ea30vlr78;
    }

    /**
     * @return Retorna a propriedade ea30vlr79 da classe.
     */
    public Decimal getEa30vlr79()
    {
        if (isLazy())
        {
            loadLazy();
        }
        return ea30vlr79;
    }

    /**
     * @param ea30vlr79
     *            Valor a ser atribuido a propriedade ea30vlr79 da classe.
     */
    public void setEa30vlr79(Decimal ea30vlr79)
    {
        if (isLazy())
        {
            loadLazy();
        }
        if(this.getValorId() != null && !isEquals(this.ea30vlr79, ea30vlr79))
        {
            this.informeAlteracao(92);
        }
        this.ea30vlr79 = ea30vlr79;
    }

    /**
     * @return Retorna a propriedade ea30vlr80 da classe.
     */
    public Decimal getEa30vlr80()
    {
        if (isLazy())
        {
            loadLazy();
        }
        return ea30vlr80;
    }

    /**
     * @param ea30vlr80
     *            Valor a ser atribuido a propriedade ea30vlr80 da classe.
     */
    public void setEa30vlr80(Decimal ea30vlr80)
    {
        if (isLazy())
        {
            loadLazy();
        }
        if(this.getValorId() != null && !isEquals(this.ea30vlr80, ea30vlr80))
        {
            this.informeAlteracao(93);
        }
        this.ea30vlr80 = ea30vlr80;
    }

    /**
     * @return Retorna a propriedade ea30vlr81 da classe.
     */
    public Decimal getEa30vlr81()
    {
        if (isLazy())
        {
            loadLazy();
        }
        return ea30vlr81;
    }

    /**
     * @param ea30vlr81
     *            Valor a ser atribuido a propriedade ea30vlr81 da classe.
     */
    public void setEa30vlr81(Decimal ea30vlr81)
    {
        if (isLazy())
        {
            loadLazy();
        }
        if(this.getValorId() != null && !isEquals(this.ea30vlr81, ea30vlr81))
        {
            this.informeAlteracao(94);
        }
        this.ea30vlr81 = ea30vlr81;
    }

    /**
     * @return Retorna a propriedade ea30vlr82 da classe.
     */
    public Decimal getEa30vlr82()
    {
        if (isLazy())
        {
            loadLazy();
        }
        return ea30vlr82;
    }

    /**
     * @param ea30vlr82
     *            Valor a ser atribuido a propriedade ea30vlr82 da classe.
     */
    public void setEa30vlr82(Decimal ea30vlr82)
    {
        if (isLazy())
        {
            loadLazy();
        }
        if(this.getValorId() != null && !isEquals(this.ea30vlr82, ea30vlr82))
        {
            this.informeAlteracao(95);
        }
        this.ea30vlr82 = ea30vlr82;
    }

    /**
     * @return Retorna a propriedade ea30vlr83 da classe.
     */
    public Decimal getEa30vlr83()
    {
        if (isLazy())
        {
            loadLazy();
        }
        return ea30vlr83;
    }

    /**
     * @param ea30vlr83
     *            Valor a ser atribuido a propriedade ea30vlr83 da classe.
     */
    public void setEa30vlr83(Decimal ea30vlr83)
    {
        if (isLazy())
        {
            loadLazy();
        }
        if(this.getValorId() != null && !isEquals(this.ea30vlr83, ea30vlr83))
        {
            this.informeAlteracao(96);
        }
        this.ea30vlr83 = ea30vlr83;
    }

    /**
     * @return Retorna a propriedade ea30vlr84 da classe.
     */
    public Decimal getEa30vlr84()
    {
        if (isLazy())
        {
            loadLazy();
        }
        return ea30vlr84;
    }

    /**
     * @param ea30vlr84
     *            Valor a ser atribuido a propriedade ea30vlr84 da classe.
     */
    public void setEa30vlr84(Decimal ea30vlr84)
    {
        if (isLazy())
        {
            loadLazy();
        }
        if(this.getValorId() != null && !isEquals(this.ea30vlr84, ea30vlr84))
        {
            this.informeAlteracao(97);
        }
        this.ea30vlr84 = ea30vlr84;
    }

    /**
     * @return Retorna a propriedade ea30vlr85 da classe.
     */
    public Decimal getEa30vlr85()
    {
        if (isLazy())
        {
            loadLazy();
        }
        return ea30vlr85;
    }

    /**
     * @param ea30vlr85
     *            Valor a ser atribuido a propriedade ea30vlr85 da classe.
     */
    public void setEa30vlr85(Decimal ea30vlr85)
    {
        if (isLazy())
        {
            loadLazy();
        }
        if(this.getValorId() != null && !isEquals(this.ea30vlr85, ea30vlr85))
        {
            this.informeAlteracao(98);
        }
        this.ea30vlr85 = ea30vlr85;
    }

    /**
     * @return Retorna a propriedade ea30vlr86 da classe.
     */
    public Decimal getEa30vlr86()
    {
        if (isLazy())
        {
            loadLazy();
        }
        return ea30vlr86;
    }

    /**
     * @param ea30vlr86
     *            Valor a ser atribuido a propriedade ea30vlr86 da classe.
     */
    public void setEa30vlr86(Decimal ea30vlr86)
    {
        if (isLazy())
        {
            loadLazy();
        }
        if(this.getValorId() != null && !isEquals(this.ea30vlr86, ea30vlr86))
        {
            this.informeAlteracao(99);
        }
        this.ea30vlr86 = ea30vlr86;
    }

    /**
     * @return Retorna a propriedade ea30vlr87 da classe.
     */
    public Decimal getEa30vlr87()
    {
        if (isLazy())
        {
            loadLazy();
        }
        return ea30vlr87;
    }

    /**
     * @param ea30vlr87
     *            Valor a ser atribuido a propriedade ea30vlr87 da classe.
     */
    public void setEa30vlr87(Decimal ea30vlr87)
    {
        if (isLazy())
        {
            loadLazy();
        }
        if(this.getValorId() != null && !isEquals(this.ea30vlr87, ea30vlr87))
        {
            this.informeAlteracao(100);
        }
        this.ea30vlr87 = ea30vlr87;
    }

    /**
     * @return Retorna a propriedade ea30vlr88 da classe.
     */
    public Decimal getEa30vlr88()
    {
        if (isLazy())
        {
            loadLazy();
        }
        return ea30vlr88;
    }

    /**
     * @param ea30vlr88
     *            Valor a ser atribuido a propriedade ea30vlr88 da classe.
     */
    public void setEa30vlr88(Decimal ea30vlr88)
    {
        if (isLazy())
        {
            loadLazy();
        }
        if(this.getValorId() != null && !isEquals(this.ea30vlr88, ea30vlr88))
        {
            this.informeAlteracao(101);
        }
        this.ea30vlr88 = ea30vlr88;
    }

    /**
     * @return Retorna a propriedade ea30vlr89 da classe.
     */
    public Decimal getEa30vlr89()
    {
        if (isLazy())
        {
            loadLazy();
        }
        return ea30vlr89;
    }

    /**
     * @param ea30vlr89
     *            Valor a ser atribuido a propriedade ea30vlr89 da classe.
     */
    public void setEa30vlr89(Decimal ea30vlr89)
    {
        if (isLazy())
        {
            loadLazy();
        }
        if(this.getValorId() != null && !isEquals(this.ea30vlr89, ea30vlr89))
        {
            this.informeAlteracao(102);
        }
        this.ea30vlr89 = ea30vlr89;
    }

    /**
     * @return Retorna a propriedade ea30vlr90 da classe.
     */
    public Decimal getEa30vlr90()
    {
        if (isLazy())
        {
            loadLazy();
        }
        return ea30vlr90;
    }

    /**
     * @param ea30vlr90
     *            Valor a ser atribuido a propriedade ea30vlr90 da classe.
     */
    public void setEa30vlr90(Decimal ea30vlr90)
    {
        if (isLazy())
        {
            loadLazy();
        }
        if(this.getValorId() != null && !isEquals(this.ea30vlr90, ea30vlr90))
        {
            this.informeAlteracao(103);
        }
        this.ea30vlr90 = ea30vlr90;
    }

    /**
     * @return Retorna a propriedade ea30vlr91 da classe.
     */
    public Decimal getEa30vlr91()
    {
        if (isLazy())
        {
            loadLazy();
        }
        return ea30vlr91;
    }

    /**
     * @param ea30vlr91
     *            Valor a ser atribuido a propriedade ea30vlr91 da classe.
     */
    public void setEa30vlr91(Decimal ea30vlr91)
    {
        if (isLazy())
        {
            loadLazy();
        }
        if(this.getValorId() != null && !isEquals(this.ea30vlr91, ea30vlr91))
        {
            this.informeAlteracao(104);
        }
        this.ea30vlr91 = ea30vlr91;
    }

    /**
     * @return Retorna a propriedade ea30vlr92 da classe.
     */
    public Decimal getEa30vlr92()
    {
        if (isLazy())
        {
            loadLazy();
        }
        return ea30vlr92;
    }

    /**
     * @param ea30vlr92
     *            Valor a ser atribuido a propriedade ea30vlr92 da classe.
     */
    public void setEa30vlr92(Decimal ea30vlr92)
    {
        if (isLazy())
        {
            loadLazy();
        }
        if(this.getValorId() != null && !isEquals(this.ea30vlr92, ea30vlr92))
        {
            this.informeAlteracao(105);
        }
        this.ea30vlr92 = ea30vlr92;
    }

    /**
     * @return Retorna a propriedade ea30vlr93 da classe.
     */
    public Decimal getEa30vlr93()
    {
        if (isLazy())
        {
            loadLazy();
        }
        return ea30vlr93;
    }

    /**
     * @param ea30vlr93
     *            Valor a ser atribuido a propriedade ea30vlr93 da classe.
     */
    public void setEa30vlr93(Decimal ea30vlr93)
    {
        if (isLazy())
        {
            loadLazy();
        }
        if(this.getValorId() != null && !isEquals(this.ea30vlr93, ea30vlr93))
        {
            this.informeAlteracao(106);
        }
        this.ea30vlr93 = ea30vlr93;
    }

    /**
     * @return Retorna a propriedade ea30vlr94 da classe.
     */
    public Decimal getEa30vlr94()
    {
        if (isLazy())
        {
            loadLazy();
        }
        return ea30vlr94;
    }

    /**
     * @param ea30vlr94
     *            Valor a ser atribuido a propriedade ea30vlr94 da classe.
     */
    public void setEa30vlr94(Decimal ea30vlr94)
    {
        if (isLazy())
        {
            loadLazy();
        }
        if(this.getValorId() != null && !isEquals(this.ea30vlr94, ea30vlr94))
        {
            this.informeAlteracao(107);
        }
        this.ea30vlr94 = ea30vlr94;
    }

    /**
     * @return Retorna a propriedade ea30vlr95 da classe.
     */
    public Decimal getEa30vlr95()
    {
        if (isLazy())
        {
            loadLazy();
        }
        return ea30vlr95;
    }

    /**
     * @param ea30vlr95
     *            Valor a ser atribuido a propriedade ea30vlr95 da classe.
     */
    public void setEa30vlr95(Decimal ea30vlr95)
    {
        if (isLazy())
        {
            loadLazy();
        }
        if(this.getValorId() != null && !isEquals(this.ea30vlr95, ea30vlr95))
        {
            this.informeAlteracao(108);
        }
        this.ea30vlr95 = ea30vlr95;
    }

    /**
     * @return Retorna a propriedade ea30vlr96 da classe.
     */
    public Decimal getEa30vlr96()
    {
        if (isLazy())
        {
            loadLazy();
        }
        return ea30vlr96;
    }

    /**
     * @param ea30vlr96
     *            Valor a ser atribuido a propriedade ea30vlr96 da classe.
     */
    public void setEa30vlr96(Decimal ea30vlr96)
    {
        if (isLazy())
        {
            loadLazy();
        }
        if(this.getValorId() != null && !isEquals(this.ea30vlr96, ea30vlr96))
        {
            this.informeAlteracao(109);
        }
        this.ea30vlr96 = ea30vlr96;
    }

    /**
     * @return Retorna a propriedade ea30vlr97 da classe.
     */
    public Decimal getEa30vlr97()
    {
        if (isLazy())
        {
            loadLazy();
        }
        return ea30vlr97;
    }

    /**
     * @param ea30vlr97
     *            Valor a ser atribuido a propriedade ea30vlr97 da classe.
     */
    public void setEa30vlr97(Decimal ea30vlr97)
    {
        if (isLazy())
        {
            loadLazy();
        }
        if(this.getValorId() != null && !isEquals(this.ea30vlr97, ea30vlr97))
        {
            this.informeAlteracao(110);
        }
        this.ea30vlr97 = ea30vlr97;
    }

    /**
     * @return Retorna a propriedade ea30vlr98 da classe.
     */
    public Decimal getEa30vlr98()
    {
        if (isLazy())
        {
            loadLazy();
        }
        return ea30vlr98;
    }

    /**
     * @param ea30vlr98
     *            Valor a ser atribuido a propriedade ea30vlr98 da classe.
     */
    public void setEa30vlr98(Decimal ea30vlr98)
    {
        if (isLazy())
        {
            loadLazy();
        }
        if(this.getValorId() != null && !isEquals(this.ea30vlr98, ea30vlr98))
        {
            this.informeAlteracao(111);
        }
        this.ea30vlr98 = ea30vlr98;
    }

    /**
     * @return Retorna a propriedade ea30vlr99 da classe.
     */
    public Decimal getEa30vlr99()
    {
        if (isLazy())
        {
            loadLazy();
        }
        return ea30vlr99;
    }

    /**
     * @param ea30vlr99
     *            Valor a ser atribuido a propriedade ea30vlr99 da classe.
     */
    public void setEa30vlr99(Decimal ea30vlr99)
    {
        if (isLazy())
        {
            loadLazy();
        }
        if(this.getValorId() != null && !isEquals(this.ea30vlr99, ea30vlr99))
        {
            this.informeAlteracao(112);
        }
        this.ea30vlr99 = ea30vlr99;
    }

    /**
     * @return Retorna a propriedade ea30vlr100 da classe.
     */
    public Decimal getEa30vlr100()
    {
        if (isLazy())
        {
            loadLazy();
        }
        return ea30vlr100;
    }

    /**
     * @param ea30vlr100
     *            Valor a ser atribuido a propriedade ea30vlr100 da classe.
     */
    public void setEa30vlr100(Decimal ea30vlr100)
    {
        if (isLazy())
        {
            loadLazy();
        }
        if(this.getValorId() != null && !isEquals(this.ea30vlr100, ea30vlr100))
        {
            this.informeAlteracao(113);
        }
        this.ea30vlr100 = ea30vlr100;
    }

    /**
     * @return Retorna a propriedade ea30vlr101 da classe.
     */
    public Decimal getEa30vlr101()
    {
        if (isLazy())
        {
            loadLazy();
        }
        return ea30vlr101;
    }

    /**
     * @param ea30vlr101
     *            Valor a ser atribuido a propriedade ea30vlr101 da classe.
     */
    public void setEa30vlr101(Decimal ea30vlr101)
    {
        if (isLazy())
        {
            loadLazy();
        }
        if(this.getValorId() != null && !isEquals(this.ea30vlr101, ea30vlr101))
        {
            this.informeAlteracao(114);
        }
        this.ea30vlr101 = ea30vlr101;
    }

    /**
     * @return Retorna a propriedade ea30vlr102 da classe.
     */
    public Decimal getEa30vlr102()
    {
        if (isLazy())
        {
            loadLazy();
        }
        return ea30vlr102;
    }

    /**
     * @param ea30vlr102
     *            Valor a ser atribuido a propriedade ea30vlr102 da classe.
     */
    public void setEa30vlr102(Decimal ea30vlr102)
    {
        if (isLazy())
        {
            loadLazy();
        }
        if(this.getValorId() != null && !isEquals(this.ea30vlr102, ea30vlr102))
        {
            this.informeAlteracao(115);
        }
        this.ea30vlr102 = ea30vlr102;
    }

    /**
     * @return Retorna a propriedade ea30vlr103 da classe.
     */
    public Decimal getEa30vlr103()
    {
        if (isLazy())
        {
            loadLazy();
        }
        return ea30vlr103;
    }

    /**
     * @param ea30vlr103
     *            Valor a ser atribuido a propriedade ea30vlr103 da classe.
     */
    public void setEa30vlr103(Decimal ea30vlr103)
    {
        if (isLazy())
        {
            loadLazy();
        }
        if(this.getValorId() != null && !isEquals(this.ea30vlr103, ea30vlr103))
        {
            this.informeAlteracao(116);
        }
        this.ea30vlr103 = ea30vlr103;
    }

    /**
     * @return Retorna a propriedade ea30vlr104 da classe.
     */
    public Decimal getEa30vlr104()
    {
        if (isLazy())
        {
            loadLazy();
        }
        return ea30vlr104;
    }

    /**
     * @param ea30vlr104
     *            Valor a ser atribuido a propriedade ea30vlr104 da classe.
     */
    public void setEa30vlr104(Decimal ea30vlr104)
    {
        if (isLazy())
        {
            loadLazy();
        }
        if(this.getValorId() != null && !isEquals(this.ea30vlr104, ea30vlr104))
        {
            this.informeAlteracao(117);
        }
        this.ea30vlr104 = ea30vlr104;
    }

    /**
     * @return Retorna a propriedade ea30vlr105 da classe.
     */
    public Decimal getEa30vlr105()
    {
        if (isLazy())
        {
            loadLazy();
        }
        return ea30vlr105;
    }

    /**
     * @param ea30vlr105
     *            Valor a ser atribuido a propriedade ea30vlr105 da classe.
     */
    public void setEa30vlr105(Decimal ea30vlr105)
    {
        if (isLazy())
        {
            loadLazy();
        }
        if(this.getValorId() != null && !isEquals(this.ea30vlr105, ea30vlr105))
        {
            this.informeAlteracao(118);
        }
        this.ea30vlr105 = ea30vlr105;
    }

    /**
     * @return Retorna a propriedade ea30vlr106 da classe.
     */
    public Decimal getEa30vlr106()
    {
        if (isLazy())
        {
            loadLazy();
        }
        return ea30vlr106;
    }

    /**
     * @param ea30vlr106
     *            Valor a ser atribuido a propriedade ea30vlr106 da classe.
     */
    public void setEa30vlr106(Decimal ea30vlr106)
    {
        if (isLazy())
        {
            loadLazy();
        }
        if(this.getValorId() != null && !isEquals(this.ea30vlr106, ea30vlr106))
        {
            this.informeAlteracao(119);
        }
        this.ea30vlr106 = ea30vlr106;
    }

    /**
     * @return Retorna a propriedade ea30vlr107 da classe.
     */
    public Decimal getEa30vlr107()
    {
        if (isLazy())
        {
            loadLazy();
        }
        return ea30vlr107;
    }

    /**
     * @param ea30vlr107
     *            Valor a ser atribuido a propriedade ea30vlr107 da classe.
     */
    public void setEa30vlr107(Decimal ea30vlr107)
    {
        if (isLazy())
        {
            loadLazy();
        }
        if(this.getValorId() != null && !isEquals(this.ea30vlr107, ea30vlr107))
        {
            this.informeAlteracao(120);
        }
        this.ea30vlr107 = ea30vlr107;
    }

    /**
     * @return Retorna a propriedade ea30vlr108 da classe.
     */
    public Decimal getEa30vlr108()
    {
        if (isLazy())
        {
            loadLazy();
        }
        return ea30vlr108;
    }

    /**
     * @param ea30vlr108
     *            Valor a ser atribuido a propriedade ea30vlr108 da classe.
     */
    public void setEa30vlr108(Decimal ea30vlr108)
    {
        if (isLazy())
        {
            loadLazy();
        }
        if(this.getValorId() != null && !isEquals(this.ea30vlr108, ea30vlr108))
        {
            this.informeAlteracao(121);
        }
        this.ea30vlr108 = ea30vlr108;
    }

    /**
     * @return Retorna a propriedade ea30vlr109 da classe.
     */
    public Decimal getEa30vlr109()
    {
        if (isLazy())
        {
            loadLazy();
        }
        return ea30vlr109;
    }

    /**
     * @param ea30vlr109
     *            Valor a ser atribuido a propriedade ea30vlr109 da classe.
     */
    public void setEa30vlr109(Decimal ea30vlr109)
    {
        if (isLazy())
        {
            loadLazy();
        }
        if(this.getValorId() != null && !isEquals(this.ea30vlr109, ea30vlr109))
        {
            this.informeAlteracao(122);
        }
        this.ea30vlr109 = ea30vlr109;
    }

    /**
     * @return Retorna a propriedade ea30vlr110 da classe.
     */
    public Decimal getEa30vlr110()
    {
        if (isLazy())
        {
            loadLazy();
        }
        return ea30vlr110;
    }

    /**
     * @param ea30vlr110
     *            Valor a ser atribuido a propriedade ea30vlr110 da classe.
     */
    public void setEa30vlr110(Decimal ea30vlr110)
    {
        if (isLazy())
        {
            loadLazy();
        }
        if(this.getValorId() != null && !isEquals(this.ea30vlr110, ea30vlr110))
        {
            this.informeAlteracao(123);
        }
        this.ea30vlr110 = ea30vlr110;
    }

    /**
     * @return Retorna a propriedade ea30vlr111 da classe.
     */
    public Decimal getEa30vlr111()
    {
        if (isLazy())
        {
            loadLazy();
        }
        return ea30vlr111;
    }

    /**
     * @param ea30vlr111
     *            Valor a ser atribuido a propriedade ea30vlr111 da classe.
     */
    public void setEa30vlr111(Decimal ea30vlr111)
    {
        if (isLazy())
        {
            loadLazy();
        }
        if(this.getValorId() != null && !isEquals(this.ea30vlr111, ea30vlr111))
        {
            this.informeAlteracao(124);
        }
        this.ea30vlr111 = ea30vlr111;
    }

    /**
     * @return Retorna a propriedade ea30vlr112 da classe.
     */
    public Decimal getEa30vlr112()
    {
        if (isLazy())
        {
            loadLazy();
        }
        return ea30vlr112;
    }

    /**
     * @param ea30vlr112
     *            Valor a ser atribuido a propriedade ea30vlr112 da classe.
     */
    public void setEa30vlr112(Decimal ea30vlr112)
    {
        if (isLazy())
        {
            loadLazy();
        }
        if(this.getValorId() != null && !isEquals(this.ea30vlr112, ea30vlr112))
        {
            this.informeAlteracao(125);
        }
        this.ea30vlr112 = ea30vlr112;
    }

    /**
     * @return Retorna a propriedade ea30vlr113 da classe.
     */
    public Decimal getEa30vlr113()
    {
        if (isLazy())
        {
            loadLazy();
        }
        return ea30vlr113;
    }

    /**
     * @param ea30vlr113
     *            Valor a ser atribuido a propriedade ea30vlr113 da classe.
     */
    public void setEa30vlr113(Decimal ea30vlr113)
    {
        if (isLazy())
        {
            loadLazy();
        }
        if(this.getValorId() != null && !isEquals(this.ea30vlr113, ea30vlr113))
        {
            this.informeAlteracao(126);
        }
        this.ea30vlr113 = ea30vlr113;
    }

    /**
     * @return Retorna a propriedade ea30vlr114 da classe.
     */
    public Decimal getEa30vlr114()
    {
        if (isLazy())
        {
            loadLazy();
        }
        return ea30vlr114;
    }

    /**
     * @param ea30vlr114
     *            Valor a ser atribuido a propriedade ea30vlr114 da classe.
     */
    public void setEa30vlr114(Decimal ea30vlr114)
    {
        if (isLazy())
        {
            loadLazy();
        }
        if(this.getValorId() != null && !isEquals(this.ea30vlr114, ea30vlr114))
        {
            this.informeAlteracao(127);
        }
        this.ea30vlr114 = ea30vlr114;
    }

    /**
     * @return Retorna a propriedade ea30vlr115 da classe.
     */
    public Decimal getEa30vlr115()
    {
        if (isLazy())
        {
            loadLazy();
        }
        return ea30vlr115;
    }

    /**
     * @param ea30vlr115
     *            Valor a ser atribuido a propriedade ea30vlr115 da classe.
     */
    public void setEa30vlr115(Decimal ea30vlr115)
    {
        if (isLazy())
        {
            loadLazy();
        }
        if(this.getValorId() != null && !isEquals(this.ea30vlr115, ea30vlr115))
        {
            this.informeAlteracao(128);
        }
        this.ea30vlr115 = ea30vlr115;
    }

    /**
     * @return Retorna a propriedade ea30vlr116 da classe.
     */
    public Decimal getEa30vlr116()
    {
        if (isLazy())
        {
            loadLazy();
        }
        return ea30vlr116;
    }

    /**
     * @param ea30vlr116
     *            Valor a ser atribuido a propriedade ea30vlr116 da classe.
     */
    public void setEa30vlr116(Decimal ea30vlr116)
    {
        if (isLazy())
        {
            loadLazy();
        }
        if(this.getValorId() != null && !isEquals(this.ea30vlr116, ea30vlr116))
        {
            this.informeAlteracao(129);
        }
        this.ea30vlr116 = ea30vlr116;
    }

    /**
     * @return Retorna a propriedade ea30vlr117 da classe.
     */
    public Decimal getEa30vlr117()
    {
        if (isLazy())
        {
            loadLazy();
        }
        return ea30vlr117;
    }

    /**
     * @param ea30vlr117
     *            Valor a ser atribuido a propriedade ea30vlr117 da classe.
     */
    public void setEa30vlr117(Decimal ea30vlr117)
    {
        if (isLazy())
        {
            loadLazy();
        }
        if(this.getValorId() != null && !isEquals(this.ea30vlr117, ea30vlr117))
        {
            this.informeAlteracao(130);
        }
        this.ea30vlr117 = ea30vlr117;
    }

    /**
     * @return Retorna a propriedade ea30vlr118 da classe.
     */
    public Decimal getEa30vlr118()
    {
        if (isLazy())
        {
            loadLazy();
        }
        return ea30vlr118;
    }

    /**
     * @param ea30vlr118
     *            Valor a ser atribuido a propriedade ea30vlr118 da classe.
     */
    public void setEa30vlr118(Decimal ea30vlr118)
    {
        if (isLazy())
        {
            loadLazy();
        }
        if(this.getValorId() != null && !isEquals(this.ea30vlr118, ea30vlr118))
        {
            this.informeAlteracao(131);
        }
        this.ea30vlr118 = ea30vlr118;
    }

    /**
     * @return Retorna a propriedade ea30vlr119 da classe.
     */
    public Decimal getEa30vlr119()
    {
        if (isLazy())
        {
            loadLazy();
        }
        return ea30vlr119;
    }

    /**
     * @param ea30vlr119
     *            Valor a ser atribuido a propriedade ea30vlr119 da classe.
     */
    public void setEa30vlr119(Decimal ea30vlr119)
    {
        if (isLazy())
        {
            loadLazy();
        }
        if(this.getValorId() != null && !isEquals(this.ea30vlr119, ea30vlr119))
        {
            this.informeAlteracao(132);
        }
        this.ea30vlr119 = ea30vlr119;
    }

    /**
     * @return Retorna a propriedade ea30vlr120 da classe.
     */
    public Decimal getEa30vlr120()
    {
        if (isLazy())
        {
            loadLazy();
        }
        return ea30vlr120;
    }

    /**
     * @param ea30vlr120
     *            Valor a ser atribuido a propriedade ea30vlr120 da classe.
     */
    public void setEa30vlr120(Decimal ea30vlr120)
    {
        if (isLazy())
        {
            loadLazy();
        }
        if(this.getValorId() != null && !isEquals(this.ea30vlr120, ea30vlr120))
        {
            this.informeAlteracao(133);
        }
        this.ea30vlr120 = ea30vlr120;
    }

    /**
     * @return Retorna a propriedade ea30vlr121 da classe.
     */
    public Decimal getEa30vlr121()
    {
        if (isLazy())
        {
            loadLazy();
        }
        return ea30vlr121;
    }

    /**
     * @param ea30vlr121
     *            Valor a ser atribuido a propriedade ea30vlr121 da classe.
     */
    public void setEa30vlr121(Decimal ea30vlr121)
    {
        if (isLazy())
        {
            loadLazy();
        }
        if(this.getValorId() != null && !isEquals(this.ea30vlr121, ea30vlr121))
        {
            this.informeAlteracao(134);
        }
        this.ea30vlr121 = ea30vlr121;
    }

    /**
     * @return Retorna a propriedade ea30vlr122 da classe.
     */
    public Decimal getEa30vlr122()
    {
        if (isLazy())
        {
            loadLazy();
        }
        return ea30vlr122;
    }

    /**
     * @param ea30vlr122
     *            Valor a ser atribuido a propriedade ea30vlr122 da classe.
     */
    public void setEa30vlr122(Decimal ea30vlr122)
    {
        if (isLazy())
        {
            loadLazy();
        }
        if(this.getValorId() != null && !isEquals(this.ea30vlr122, ea30vlr122))
        {
            this.informeAlteracao(135);
        }
        this.ea30vlr122 = ea30vlr122;
    }

    /**
     * @return Retorna a propriedade ea30vlr123 da classe.
     */
    public Decimal getEa30vlr123()
    {
        if (isLazy())
        {
            loadLazy();
        }
        return ea30vlr123;
    }

    /**
     * @param ea30vlr123
     *            Valor a ser atribuido a propriedade ea30vlr123 da classe.
     */
    public void setEa30vlr123(Decimal ea30vlr123)
    {
        if (isLazy())
        {
            loadLazy();
        }
        if(this.getValorId() != null && !isEquals(this.ea30vlr123, ea30vlr123))
        {
            this.informeAlteracao(136);
        }
        this.ea30vlr123 = ea30vlr123;
    }

    /**
     * @return Retorna a propriedade ea30vlr124 da classe.
     */
    public Decimal getEa30vlr124()
    {
        if (isLazy())
        {
            loadLazy();
        }
        return ea30vlr124;
    }

    /**
     * @param ea30vlr124
     *            Valor a ser atribuido a propriedade ea30vlr124 da classe.
     */
    public void setEa30vlr124(Decimal ea30vlr124)
    {
        if (isLazy())
        {
            loadLazy();
        }
        if(this.getValorId() != null && !isEquals(this.ea30vlr124, ea30vlr124))
        {
            this.informeAlteracao(137);
        }
        this.ea30vlr124 = ea30vlr124;
    }

    /**
     * @return Retorna a propriedade ea30vlr125 da classe.
     */
    public Decimal getEa30vlr125()
    {
        if (isLazy())
        {
            loadLazy();
        }
        return ea30vlr125;
    }

    /**
     * @param ea30vlr125
     *            Valor a ser atribuido a propriedade ea30vlr125 da classe.
     */
    public void setEa30vlr125(Decimal ea30vlr125)
    {
        if (isLazy())
        {
            loadLazy();
        }
        if(this.getValorId() != null && !isEquals(this.ea30vlr125, ea30vlr125))
        {
            this.informeAlteracao(138);
        }
        this.ea30vlr125 = ea30vlr125;
    }

    /**
     * @return Retorna a propriedade ea30vlr126 da classe.
     */
    public Decimal getEa30vlr126()
    {
        if (isLazy())
        {
            loadLazy();
        }
        return ea30vlr126;
    }

    /**
     * @param ea30vlr126
     *            Valor a ser atribuido a propriedade ea30vlr126 da classe.
     */
    public void setEa30vlr126(Decimal ea30vlr126)
    {
        if (isLazy())
        {
            loadLazy();
        }
        if(this.getValorId() != null && !isEquals(this.ea30vlr126, ea30vlr126))
        {
            this.informeAlteracao(139);
        }
        this.ea30vlr126 = ea30vlr126;
    }

    /**
     * @return Retorna a propriedade ea30vlr127 da classe.
     */
    public Decimal getEa30vlr127()
    {
        if (isLazy())
        {
            loadLazy();
        }
        return ea30vlr127;
    }

    /**
     * @param ea30vlr127
     *            Valor a ser atribuido a propriedade ea30vlr127 da classe.
     */
    public void setEa30vlr127(Decimal ea30vlr127)
    {
        if (isLazy())
        {
            loadLazy();
        }
        if(this.getValorId() != null && !isEquals(this.ea30vlr127, ea30vlr127))
        {
            this.informeAlteracao(140);
        }
        this.ea30vlr127 = ea30vlr127;
    }

    /**
     * @return Retorna a propriedade ea30vlr128 da classe.
     */
    public Decimal getEa30vlr128()
    {
        if (isLazy())
        {
            loadLazy();
        }
        return ea30vlr128;
    }

    /**
     * @param ea30vlr128
     *            Valor a ser atribuido a propriedade ea30vlr128 da classe.
     */
    public void setEa30vlr128(Decimal ea30vlr128)
    {
        if (isLazy())
        {
            loadLazy();
        }
        if(this.getValorId() != null && !isEquals(this.ea30vlr128, ea30vlr128))
        {
            this.informeAlteracao(141);
        }
        this.ea30vlr128 = ea30vlr128;
    }

    /**
     * @return Retorna a propriedade ea30vlr129 da classe.
     */
    public Decimal getEa30vlr129()
    {
        if (isLazy())
        {
            loadLazy();
        }
        return ea30vlr129;
    }

    /**
     * @param ea30vlr129
     *            Valor a ser atribuido a propriedade ea30vlr129 da classe.
     */
    public void setEa30vlr129(Decimal ea30vlr129)
    {
        if (isLazy())
        {
            loadLazy();
        }
        if(this.getValorId() != null && !isEquals(this.ea30vlr129, ea30vlr129))
        {
            this.informeAlteracao(142);
        }
        this.ea30vlr129 = ea30vlr129;
    }

    /**
     * @return Retorna a propriedade ea30du da classe.
     */
    public String getEa30du()
    {
        if (isLazy())
        {
            loadLazy();
        }
        return ea30du;
    }

    /**
     * @param ea30du
     *            Valor a ser atribuido a propriedade ea30du da classe.
     */
    public void setEa30du(String ea30du)
    {
        if (isLazy())
        {
            loadLazy();
        }
        if(this.getValorId() != null && !isEquals(this.ea30du, ea30du))
        {
            this.informeAlteracao(143);
        }
        this.ea30du = ea30du;
    }

    /**
     * @return Retorna a propriedade ea30nv da classe.
     */
    public Integer getEa30nv()
    {
        if (isLazy())
        {
            loadLazy();
        }
        return ea30nv;
    }

    /**
     * @param ea30nv
     *            Valor a ser atribuido a propriedade ea30nv da classe.
     */
    public void setEa30nv(Integer ea30nv)
    {
        if (isLazy())
        {
            loadLazy();
        }
        if(this.getValorId() != null && !isEquals(this.ea30nv, ea30nv))
        {
            this.informeAlteracao(144);
        }
        this.ea30nv = ea30nv;
    }

    /**
     * @return Retorna a propriedade ea301s da classe.
     */
    public Set<Ea301> getEa301s()
    {
        if (isLazy())
        {
            loadLazy();
        }
        // An EmptySet marks a child collection that has not been read yet. On first access it is
        // replaced by a set the DAO loads through the child column "ea301red". Every later call
        // returns that same set.
        if(ea301s instanceof EmptySet)
        {
          ea301s = new EntidadeMultitecDAO().getSetLazy(this, "ea301red", Ea301.class);
        }
        return ea301s;
    }

    /**
     * @param ea301s
     *            Valor a ser atribuido a propriedade ea301s da classe.
     */
    public void setEa301s(Set<Ea301> ea301s)
    {
        this.ea301s = ea301s;
    }

    /**
     * <p>Adiciona um objeto a coleção ea301s.</p>
     * Use: addToEa301s em vez de ea301s.add();
     * Importante: Esse método deve ser usado para trabalhar com Coleção de dados !  
     * @param ea301
     */
    public void addToEa301s(Ea301 ea301)
    {
        if (isLazy()) loadLazy();
        // A null child is ignored and leaves the collection untouched.
        if(ea301 == null)
        {
          return;
        }
        
        // A null collection, which can come from setEa301s(null), is replaced by an empty
        // PersistSet so the add below cannot fail.
        if(ea301s == null)
        {
            ea301s = new PersistSet<Ea301>(Ea301.class);
        }
        
        if(ea301s instanceof EmptySet)
        {
          // While this record is being filled by a lazy load, a plain PersistSet is used instead
          // of asking the DAO. The join added during loading would otherwise start another query
          // for the same children.
          if(inLoadLazy)
          {
            ea301s = new PersistSet<Ea301>(Ea301.class);
          }
          else
          {
            ea301s = new EntidadeMultitecDAO().getSetLazy(this, "ea301red", Ea301.class);
          }
        }
        // The back reference is set before the child is added, so the child already points to this
        // record when the set receives it.
        ea301.setEa30(this);
        ea301s.add(ea301);
    }

    @Override
    public void ormQueryCreate(IResultSetControl rs, int coluna) throws Exception
    {
        // Values are read at fixed offsets from coluna, in propriedades order. Entry k of
        // propriedades is read at column k + coluna, so ea30nv, entry 143, is read at 143 +
        // coluna.
        this.ea30id = rs.getLong(0+coluna);
        this.ea30versao = rs.getInteger(1+coluna);
        // Related records are built as lazy stubs holding only the foreign key. Their own columns
        // are fetched when one of their getters is first called.
        this.aa65 = new Aa65(rs.getLong(2+coluna), true);
        this.ea30serie = rs.getString(3+coluna);
        this.ea30data = rs.getDate(4+coluna);
        this.ab15 = new Ab15(rs.getLong(5+coluna), true);
        this.ea30numequip = rs.getInteger(6+coluna);
        this.ea30coo = rs.getInteger(7+coluna);
        this.ea30cooi = rs.getInteger(8+coluna);
        this.ea30coof = rs.getInteger(9+coluna);
        this.ea30cro = rs.getInteger(10+coluna);
        this.ea30crz = rs.getInteger(11+coluna);
        this.ea30vlr0 = rs.getDecimal(12+coluna);
        this.ea30vlr1 = rs.getDecimal(13+coluna);
        this.ea30vlr2 = rs.getDecimal(14+coluna);
        this.ea30vlr3 = rs.getDecimal(15+coluna);
        this.ea30vlr4 = rs.getDecimal(16+coluna);
        this.ea30vlr5 = rs.getDecimal(17+coluna);
        this.ea30vlr6 = rs.getDecimal(18+coluna);
        this.ea30vlr7 = rs.getDecimal(19+coluna);
        this.ea30vlr8 = rs.getDecimal(20+coluna);
        this.ea30vlr9 = rs.getDecimal(21+coluna);
        this.ea30vlr10 = rs.getDecimal(22+coluna);
        this.ea30vlr11 = rs.getDecimal(23+coluna);
        this.ea30vlr12 = rs.getDecimal(24+coluna);
        this.ea30vlr13 = rs.getDecimal(25+coluna);
        this.ea30vlr14 = rs.getDecimal(26+coluna);
        this.ea30vlr15 = rs.getDecimal(27+coluna);
        this.ea30vlr16 = rs.getDecimal(28+coluna);
        this.ea30vlr17 = rs.getDecimal(29+coluna);
        this.ea30vlr18 = rs.getDecimal(30+coluna);
        this.ea30vlr19 = rs.getDecimal(31+coluna);
        this.ea30vlr20 = rs.getDecimal(32+coluna);
        this.ea30vlr21 = rs.getDecimal(33+coluna);
        this.ea30vlr22 = rs.getDecimal(34+coluna);
        this.ea30vlr23 = rs.getDecimal(35+coluna);
        this.ea30vlr24 = rs.getDecimal(36+coluna);
        this.ea30vlr25 = rs.getDecimal(37+coluna);
        this.ea30vlr26 = rs.getDecimal(38+coluna);
        this.ea30vlr27 = rs.getDecimal(39+coluna);
        this.ea30vlr28 = rs.getDecimal(40+coluna);
        this.ea30vlr29 = rs.getDecimal(41+coluna);
        this.ea30vlr30 = rs.getDecimal(42+coluna);
        this.ea30vlr31 = rs.getDecimal(43+coluna);
        this.ea30vlr32 = rs.getDecimal(44+coluna);
        this.ea30vlr33 = rs.getDecimal(45+coluna);
        this.ea30vlr34 = rs.getDecimal(46+coluna);
        this.ea30vlr35 = rs.getDecimal(47+coluna);
        this.ea30vlr36 = rs.getDecimal(48+coluna);
        this.ea30vlr37 = rs.getDecimal(49+coluna);
        this.ea30vlr38 = rs.getDecimal(50+coluna);
        this.ea30vlr39 = rs.getDecimal(51+coluna);
        this.ea30vlr40 = rs.getDecimal(52+coluna);
        this.ea30vlr41 = rs.getDecimal(53+coluna);
        this.ea30vlr42 = rs.getDecimal(54+coluna);
        this.ea30vlr43 = rs.getDecimal(55+coluna);
        this.ea30vlr44 = rs.getDecimal(56+coluna);
        this.ea30vlr45 = rs.getDecimal(57+coluna);
        this.ea30vlr46 = rs.getDecimal(58+coluna);
        this.ea30vlr47 = rs.getDecimal(59+coluna);
        this.ea30vlr48 = rs.getDecimal(60+coluna);
        this.ea30vlr49 = rs.getDecimal(61+coluna);
        this.ea30vlr50 = rs.getDecimal(62+coluna);
        this.ea30vlr51 = rs.getDecimal(63+coluna);
        this.ea30vlr52 = rs.getDecimal(64+coluna);
        this.ea30vlr53 = rs.getDecimal(65+coluna);
        this.ea30vlr54 = rs.getDecimal(66+coluna);
        this.ea30vlr55 = rs.getDecimal(67+coluna);
        this.ea30vlr56 = rs.getDecimal(68+coluna);
        this.ea30vlr57 = rs.getDecimal(69+coluna);
        this.ea30vlr58 = rs.getDecimal(70+coluna);
        this.ea30vlr59 = rs.getDecimal(71+coluna);
        this.ea30vlr60 = rs.getDecimal(72+coluna);
        this.ea30vlr61 = rs.getDecimal(73+coluna);
        this.ea30vlr62 = rs.getDecimal(74+coluna);
        this.ea30vlr63 = rs.getDecimal(75+coluna);
        this.ea30vlr64 = rs.getDecimal(76+coluna);
        this.ea30vlr65 = rs.getDecimal(77+coluna);
        this.ea30vlr66 = rs.getDecimal(78+coluna);
        this.ea30vlr67 = rs.getDecimal(79+coluna);
        this.ea30vlr68 = rs.getDecimal(80+coluna);
        this.ea30vlr69 = rs.getDecimal(81+coluna);
        this.ea30vlr70 = rs.getDecimal(82+coluna);
        this.ea30vlr71 = rs.getDecimal(83+coluna);
        this.ea30vlr72 = rs.getDecimal(84+coluna);
        this.ea30vlr73 = rs.getDecimal(85+coluna);
        this.ea30vlr74 = rs.getDecimal(86+coluna);
        this.ea30vlr75 = rs.getDecimal(87+coluna);
        this.ea30vlr76 = rs.getDecimal(88+coluna);
        this.ea30vlr77 = rs.getDecimal(89+coluna);
        this.ea30vlr78 = rs.getDecimal(90+coluna);
        this.ea30vlr79 = rs.getDecimal(91+coluna);
        this.ea30vlr80 = rs.getDecimal(92+coluna);
        this.ea30vlr81 = rs.getDecimal(93+coluna);
        this.ea30vlr82 = rs.getDecimal(94+coluna);
        this.ea30vlr83 = rs.getDecimal(95+coluna);
        this.ea30vlr84 = rs.getDecimal(96+coluna);
        this.ea30vlr85 = rs.getDecimal(97+coluna);
        this.ea30vlr86 = rs.getDecimal(98+coluna);
        this.ea30vlr87 = rs.getDecimal(99+coluna);
        this.ea30vlr88 = rs.getDecimal(100+coluna);
        this.ea30vlr89 = rs.getDecimal(101+coluna);
        this.ea30vlr90 = rs.getDecimal(102+coluna);
        this.ea30vlr91 = rs.getDecimal(103+coluna);
        this.ea30vlr92 = rs.getDecimal(104+coluna);
        this.ea30vlr93 = rs.getDecimal(105+coluna);
        this.ea30vlr94 = rs.getDecimal(106+coluna);
        this.ea30vlr95 = rs.getDecimal(107+coluna);
        this.ea30vlr96 = rs.getDecimal(108+coluna);
        this.ea30vlr97 = rs.getDecimal(109+coluna);
        this.ea30vlr98 = rs.getDecimal(110+coluna);
        this.ea30vlr99 = rs.getDecimal(111+coluna);
        this.ea30vlr100 = rs.getDecimal(112+coluna);
        this.ea30vlr101 = rs.getDecimal(113+coluna);
        this.ea30vlr102 = rs.getDecimal(114+coluna);
        this.ea30vlr103 = rs.getDecimal(115+coluna);
        this.ea30vlr104 = rs.getDecimal(116+coluna);
        this.ea30vlr105 = rs.getDecimal(117+coluna);
        this.ea30vlr106 = rs.getDecimal(118+coluna);
        this.ea30vlr107 = rs.getDecimal(119+coluna);
        this.ea30vlr108 = rs.getDecimal(120+coluna);
        this.ea30vlr109 = rs.getDecimal(121+coluna);
        this.ea30vlr110 = rs.getDecimal(122+coluna);
        this.ea30vlr111 = rs.getDecimal(123+coluna);
        this.ea30vlr112 = rs.getDecimal(124+coluna);
        this.ea30vlr113 = rs.getDecimal(125+coluna);
        this.ea30vlr114 = rs.getDecimal(126+coluna);
        this.ea30vlr115 = rs.getDecimal(127+coluna);
        this.ea30vlr116 = rs.getDecimal(128+coluna);
        this.ea30vlr117 = rs.getDecimal(129+coluna);
        this.ea30vlr118 = rs.getDecimal(130+coluna);
        this.ea30vlr119 = rs.getDecimal(131+coluna);
        this.ea30vlr120 = rs.getDecimal(132+coluna);
        this.ea30vlr121 = rs.getDecimal(133+coluna);
        this.ea30vlr122 = rs.getDecimal(134+coluna);
        this.ea30vlr123 = rs.getDecimal(135+coluna);
        this.ea30vlr124 = rs.getDecimal(136+coluna);
        this.ea30vlr125 = rs.getDecimal(137+coluna);
        this.ea30vlr126 = rs.getDecimal(138+coluna);
        this.ea30vlr127 = rs.getDecimal(139+coluna);
        this.ea30vlr128 = rs.getDecimal(140+coluna);
        this.ea30vlr129 = rs.getDecimal(141+coluna);
        this.ea30du = rs.getString(142+coluna);
        this.ea30nv = rs.getInteger(143+coluna);

        // Custom fields follow the 144 fixed columns. With coluna 0 and two custom fields, they
        // are read from columns 144 and 145.
        PropriedadeCustom[] customFields = super.getCustomFields(getClass());
        if(customFields != null)
        {
            for (int j = 0; j < customFields.length; j++)
            {
                // Valores de campos customizaveis sao colocados logo apos os fixos.
                setCustomFieldValue(customFields[j].getNome(),
                    rs.getObject(144+j+coluna, MultiSQLType.NO_TYPED), false);
            }
        }
    }

    /**
     * <p>Carrega os dados do bean lazy.</p>
     */
    private void loadLazy()
    {
        try
        {
            // Reloads the whole row by id. A missing row raises an error instead of leaving the
            // object half filled.
            EntidadeMultitec instancia = new EntidadeMultitecDAO().getInstancia(getClass(), this.getValorId());
            if (instancia == null)
            {
                throw new MultitecRuntimeException("Registro Lazy não localizado no Banco de Dados. Classe " + this.getClass().getSimpleName()
                                + " Id: " + this.getValorId() + "");
            }
            this.ormDuplicarLazy(instancia);
            // The flag is cleared only after every field has been copied. A failed load leaves the
            // instance lazy, so the next access tries again.
            isLazy = false;
        }
        catch (Exception e)
        {
            // This also catches the "not found" exception thrown above. The caller receives it as
            // the cause of this wrapping exception.
            throw new MultitecRuntimeException("Erro ao carregar registro Lazy.", e);
        }
    }

    @Override
    public void ormDuplicarLazy(EntidadeMultitec obj)
    {
        // Fails with ClassCastException unless obj is an Ea30. The copy is shallow: related
        // records, the child set and Decimal values are shared with obj.
        Ea30 instancia = (Ea30) obj;
        this.ea30id = instancia.ea30id;
        this.ea30versao = instancia.ea30versao;
        this.aa65 = instancia.aa65;
        this.ea30serie = instancia.ea30serie;
        this.ea30data = instancia.ea30data;
        this.ab15 = instancia.ab15;
        this.ea30numequip = instancia.ea30numequip;
        this.ea30coo = instancia.ea30coo;
        this.ea30cooi = instancia.ea30cooi;
        this.ea30coof = instancia.ea30coof;
        this.ea30cro = instancia.ea30cro;
        this.ea30crz = instancia.ea30crz;
        this.ea30vlr0 = instancia.ea30vlr0;
        this.ea30vlr1 = instancia.ea30vlr1;
        this.ea30vlr2 = instancia.ea30vlr2;
        this.ea30vlr3 = instancia.ea30vlr3;
        this.ea30vlr4 = instancia.ea30vlr4;
        this.ea30vlr5 = instancia.ea30vlr5;
        this.ea30vlr6 = instancia.ea30vlr6;
        this.ea30vlr7 = instancia.ea30vlr7;
        this.ea30vlr8 = instancia.ea30vlr8;
        this.ea30vlr9 = instancia.ea30vlr9;
        this.ea30vlr10 = instancia.ea30vlr10;
        this.ea30vlr11 = instancia.ea30vlr11;
        this.ea30vlr12 = instancia.ea30vlr12;
        this.ea30vlr13 = instancia.ea30vlr13;
        this.ea30vlr14 = instancia.ea30vlr14;
        this.ea30vlr15 = instancia.ea30vlr15;
        this.ea30vlr16 = instancia.ea30vlr16;
        this.ea30vlr17 = instancia.ea30vlr17;
        this.ea30vlr18 = instancia.ea30vlr18;
        this.ea30vlr19 = instancia.ea30vlr19;
        this.ea30vlr20 = instancia.ea30vlr20;
        this.ea30vlr21 = instancia.ea30vlr21;
        this.ea30vlr22 = instancia.ea30vlr22;
        this.ea30vlr23 = instancia.ea30vlr23;
        this.ea30vlr24 = instancia.ea30vlr24;
        this.ea30vlr25 = instancia.ea30vlr25;
        this.ea30vlr26 = instancia.ea30vlr26;
        this.ea30vlr27 = instancia.ea30vlr27;
        this.ea30vlr28 = instancia.ea30vlr28;
        this.ea30vlr29 = instancia.ea30vlr29;
        this.ea30vlr30 = instancia.ea30vlr30;
        this.ea30vlr31 = instancia.ea30vlr31;
        this.ea30vlr32 = instancia.ea30vlr32;
        this.ea30vlr33 = instancia.ea30vlr33;
        this.ea30vlr34 = instancia.ea30vlr34;
        this.ea30vlr35 = instancia.ea30vlr35;
        this.ea30vlr36 = instancia.ea30vlr36;
        this.ea30vlr37 = instancia.ea30vlr37;
        this.ea30vlr38 = instancia.ea30vlr38;
        this.ea30vlr39 = instancia.ea30vlr39;
        this.ea30vlr40 = instancia.ea30vlr40;
        this.ea30vlr41 = instancia.ea30vlr41;
        this.ea30vlr42 = instancia.ea30vlr42;
        this.ea30vlr43 = instancia.ea30vlr43;
        this.ea30vlr44 = instancia.ea30vlr44;
        this.ea30vlr45 = instancia.ea30vlr45;
        this.ea30vlr46 = instancia.ea30vlr46;
        this.ea30vlr47 = instancia.ea30vlr47;
        this.ea30vlr48 = instancia.ea30vlr48;
        this.ea30vlr49 = instancia.ea30vlr49;
        this.ea30vlr50 = instancia.ea30vlr50;
        this.ea30vlr51 = instancia.ea30vlr51;
        this.ea30vlr52 = instancia.ea30vlr52;
        this.ea30vlr53 = instancia.ea30vlr53;
        this.ea30vlr54 = instancia.ea30vlr54;
        this.ea30vlr55 = instancia.ea30vlr55;
        this.ea30vlr56 = instancia.ea30vlr56;
        this.ea30vlr57 = instancia.ea30vlr57;
        this.ea30vlr58 = instancia.ea30vlr58;
        this.ea30vlr59 = instancia.ea30vlr59;
        this.ea30vlr60 = instancia.ea30vlr60;
        this.ea30vlr61 = instancia.ea30vlr61;
        this.ea30vlr62 = instancia.ea30vlr62;
        this.ea30vlr63 = instancia.ea30vlr63;
        this.ea30vlr64 = instancia.ea30vlr64;
        this.ea30vlr65 = instancia.ea30vlr65;
        this.ea30vlr66 = instancia.ea30vlr66;
        this.ea30vlr67 = instancia.ea30vlr67;
        this.ea30vlr68 = instancia.ea30vlr68;
        this.ea30vlr69 = instancia.ea30vlr69;
        this.ea30vlr70 = instancia.ea30vlr70;
        this.ea30vlr71 = instancia.ea30vlr71;
        this.ea30vlr72 = instancia.ea30vlr72;
        this.ea30vlr73 = instancia.ea30vlr73;
        this.ea30vlr74 = instancia.ea30vlr74;
        this.ea30vlr75 = instancia.ea30vlr75;
        this.ea30vlr76 = instancia.ea30vlr76;
        this.ea30vlr77 = instancia.ea30vlr77;
        this.ea30vlr78 = instancia.ea30vlr78;
        this.ea30vlr79 = instancia.ea30vlr79;
        this.ea30vlr80 = instancia.ea30vlr80;
        this.ea30vlr81 = instancia.ea30vlr81;
        this.ea30vlr82 = instancia.ea30vlr82;
        this.ea30vlr83 = instancia.ea30vlr83;
        this.ea30vlr84 = instancia.ea30vlr84;
        this.ea30vlr85 = instancia.ea30vlr85;
        this.ea30vlr86 = instancia.ea30vlr86;
        this.ea30vlr87 = instancia.ea30vlr87;
        this.ea30vlr88 = instancia.ea30vlr88;
        this.ea30vlr89 = instancia.ea30vlr89;
        this.ea30vlr90 = instancia.ea30vlr90;
        this.ea30vlr91 = instancia.ea30vlr91;
        this.ea30vlr92 = instancia.ea30vlr92;
        this.ea30vlr93 = instancia.ea30vlr93;
        this.ea30vlr94 = instancia.ea30vlr94;
        this.ea30vlr95 = instancia.ea30vlr95;
        this.ea30vlr96 = instancia.ea30vlr96;
        this.ea30vlr97 = instancia.ea30vlr97;
        this.ea30vlr98 = instancia.ea30vlr98;
        this.ea30vlr99 = instancia.ea30vlr99;
        this.ea30vlr100 = instancia.ea30vlr100;
        this.ea30vlr101 = instancia.ea30vlr101;
        this.ea30vlr102 = instancia.ea30vlr102;
        this.ea30vlr103 = instancia.ea30vlr103;
        this.ea30vlr104 = instancia.ea30vlr104;
        this.ea30vlr105 = instancia.ea30vlr105;
        this.ea30vlr106 = instancia.ea30vlr106;
        this.ea30vlr107 = instancia.ea30vlr107;
        this.ea30vlr108 = instancia.ea30vlr108;
        this.ea30vlr109 = instancia.ea30vlr109;
        this.ea30vlr110 = instancia.ea30vlr110;
        this.ea30vlr111 = instancia.ea30vlr111;
        this.ea30vlr112 = instancia.ea30vlr112;
        this.ea30vlr113 = instancia.ea30vlr113;
        this.ea30vlr114 = instancia.ea30vlr114;
        this.ea30vlr115 = instancia.ea30vlr115;
        this.ea30vlr116 = instancia.ea30vlr116;
        this.ea30vlr117 = instancia.ea30vlr117;
        this.ea30vlr118 = instancia.ea30vlr118;
        this.ea30vlr119 = instancia.ea30vlr119;
        this.ea30vlr120 = instancia.ea30vlr120;
        this.ea30vlr121 = instancia.ea30vlr121;
        this.ea30vlr122 = instancia.ea30vlr122;
        this.ea30vlr123 = instancia.ea30vlr123;
        this.ea30vlr124 = instancia.ea30vlr124;
        this.ea30vlr125 = instancia.ea30vlr125;
        this.ea30vlr126 = instancia.ea30vlr126;
        this.ea30vlr127 = instancia.ea30vlr127;
        this.ea30vlr128 = instancia.ea30vlr128;
        this.ea30vlr129 = instancia.ea30vlr129;
        this.ea30du = instancia.ea30du;
        this.ea30nv = instancia.ea30nv;

        // The child collection is taken as is from the loaded instance, including an EmptySet
        // marker if that instance never read its children.
        this.ea301s = instancia.ea301s;

        // Custom Fields
        PropriedadeCustom[] customFields = super.getCustomFields(getClass());
        if(customFields != null)
        {
            for (int j = 0; j < customFields.length; j++)
            {
                this.setCustomFieldValue(customFields[j].getNome(), instancia
                        .getCustomFieldValue(customFields[j].getNome()), false);
            }
        }
    }

    @Override
    public Object[] ormGetValores()
    {
        // The array size includes custom fields when any exist, so the indexes from 144 onward are
        // valid only in that case.
        Object[] obj = new Object[this.ormGetPropriedades().length];
        // Getters are used instead of fields so that a lazy instance is loaded before its values
        // are written out.
        obj[0] = this.getEa30id();
        obj[1] = this.getEa30versao();
        // Related records are stored by id only. A null relation gives null, not a stub.
        obj[2] = this.getAa65() == null ? null : this.getAa65().getValorId();
        obj[3] = this.getEa30serie();
        // Converted to java.sql.Date so the JDBC layer binds it as a DATE column. Only the
        // millisecond time is carried over.
        obj[4] = this.getEa30data() == null ? null : new java.sql.Date(this.getEa30data().getTime());
        obj[5] = this.getAb15() == null ? null : this.getAb15().getValorId();
        obj[6] = this.getEa30numequip();
        obj[7] = this.getEa30coo();
        obj[8] = this.getEa30cooi();
        obj[9] = this.getEa30coof();
        obj[10] = this.getEa30cro();
        obj[11] = this.getEa30crz();
        obj[12] = this.getEa30vlr0();
        obj[13] = this.getEa30vlr1();
        obj[14] = this.getEa30vlr2();
        obj[15] = this.getEa30vlr3();
        obj[16] = this.getEa30vlr4();
        obj[17] = this.getEa30vlr5();
        obj[18] = this.getEa30vlr6();
        obj[19] = this.getEa30vlr7();
        obj[20] = this.getEa30vlr8();
        obj[21] = this.getEa30vlr9();
        obj[22] = this.getEa30vlr10();
        obj[23] = this.getEa30vlr11();
        obj[24] = this.getEa30vlr12();
        obj[25] = this.getEa30vlr13();
        obj[26] = this.getEa30vlr14();
        obj[27] = this.getEa30vlr15();
        obj[28] = this.getEa30vlr16();
        obj[29] = this.getEa30vlr17();
        obj[30] = this.getEa30vlr18();
        obj[31] = this.getEa30vlr19();
        obj[32] = this.getEa30vlr20();
        obj[33] = this.getEa30vlr21();
        obj[34] = this.getEa30vlr22();
        obj[35] = this.getEa30vlr23();
        obj[36] = this.getEa30vlr24();
        obj[37] = this.getEa30vlr25();
        obj[38] = this.getEa30vlr26();
        obj[39] = this.getEa30vlr27();
        obj[40] = this.getEa30vlr28();
        obj[41] = this.getEa30vlr29();
        obj[42] = this.getEa30vlr30();
        obj[43] = this.getEa30vlr31();
        obj[44] = this.getEa30vlr32();
        obj[45] = this.getEa30vlr33();
        obj[46] = this.getEa30vlr34();
        obj[47] = this.getEa30vlr35();
        obj[48] = this.getEa30vlr36();
        obj[49] = this.getEa30vlr37();
        obj[50] = this.getEa30vlr38();
        obj[51] = this.getEa30vlr39();
        obj[52] = this.getEa30vlr40();
        obj[53] = this.getEa30vlr41();
        obj[54] = this.getEa30vlr42();
        obj[55] = this.getEa30vlr43();
        obj[56] = this.getEa30vlr44();
        obj[57] = this.getEa30vlr45();
        obj[58] = this.getEa30vlr46();
        obj[59] = this.getEa30vlr47();
        obj[60] = this.getEa30vlr48();
        obj[61] = this.getEa30vlr49();
        obj[62] = this.getEa30vlr50();
        obj[63] = this.getEa30vlr51();
        obj[64] = this.getEa30vlr52();
        obj[65] = this.getEa30vlr53();
        obj[66] = this.getEa30vlr54();
        obj[67] = this.getEa30vlr55();
        obj[68] = this.getEa30vlr56();
        obj[69] = this.getEa30vlr57();
        obj[70] = this.getEa30vlr58();
        obj[71] = this.getEa30vlr59();
        obj[72] = this.getEa30vlr60();
        obj[73] = this.getEa30vlr61();
        obj[74] = this.getEa30vlr62();
        obj[75] = this.getEa30vlr63();
        obj[76] = this.getEa30vlr64();
        obj[77] = this.getEa30vlr65();
        obj[78] = this.getEa30vlr66();
        obj[79] = this.getEa30vlr67();
        obj[80] = this.getEa30vlr68();
        obj[81] = this.getEa30vlr69();
        obj[82] = this.getEa30vlr70();
        obj[83] = this.getEa30vlr71();
        obj[84] = this.getEa30vlr72();
        obj[85] = this.getEa30vlr73();
        obj[86] = this.getEa30vlr74();
        obj[87] = this.getEa30vlr75();
        obj[88] = this.getEa30vlr76();
        obj[89] = this.getEa30vlr77();
        obj[90] = this.getEa30vlr78();
        obj[91] = this.getEa30vlr79();
        obj[92] = this.getEa30vlr80();
        obj[93] = this.getEa30vlr81();
        obj[94] = this.getEa30vlr82();
        obj[95] = this.getEa30vlr83();
        obj[96] = this.getEa30vlr84();
        obj[97] = this.getEa30vlr85();
        obj[98] = this.getEa30vlr86();
        obj[99] = this.getEa30vlr87();
        obj[100] = this.getEa30vlr88();
        obj[101] = this.getEa30vlr89();
        obj[102] = this.getEa30vlr90();
        obj[103] = this.getEa30vlr91();
        obj[104] = this.getEa30vlr92();
        obj[105] = this.getEa30vlr93();
        obj[106] = this.getEa30vlr94();
        obj[107] = this.getEa30vlr95();
        obj[108] = this.getEa30vlr96();
        obj[109] = this.getEa30vlr97();
        obj[110] = this.getEa30vlr98();
        obj[111] = this.getEa30vlr99();
        obj[112] = this.getEa30vlr100();
        obj[113] = this.getEa30vlr101();
        obj[114] = this.getEa30vlr102();
        obj[115] = this.getEa30vlr103();
        obj[116] = this.getEa30vlr104();
        obj[117] = this.getEa30vlr105();
        obj[118] = this.getEa30vlr106();
        obj[119] = this.getEa30vlr107();
        obj[120] = this.getEa30vlr108();
        obj[121] = this.getEa30vlr109();
        obj[122] = this.getEa30vlr110();
        obj[123] = this.getEa30vlr111();
        obj[124] = this.getEa30vlr112();
        obj[125] = this.getEa30vlr113();
        obj[126] = this.getEa30vlr114();
        obj[127] = this.getEa30vlr115();
        obj[128] = this.getEa30vlr116();
        obj[129] = this.getEa30vlr117();
        obj[130] = this.getEa30vlr118();
        obj[131] = this.getEa30vlr119();
        obj[132] = this.getEa30vlr120();
        obj[133] = this.getEa30vlr121();
        obj[134] = this.getEa30vlr122();
        obj[135] = this.getEa30vlr123();
        obj[136] = this.getEa30vlr124();
        obj[137] = this.getEa30vlr125();
        obj[138] = this.getEa30vlr126();
        obj[139] = this.getEa30vlr127();
        obj[140] = this.getEa30vlr128();
        obj[141] = this.getEa30vlr129();
        obj[142] = this.getEa30du();
        obj[143] = this.getEa30nv();

        PropriedadeCustom[] customFields = super.getCustomFields(getClass());
        if(customFields != null)
        {
            for (int j = 0; j < customFields.length; j++)
            {
                obj[144 + j] = this.getCustomFieldValue(customFields[j].getNome());
            }
        }
        return obj;
    }

    @Override
    public String getCampoId()
    {
        return "ea30id";
    }

    @Override
    public Long getValorId()
    {
        return this.ea30id;
    }

    @Override
    public void ormSetValorId(Long id)
    {
        this.ea30id = id;
    }

    @Override
    public String ormGetCampoVersao()
    {
        return "ea30versao";
    }

    @Override
    public void ormSetValorVersao(int versao)
    {
        this.setEa30versao(versao);
    }

    /**
     * Unboxes ea30versao, so it expects a version to be present, as set by the constructor or by
     * the database read.
     */
    @Override
    public int ormGetValorVersao()
    {
        return this.ea30versao;
    }

    /**
     * With custom fields present, a combined array is built on each call. Without them, the shared
     * fixed array is returned.
     */
    @Override
    public PropriedadeVO[] ormGetPropriedades()
    {
        if (super.getCustomFields(getClass()) != null)
        {
            // Este método adiciona campos customizáveis do Banco de Dados.
            return criaPropriedadesAgrupadas(propriedades);
        }
        else
        {
            return propriedades;
        }
    }

    @Override
    public String ormGetSequenceName()
    {
        return "ea_sequence";
    }

    /**
     * Property index and value index are the same, since the id sits at position 0 of
     * propriedades.
     */
    @Override
    public int ormGetIndexId(int iPropridade)
    {
        return 0 + iPropridade;
    }

    @Override
    public void validar() throws ValidacaoCadastroException
    {
    }

    /**
     * Builds the join descriptions used by the ORM. Column "ea30empresa" links to Aa65 and
     * "ea30tipo" to Ab15. Children of Ea301 are linked through "ea301red" back to "ea30id", and
     * are the only cascading join.
     */
    private List<Relacionamento> criaRelacionamentos()
    {
        List<Relacionamento> lista = new ArrayList<Relacionamento>(3);
        try
        {
            // Relacionamentos
            new Relacionamento();
            Relacionamento joinAux1 = new Relacionamento();
            joinAux1.setJoinName("aa65");
            joinAux1.setEntidadeDoParametro(new Aa65());
            joinAux1.setColunaObjeto("ea30empresa");
            joinAux1.setColunaParametro("aa65id");
            // The setter is found by reflection on the runtime class. Renaming setAa65, setAb15 or
            // addToEa301s, or changing their parameter types, makes this lookup fail when the list
            // is first built.
            joinAux1.setMetodo(getClass().getMethod("setAa65",Aa65Base.class));
            lista.add(joinAux1);
            
            joinAux1 = new Relacionamento();
            joinAux1.setJoinName("ab15");
            joinAux1.setEntidadeDoParametro(new Ab15());
            joinAux1.setColunaObjeto("ea30tipo");
            joinAux1.setColunaParametro("ab15id");
            joinAux1.setMetodo(getClass().getMethod("setAb15",Ab15Base.class));
            lista.add(joinAux1);
            
            joinAux1 = new Relacionamento();
            joinAux1.setJoinName("ea301s");
            joinAux1.setCascadeJoin(true);
            joinAux1.setEntidadeDoParametro(new Ea301());
            joinAux1.setColunaObjeto("ea30id");
            joinAux1.setColunaParametro("ea301red");
            joinAux1.setMetodo(getClass().getMethod("addToEa301s",joinAux1.getEntidadeDoParametro().getClass()));
            lista.add(joinAux1);
            
            // The list is returned read only because the same instance is cached in joins and
            // shared by every caller.
            return Collections.unmodifiableList(lista);
        }
        catch (Exception e)
        {
            // A missing setter surfaces here as a RuntimeException at first use of the relations,
            // not at class load.
            throw new RuntimeException("Erro ao carregar lista de relacionamentos",e);
        }
    }

    @Override
    public List<Relacionamento> ormGetAllRelacionamentos()
    {
        // Built once per instance on first request and reused afterward.
        if (joins == null)
        {
            joins = criaRelacionamentos();
        }
        return joins;
    }

    @Override
    public List<Collection> ormGetRegistrosCascade()
    {
        List<Collection> list = new ArrayList<Collection>();
        // Children that were never loaded are left out, so saving in cascade does not touch rows
        // that were never read into memory.
        if(!(ea301s instanceof EmptySet))
        {
            list.add(ea301s);
        }
        return list;
    }

    @Override
    public Relacionamento ormGetRelacionamentoByName(String paramString) throws Exception
    {
        if (joins == null)
        {
            joins = criaRelacionamentos();
        }
        
        // The name match ignores case, so "EA301S" finds "ea301s". An unknown name returns null
        // rather than throwing.
        for (Relacionamento join : joins)
        {
            if(join.getJoinName().equalsIgnoreCase(paramString))
            {
                return join;
            }
        }
        
        return null;
    }

    @Override
    public List<Relacionamento> ormGetRelacionamentosCascade()
    {
        if (joins == null)
        {
            joins = criaRelacionamentos();
        }
        
        List<Relacionamento> listReturn = new ArrayList<Relacionamento>();

        for (Relacionamento join1 : joins)
        {
            if(join1.isCascadeJoin())
            {
                listReturn.add(join1);
            }
        }
        return listReturn;
    }
    
    /**
     * Equality uses ea30serie and ea30coo only, not the id. Two records with the same series and
     * coo are equal even if their other values differ, and two null pairs are equal.
     */
    @Override
    public boolean equals(Object obj)
    {
        // Loading first is needed because the comparison reads fields directly, and those are
        // still empty on a lazy instance.
        if (isLazy())
        {
            loadLazy();
        }
        if (this == obj)
        {
            return true;
        }
        if (null == obj)
        {
            return false;
        }
        if (getClass() != obj.getClass())
        {
            return false;
        }
        
        // Only the other object's getters are used, so a lazy argument is loaded as well.
        Ea30 compara = (Ea30) obj;
        if (this.ea30serie == null)
        {
            if (compara.getEa30serie() != null)
            {
                return false;
            }
        }
        else if (!this.ea30serie.equals(compara.getEa30serie()))
        {
            return false;
        }
        if (this.ea30coo == null)
        {
            if (compara.getEa30coo() != null)
            {
                return false;
            }
        }
        else if (!this.ea30coo.equals(compara.getEa30coo()))
        {
            return false;
        }

        return true;
    }
    
    @Override
    public int hashCode()
    {
        if (isLazy())
        {
            loadLazy();
        }
        // The hash uses the same two fields as equals, with null treated as "". For example,
        // series "A" with coo 12 hashes the string "A12". Series "A1" with coo 2 gives the same
        // hash, but the two records are not equal.
        StringBuffer buff = null;
        buff = new StringBuffer("");
        buff.append((this.ea30serie == null) ? "" : this.ea30serie);
        buff.append((this.ea30coo == null) ? "" : this.ea30coo);
        
        return buff.toString().hashCode();
    }

    @Override
    public String toString()
    {
        // Carregar os dados antes de usar a instancia.
        if (isLazy())
        {
            loadLazy();
        }
        // Only the fixed properties are listed, in catalogue order as name=value pairs separated
        // by ";". Custom fields are not shown even though ormGetValores includes them.
        int i = 0;
        StringBuilder obj = new StringBuilder();
        Object[] valores = this.ormGetValores();
        for (PropriedadeVO prop : propriedades)
        {
            if (i != 0)
            {
                obj.append(";");
            }
            obj.append(prop.getNome()).append("=").append(valores[i]);
            i++;
        }
        return obj.toString();
    }
}
