/*
 * Maps one record of a database table onto an entity object for a persistence layer built on
 * EntidadeMultitec. ormQueryCreate fills the fields from a result set and ormGetValores turns them
 * back into an array for the DAO; both follow the column order fixed in propriedades, with any
 * custom fields appended after the 17 base columns. An object can be created lazy, holding only
 * its id. The first access to a non-id field, or a call to equals, hashCode or toString, then
 * fetches the full row through loadLazy and copies it in with ormDuplicarLazy. Setters on objects
 * that already have an id report changed values to informeAlteracao. Three foreign-key columns are
 * held as related entity objects, and the joins describing them are built on first request and
 * cached per instance.
 */
package sam.vo.sgt.base;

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
import sam.vo.cadastro.Aa60;
import sam.vo.cadastro.Aa65;
import sam.vo.cas.base.Aa60Base;
import sam.vo.cas.base.Aa65Base;
import cadastro.Ab19;
import sam.vo.cgs.base.Ab19Base;
import sam.vo.sgt.Ed21;

/**
 * Classe que representa a entidade Ed21.<br>
 */
public abstract class Ed21Base extends EntidadeMultitec
{
    /**
     * Column list in the fixed order the rest of the class relies on. Position n here is the
     * column read at index + n in ormQueryCreate, the slot arr[n] in ormGetValores, and the name
     * paired with valores[n] in toString. Setters report n + 1 to informeAlteracao, so setEd21ano,
     * which fills position 3, reports 4. Inserting or reordering an entry means updating all of
     * these together.
     */
    PropriedadeVO[] propriedades =
            {
                    // 0
                    new PropriedadeVO( "ed21id", Types.BIGINT ),

                    // 1
                    new PropriedadeVO( "ed21versao", Types.INTEGER ),

                    // 2
                    new PropriedadeVO( "ed21empresa", Types.BIGINT ),

                    // 3
                    new PropriedadeVO( "ed21ano", Types.INTEGER ),

                    // 4
                    new PropriedadeVO( "ed21mes", Types.INTEGER ),

                    // 5
                    new PropriedadeVO( "ed21anoref", Types.INTEGER ),

                    // 6
                    new PropriedadeVO( "ed21mesref", Types.INTEGER ),

                    // 7
                    new PropriedadeVO( "ed21tipo", Types.INTEGER ),

                    // 8
                    new PropriedadeVO( "ed21uf", Types.BIGINT ),

                    // 9
                    new PropriedadeVO( "ed21codor", Types.BIGINT ),

                    // 10
                    new PropriedadeVO( "ed21valor", Types.DOUBLE ),

                    // 11
                    new PropriedadeVO( "ed21dtvcto", Types.DATE ),

                    // 12
                    new PropriedadeVO( "ed21codrec", Types.VARCHAR ),

                    // 13
                    new PropriedadeVO( "ed21numproc", Types.VARCHAR ),

                    // 14
                    new PropriedadeVO( "ed21proc", Types.INTEGER ),

                    // 15
                    new PropriedadeVO( "ed21descrproc", Types.VARCHAR ),

                    // 16
                    new PropriedadeVO( "ed21descrcompl", Types.VARCHAR ),

            };

    /**
     * Join query atualmente utilizado.<br>
     */
    private List<Relacionamento> joins = null;

    protected Long ed21id;

    protected Integer ed21versao;

    /**
     * Holds column ed21empresa (position 2) as a reference to an Aa65 entity rather than the raw
     * id; ormGetValores writes back only its getValorId().
     */
    protected Aa65 aa65;

    protected Integer ed21ano;

    protected Integer ed21mes;

    protected Integer ed21anoref;

    protected Integer ed21mesref;

    protected Integer ed21tipo;

    /**
     * Holds column ed21uf (position 8); unlike aa65 and ab19, it is left null when the column read
     * from the result set is null.
     */
    protected Aa60 aa60;

    /**
     * Holds column ed21codor (position 9) as an Ab19 reference.
     */
    protected Ab19 ab19;

    /**
     * Declared as Types.DOUBLE in propriedades but read and kept as Decimal through rs.getDecimal.
     */
    protected Decimal ed21valor;

    /**
     * Kept as java.util.Date; ormGetValores converts it to java.sql.Date before handing it to the
     * DAO.
     */
    protected java.util.Date ed21dtvcto;

    protected String ed21codrec;

    protected String ed21numproc;

    protected Integer ed21proc;

    protected String ed21descrproc;

    protected String ed21descrcompl;

    /**
     * Construtor para inicialização lazy.<br>
     */
    public Ed21Base( Long ed21id, boolean lazy )
    {
        // Passes lazy up to the superclass, whose isLazy() later decides whether getters and
        // setters must call loadLazy before touching fields.
        super( lazy );
        this.ed21id = ed21id;

        // A fresh object starts at version 1; on a lazy object this value is replaced by the
        // stored one as soon as loadLazy runs.
        this.ed21versao = 1;
    }

    /**
     * Retorna o valor do campo ed21id.
     */
    public Long getEd21id()
    {
        // Unlike every other getter, this one never triggers loadLazy, because the id is already
        // set by the constructor and is the key loadLazy uses to find the row.
        return ed21id;
    }

    /**
     * (Re)configura o valor do campo ed21id.
     */
    public void setEd21id( Long ed21id  )
    {
        // Neither loads nor reports a change; changing the id of a lazy object before its first
        // access makes loadLazy fetch the row for the new id.
        this.ed21id = ed21id;
    }

    /**
     * Retorna o valor do campo ed21versao.
     */
    public Integer getEd21versao()
    {
        // The first access to any non-id field of a lazy object loads the whole row and clears the
        // lazy flag, so later calls return the field directly.
        if ( isLazy() )
        {
            loadLazy();
        }
        return ed21versao;
    }

    /**
     * (Re)configura o valor do campo ed21versao.
     */
    public void setEd21versao( Integer ed21versao  )
    {
        // Loading happens before assigning. Otherwise a later getter on the still-lazy object
        // would run loadLazy, and ormDuplicarLazy would overwrite the value set here with the
        // stored one. Loading first also makes the comparison below see the stored value.
        if ( isLazy() )
        {
            loadLazy();
        }
        // A change is reported only for objects that already have an id, and only when isEquals
        // finds the old and new values different. Objects without an id report nothing. The
        // argument 2 is position 1 in propriedades plus one.
        if ( ( getValorId() != null ) && ( !isEquals( this.ed21versao, ed21versao ) ) )
        {
            informeAlteracao( 2 );
        }
        this.ed21versao = ed21versao;
    }

    /**
     * Retorna o valor do campo ed21empresa.
     */
    public Aa65 getAa65()
    {
        if ( isLazy() )
        {
            loadLazy();
        }
        return aa65;
    }

    /**
     * (Re)configura o valor do campo ed21empresa.
     */
    public void setAa65( Aa65Base aa65  )
    {
        if ( isLazy() )
        {
            loadLazy();
        }
        // For relation fields the comparison is against the entity object. The argument is typed
        // Aa65Base but cast to Aa65 on assignment, so any other Aa65Base subtype fails with
        // ClassCastException; null passes through the cast unchanged.
        if ( ( getValorId() != null ) && ( !isEquals( this.aa65, aa65 ) ) )
        {
            informeAlteracao( 3 );
        }
        this.aa65 = (Aa65) aa65;
    }

    /**
     * Retorna o valor do campo ed21ano.
     */
    public Integer getEd21ano()
    {
        if ( isLazy() )
        {
            loadLazy();
        }
        return ed21ano;
    }

    /**
     * (Re)configura o valor do campo ed21ano.
     */
    public void setEd21ano( Integer ed21ano  )
    {
        if ( isLazy() )
        {
            loadLazy();
        }
        if ( ( getValorId() != null ) && ( !isEquals( this.ed21ano, ed21ano ) ) )
        {
            informeAlteracao( 4 );
        }
        this.ed21ano = ed21ano;
    }

    /**
     * Retorna o valor do campo ed21mes.
     */
    public Integer getEd21mes()
    {
        if ( isLazy() )
        {
            loadLazy();
        }
        return ed21mes;
    }

    /**
     * (Re)configura o valor do campo ed21mes.
     */
    public void setEd21mes( Integer ed21mes  )
    {
        if ( isLazy() )
        {
            loadLazy();
        }
        if ( ( getValorId() != null ) && ( !isEquals( this.ed21mes, ed21mes ) ) )
        {
            informeAlteracao( 5 );
        }
        this.ed21mes = ed21mes;
    }

    /**
     * Retorna o valor do campo ed21anoref.
     */
    public Integer getEd21anoref()
    {
        if ( isLazy() )
        {
            loadLazy();
        }
        return ed21anoref;
    }

    /**
     * (Re)configura o valor do campo ed21anoref.
     */
    public void setEd21anoref( Integer ed21anoref  )
    {
        if ( isLazy() )
        {
            loadLazy();
        }
        if ( ( getValorId() != null ) && ( !isEquals( this.ed21anoref, ed21anoref ) ) )
        {
            informeAlteracao( 6 );
        }
        this.ed21anoref = ed21anoref;
    }

    /**
     * Retorna o valor do campo ed21mesref.
     */
    public Integer getEd21mesref()
    {
        if ( isLazy() )
        {
            loadLazy();
        }
        return ed21mesref;
    }

    /**
     * (Re)configura o valor do campo ed21mesref.
     */
    public void setEd21mesref( Integer ed21mesref  )
    {
        if ( isLazy() )
        {
            loadLazy();
        }
        if ( ( getValorId() != null ) && ( !isEquals( this.ed21mesref, ed21mesref ) ) )
        {
            informeAlteracao( 7 );
        }
        this.ed21mesref = ed21mesref;
    }

    /**
     * Retorna o valor do campo ed21tipo.
     */
    public Integer getEd21tipo()
    {
        if ( isLazy() )
        {
            loadLazy();
        }
        return ed21tipo;
    }

    /**
     * (Re)configura o valor do campo ed21tipo.
     */
    public void setEd21tipo( Integer ed21tipo  )
    {
        if ( isLazy() )
        {
            loadLazy();
        }
        if ( ( getValorId() != null ) && ( !isEquals( this.ed21tipo, ed21tipo ) ) )
        {
            informeAlteracao( 8 );
        }
        this.ed21tipo = ed21tipo;
    }

    /**
     * Retorna o valor do campo ed21uf.
     */
    public Aa60 getAa60()
    {
        if ( isLazy() )
        {
            loadLazy();
        }
        return aa60;
    }

    /**
     * (Re)configura o valor do campo ed21uf.
     */
    public void setAa60( Aa60Base aa60  )
    {
        if ( isLazy() )
        {
            loadLazy();
        }
        if ( ( getValorId() != null ) && ( !isEquals( this.aa60, aa60 ) ) )
        {
            informeAlteracao( 9 );
        }
        // Same cast rule as setAa65; null is accepted and stored, matching the nullable handling
        // of ed21uf in ormQueryCreate.
        this.aa60 = (Aa60) aa60;
    }

    /**
     * Retorna o valor do campo ed21codor.
     */
    public Ab19 getAb19()
    {
        if ( isLazy() )
        {
            loadLazy();
        }
        return ab19;
    }

    /**
     * (Re)configura o valor do campo ed21codor.
     */
    public void setAb19( Ab19Base ab19  )
    {
        if ( isLazy() )
        {
            loadLazy();
        }
        if ( ( getValorId() != null ) && ( !isEquals( this.ab19, ab19 ) ) )
        {
            informeAlteracao( 10 );
        }
        this.ab19 = (Ab19) ab19;
    }

    /**
     * Retorna o valor do campo ed21valor.
     */
    public Decimal getEd21valor()
    {
        if ( isLazy() )
        {
            loadLazy();
        }
        return ed21valor;
    }

    /**
     * (Re)configura o valor do campo ed21valor.
     */
    public void setEd21valor( Decimal ed21valor  )
    {
        if ( isLazy() )
        {
            loadLazy();
        }
        if ( ( getValorId() != null ) && ( !isEquals( this.ed21valor, ed21valor ) ) )
        {
            informeAlteracao( 11 );
        }
        this.ed21valor = ed21valor;
    }

    /**
     * Retorna o valor do campo ed21dtvcto.
     */
    public java.util.Date getEd21dtvcto()
    {
        if ( isLazy() )
        {
            loadLazy();
        }
        return ed21dtvcto;
    }

    /**
     * (Re)configura o valor do campo ed21dtvcto.
     */
    public void setEd21dtvcto( java.util.Date ed21dtvcto  )
    {
        if ( isLazy() )
        {
            loadLazy();
        }
        if ( ( getValorId() != null ) && ( !isEquals( this.ed21dtvcto, ed21dtvcto ) ) )
        {
            informeAlteracao( 12 );
        }
        this.ed21dtvcto = ed21dtvcto;
    }

    /**
     * Retorna o valor do campo ed21codrec.
     */
    public String getEd21codrec()
    {
        if ( isLazy() )
        {
            loadLazy();
        }
        return ed21codrec;
    }

    /**
     * (Re)configura o valor do campo ed21codrec.
     */
    public void setEd21codrec( String ed21codrec  )
    {
        if ( isLazy() )
        {
            loadLazy();
        }
        if ( ( getValorId() != null ) && ( !isEquals( this.ed21codrec, ed21codrec ) ) )
        {
            informeAlteracao( 13 );
        }
        this.ed21codrec = ed21codrec;
    }

    /**
     * Retorna o valor do campo ed21numproc.
     */
    public String getEd21numproc()
    {
        if ( isLazy() )
        {
            loadLazy();
        }
        return ed21numproc;
    }

    /**
     * (Re)configura o valor do campo ed21numproc.
     */
    public void setEd21numproc( String ed21numproc  )
    {
        if ( isLazy() )
        {
            loadLazy();
        }
        if ( ( getValorId() != null ) && ( !isEquals( this.ed21numproc, ed21numproc ) ) )
        {
            informeAlteracao( 14 );
        }
        this.ed21numproc = ed21numproc;
    }

    /**
     * Retorna o valor do campo ed21proc.
     */
    public Integer getEd21proc()
    {
        if ( isLazy() )
        {
            loadLazy();
        }
        return ed21proc;
    }

    /**
     * (Re)configura o valor do campo ed21proc.
     */
    public void setEd21proc( Integer ed21proc  )
    {
        if ( isLazy() )
        {
            loadLazy();
        }
        if ( ( getValorId() != null ) && ( !isEquals( this.ed21proc, ed21proc ) ) )
        {
            informeAlteracao( 15 );
        }
        this.ed21proc = ed21proc;
    }

    /**
     * Retorna o valor do campo ed21descrproc.
     */
    public String getEd21descrproc()
    {
        if ( isLazy() )
        {
            loadLazy();
        }
        return ed21descrproc;
    }

    /**
     * (Re)configura o valor do campo ed21descrproc.
     */
    public void setEd21descrproc( String ed21descrproc  )
    {
        if ( isLazy() )
        {
            loadLazy();
        }
        if ( ( getValorId() != null ) && ( !isEquals( this.ed21descrproc, ed21descrproc ) ) )
        {
            informeAlteracao( 16 );
        }
        this.ed21descrproc = ed21descrproc;
    }

    /**
     * Retorna o valor do campo ed21descrcompl.
     */
    public String getEd21descrcompl()
    {
        if ( isLazy() )
        {
            loadLazy();
        }
        return ed21descrcompl;
    }

    /**
     * (Re)configura o valor do campo ed21descrcompl.
     */
    public void setEd21descrcompl( String ed21descrcompl  )
    {
        if ( isLazy() )
        {
            loadLazy();
        }
        if ( ( getValorId() != null ) && ( !isEquals( this.ed21descrcompl, ed21descrcompl ) ) )
        {
            // 17, the number for the last base column, is the highest value any setter here
            // reports; custom fields have no setter in this class.
            informeAlteracao( 17 );
        }
        this.ed21descrcompl = ed21descrcompl;
    }

    /**
     * Carrega todos os atributos (<i>campos</i> , ou <i>colunas</i> ) desta
     * entidade Ed21 do banco de dados.<br>
     */
    public void ormQueryCreate( IResultSetControl rs, int index ) throws Exception
    {

        // Reads the 17 base columns starting at offset index, so this entity's columns can sit
        // after other entities' columns in a joined row. With index 5, ed21id comes from column 5
        // and ed21descrcompl from column 21.
        this.ed21id = rs.getLong( index + 0 );

        this.ed21versao = rs.getInteger( index + 1 );

        // Relation columns become lazy stubs holding only the id (second argument true); their own
        // fields are fetched only when first accessed.
        this.aa65 = new Aa65( rs.getLong( index + 2 ), true );
        this.ed21ano = rs.getInteger( index + 3 );

        this.ed21mes = rs.getInteger( index + 4 );

        this.ed21anoref = rs.getInteger( index + 5 );

        this.ed21mesref = rs.getInteger( index + 6 );

        this.ed21tipo = rs.getInteger( index + 7 );

        // ed21uf is read twice, once to test for null and once to build the stub, so a null column
        // leaves aa60 null instead of creating a stub with a null id; aa65 and ab19 get no such
        // check.
        this.aa60 = rs.getLong( index + 8 ) == null ? null : new Aa60( rs.getLong( index + 8 ), true );
        this.ab19 = new Ab19( rs.getLong( index + 9 ), true );
        this.ed21valor = rs.getDecimal( index + 10 );

        this.ed21dtvcto = rs.getDate( index + 11 );

        this.ed21codrec = rs.getString( index + 12 );

        this.ed21numproc = rs.getString( index + 13 );

        this.ed21proc = rs.getInteger( index + 14 );

        this.ed21descrproc = rs.getString( index + 15 );

        this.ed21descrcompl = rs.getString( index + 16 );
        
      //Verifica se possui atributos customizados
        PropriedadeCustom[] fields = super.getCustomFields( getClass() );

        // Custom fields, when the class has any, follow right after the 17 base columns in the
        // order getCustomFields returns them. With index 5 and two custom fields, they come from
        // columns 22 and 23.
        if ( fields != null )
        {
            for ( int i = 0; i < fields.length; i++ )
            {
                // Values are read untyped and stored with false as the last argument, the same
                // flag ormDuplicarLazy passes when it copies custom values.
                this.setCustomFieldValue( fields[ i ].getNome(), rs.getObject( ( index + 17 ) + i ,
                        MultiSQLType.NO_TYPED ), false );                
            }
        }        

    }

    /**
     * Recarrega o registro de Ed21 caso identificado modo lazy.<br>
     * 
     */
    private void loadLazy()
    {
        // Looks the row up by class and id through a new EntidadeMultitecDAO and copies it into
        // this object.
        try
        {
            EntidadeMultitec obj = new EntidadeMultitecDAO().getInstancia( getClass(), this.getValorId() );

            // A missing row raises an exception naming the class and id. Because it is thrown
            // inside the try, the catch below wraps it, so callers see "Erro ao carregar registro
            // Lazy." with this message as the cause.
            if ( obj == null )
            {
                throw new MultitecRuntimeException( "Registro Lazy não localizado no Banco de Dados. Classe "
                        + getClass().getSimpleName() + " Id: " + getValorId() + "" );
            }

            ormDuplicarLazy( obj );
            // The lazy flag is cleared only after the copy succeeds; if the lookup or copy fails,
            // the object stays lazy and the next access tries again.
            this.isLazy = false;

        }
        catch ( Exception e )
        {
            throw new MultitecRuntimeException( "Erro ao carregar registro Lazy.", e );
        }
    }

    /**
     * Duplica os dados do JO de forma a refletir tabela do bd.<br>
     */
    public void ormDuplicarLazy( EntidadeMultitec entidade )
    {
        // Expects the argument to be an Ed21; any other entity fails with ClassCastException.
        // Fields are assigned by reference, so related entities and dates are shared with the
        // source object.
        Ed21 e = (Ed21) entidade;
        this.ed21id = e.ed21id;
        this.ed21versao = e.ed21versao;
        this.aa65 = e.aa65;
        this.ed21ano = e.ed21ano;
        this.ed21mes = e.ed21mes;
        this.ed21anoref = e.ed21anoref;
        this.ed21mesref = e.ed21mesref;
        this.ed21tipo = e.ed21tipo;
        this.aa60 = e.aa60;
        this.ab19 = e.ab19;
        this.ed21valor = e.ed21valor;
        this.ed21dtvcto = e.ed21dtvcto;
        this.ed21codrec = e.ed21codrec;
        this.ed21numproc = e.ed21numproc;
        this.ed21proc = e.ed21proc;
        this.ed21descrproc = e.ed21descrproc;
        this.ed21descrcompl = e.ed21descrcompl;

      //Reaplica os atributos customizados a entidade
        PropriedadeCustom[] fields = super.getCustomFields( getClass() );

        // Custom values are copied by name from the source entity, so both must carry the custom
        // field definitions returned for this class.
        if ( fields != null )
        {
            for ( int i = 0; i < fields.length; i++ )
            {
                this.setCustomFieldValue( fields[ i ].getNome(), e.getCustomFieldValue( fields[ i ].getNome() ),
                        false );
            }
        }        

    }

    /**
     * Retorna os valores para serem utilizados pelo DAO para inserir ou
     * alterar.<br>
     */
    public Object[] ormGetValores()
    {
        // Sized from ormGetPropriedades, which returns the grouped property list when custom
        // fields exist. The loop below writes slots from 17 on, so the array must be at least 17
        // plus the number of custom fields long.
        Object[] arr = new Object[ this.ormGetPropriedades().length ];

        arr[ 0 ] = this.getEd21id();

        // Values go through the getters, so calling this on a lazy object loads it first.
        arr[ 1 ] = this.getEd21versao();

        // Relations are written as the related entity's id, or null when no entity is set.
        arr[ 2 ] = this.getAa65() == null ? null : this.getAa65().getValorId();
        arr[ 3 ] = this.getEd21ano();

        arr[ 4 ] = this.getEd21mes();

        arr[ 5 ] = this.getEd21anoref();

        arr[ 6 ] = this.getEd21mesref();

        arr[ 7 ] = this.getEd21tipo();

        arr[ 8 ] = this.getAa60() == null ? null : this.getAa60().getValorId();
        arr[ 9 ] = this.getAb19() == null ? null : this.getAb19().getValorId();
        arr[ 10 ] = this.getEd21valor();

        // Converted through getTime to java.sql.Date, keeping the same millisecond instant.
        arr[ 11 ] = this.getEd21dtvcto() == null ? null : new java.sql.Date( this.getEd21dtvcto().getTime() );
        arr[ 12 ] = this.getEd21codrec();

        arr[ 13 ] = this.getEd21numproc();

        arr[ 14 ] = this.getEd21proc();

        arr[ 15 ] = this.getEd21descrproc();

        arr[ 16 ] = this.getEd21descrcompl();

      //Adiciona os valores dos atributos customizados
        PropriedadeCustom[] fields = super.getCustomFields( getClass() );

        if ( fields != null )
        {
            for ( int i = 0; i < fields.length; i++ )
            {
                // Slot 17 + i matches the offset index + 17 + i that ormQueryCreate reads, keeping
                // write and read positions aligned.
                arr[ ( 17 + i ) ] = this.getCustomFieldValue( fields[ i ].getNome() );
            }
        }        

        return arr;
    }

    /**
     * Retorna o nome do campo identificador desta entidade.<br>
     */
    public String getCampoId()
    {
        return "ed21id";
    }

    /**
     * Retorna o valor do campo identificador do registro carregado.<br>
     */
    public Long getValorId()
    {
        // Reads the field directly, without loading, which lets setters and loadLazy call it on
        // objects that are still lazy.
        return this.ed21id;
    }

    /**
     * Seta o campo identificador desta entidade.<br>
     */
    public void ormSetValorId( Long id )
    {
        this.ed21id = id;
    }

    /**
     * Retorna o nome do campo de versao desta entidade.<br>
     * 
     */
    public String ormGetCampoVersao()
    {
        return "ed21versao";
    }

    /**
     * Seta o valor do campo de versao desta entidade.<br>
     * 
     */
    public void ormSetValorVersao( int id )
    {
        // Goes through setEd21versao, so it loads a lazy object and reports change number 2 when
        // the id is set and the value differs.
        setEd21versao( id );
    }

    /**
     * Retorna o valor do campo de versao desta entidade.<br>
     * 
     */
    public int ormGetValorVersao()
    {
        // Reads the field without loadLazy and unboxes it; ed21versao must not be null here.
        return ed21versao;
    }

    /**
     * Retorna o nome dos atributos (<i>campos</i> , ou <i>colunas</i> ) desta
     * entidade Ed21.<br>
     * 
     */
    public PropriedadeVO[] ormGetPropriedades()
    {
        // With custom fields, the base list is merged with them through criaPropriedadesAgrupadas;
        // without them, this instance's own array is returned as is.
        if ( super.getCustomFields( getClass() ) != null )
        {
            return criaPropriedadesAgrupadas( propriedades );
        }
        else
        {
            return propriedades;
        }

    }

    /**
     * Retorna o nome da sequence de Ed21.<br>
     */
    public String ormGetSequenceName()
    {
        return "ed_sequence";
    }

    /**
     * Retorna o &iacute;ndice do campo id significativo na Entidade Ed21.<br>
     */
    public int ormGetIndexId( int index )
    {
        // The id sits at position 0 of this entity's column block, so the result is the block
        // start itself; for a block starting at 5, the id is at 5.
        return 0 + index;
    }

    /**
     * Cria a lista de Relacionamentos dessa entidade Ed21.<br>
     */
    private List<Relacionamento> criaRelacionamentos()
    {
        // Builds the three joins to Aa65, Aa60 and Ab19. Each join pairs a column of this table
        // with the id column of the related table and records the setter used to fill the
        // relation.
        List<Relacionamento> lista = new ArrayList<Relacionamento>( 3 );

        try
        {
            Relacionamento r_aa65 = new Relacionamento();

            r_aa65 = new Relacionamento();
            r_aa65.setJoinName( "aa65" );
            r_aa65.setEntidadeDoParametro( new Aa65() );
            r_aa65.setColunaObjeto( "ed21empresa" );
            r_aa65.setColunaParametro( "aa65id" );
            // The setter is found by reflection on the runtime class with the exact parameter type
            // Aa65Base; a mismatch in name or parameter type throws NoSuchMethodException, which
            // is wrapped below.
            r_aa65.setMetodo( this.getClass().getMethod( "setAa65", new Class[] { Aa65Base.class } ) );
            lista.add( r_aa65 );
            Relacionamento r_aa60 = new Relacionamento();

            r_aa60 = new Relacionamento();
            r_aa60.setJoinName( "aa60" );
            r_aa60.setEntidadeDoParametro( new Aa60() );
            r_aa60.setColunaObjeto( "ed21uf" );
            r_aa60.setColunaParametro( "aa60id" );
            r_aa60.setMetodo( this.getClass().getMethod( "setAa60", new Class[] { Aa60Base.class } ) );
            lista.add( r_aa60 );
            Relacionamento r_ab19 = new Relacionamento();

            r_ab19 = new Relacionamento();
            r_ab19.setJoinName( "ab19" );
            r_ab19.setEntidadeDoParametro( new Ab19() );
            r_ab19.setColunaObjeto( "ed21codor" );
            r_ab19.setColunaParametro( "ab19id" );
            r_ab19.setMetodo( this.getClass().getMethod( "setAb19", new Class[] { Ab19Base.class } ) );
            lista.add( r_ab19 );
        }
        catch ( Exception e )
        {
            throw new RuntimeException( "Erro ao carregar lista de relacionamentos", e );
        }

        // Returned read-only, so callers receiving the cached joins list cannot change it.
        return Collections.unmodifiableList( lista );
    }

    /**
     * Retorna a lista de todos os relacionamentos existentes nesta entidade.<br>
     */
    public List<Relacionamento> ormGetAllRelacionamentos()
    {
        // Built once per instance on first call; later calls return the same unmodifiable list.
        if ( joins == null )
        {
            joins = criaRelacionamentos();
        }

        return joins;
    }

    /**
     * Retorna a lista de entidades que devem ser cadastradas em cascade.<br>
     */
    @SuppressWarnings( "rawtypes" )
    public List<Collection> ormGetRegistrosCascade()
    {
        List<Collection> listaCascade = null;

        return listaCascade;
    }

    /**
     * Retorna o relacionamento da Entidade informado joinName.<br>
     */
    public Relacionamento ormGetRelacionamentoByName( String joinName ) throws Exception
    {
        if ( joins == null )
        {
            joins = criaRelacionamentos();
        }

        for ( Relacionamento r : joins )
        {
            // Case-insensitive match, so "AA60" finds the aa60 join; a null or unknown name falls
            // through to the final null.
            if ( r.getJoinName().equalsIgnoreCase( joinName ) )
            {
                return r;
            }

        }

        return null;
    }

    /**
     * Retorna a lista de todos os relacionamentos existentes nesta entidade com
     * indicativo de cascade.<br>
     */
    public List<Relacionamento> ormGetRelacionamentosCascade()
    {
        if ( joins == null )
        {
            joins = criaRelacionamentos();
        }

        // A new mutable list on every call, holding only the joins flagged as cascade; changing it
        // leaves the cached joins untouched.
        List<Relacionamento> list = new ArrayList<Relacionamento>();

        for ( Relacionamento r : joins )
        {
            if ( r.isCascadeJoin() )
            {
                list.add( r );
            }

        }

        return list;
    }

    /**
     * Indica se o objeto atual &eacute; igual ao Object informado.<br>
     */
    @Override
    public boolean equals( Object obj )
    {
        // Loads a lazy object before comparing.
        if ( this.isLazy() )
        {
            this.loadLazy();
        }

        // Only the identical reference compares equal; a different object of the same class, even
        // with the same id, reaches the final false.
        if ( this == obj )
        {
            return true;
        }
        if ( null == obj )
        {
            return false;
        }
        if ( getClass() != obj.getClass() )
        {
            return false;
        }

        return false;
    }

    /**
     * C&aacute;lculo do hash do objeto Entidade.<br>
     */
    @Override
    public int hashCode()
    {
        // Loads first, then delegates to the superclass hash.
        if ( isLazy() )
        {
            loadLazy();
        }
        return super.hashCode();
    }

    /**
     * Retorna uma String descrevendo a Entidade Ed21.<br>
     */
    @Override
    public String toString()
    {
        if ( this.isLazy() )
        {
            this.loadLazy();
        }

        StringBuilder append = new StringBuilder();
        int i = 0;

        // ormGetValores loads through the getters and yields relation ids, so the text shows ids
        // for aa65, aa60 and ab19 rather than the entities.
        Object[] valores = this.ormGetValores();

        // Iterates only the 17 base properties, so custom values stored in valores past position
        // 16 are not printed. Output looks like "ed21id=7;ed21versao=1;ed21empresa=3;...".
        for ( PropriedadeVO propriedade : propriedades )
        {
            if ( i != 0 )
            {
                append.append( ";" );
            }
            append.append( propriedade.getNome() ).append( "=" ).append( valores[ i ] );

            i++;
        }

        return append.toString();
    }

    /**
     * Valida a Entidade Ed21; nenhuma valida&ccedil;&atilde;o &eacute; feita.<br>
     */
    @Override
    public void validar() throws ValidacaoCadastroException
    {

    }
}
