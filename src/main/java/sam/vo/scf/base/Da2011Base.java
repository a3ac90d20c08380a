/*
 * Maps one five-column row (id, version, two foreign keys, a decimal value) plus custom fields
 * onto an entity that may start as a lazy stub, and also owns a child set of Da20111 rows whose
 * da20111cclct column holds this row's id. Most getters and setters, equals, hashCode and toString
 * first call loadLazy, which fetches the row and copies it in. The child set starts as an EmptySet
 * placeholder and is fetched from the database only when read or first added to. A cascade join
 * built in criaRelacionamentos, together with ormGetRegistrosCascade, exposes those children to
 * the persistence layer.
 */
package sam.vo.scf.base;

import java.sql.Types;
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
import cadastro.Ab20;
import sam.vo.cgs.base.Ab20Base;
import sam.vo.scf.Da201;
import sam.vo.scf.Da2011;
import sam.vo.scf.Da20111;

abstract public class Da2011Base extends EntidadeMultitec {

    /**
     * Fixed column order shared by ormQueryCreate, ormGetValores and toString; da2011lct holds the
     * Da201 id and da2011cc the Ab20 id. The child set has no column here.
     */
    PropriedadeVO[] propriedades = { new PropriedadeVO( "da2011id", Types.BIGINT ), new PropriedadeVO( "da2011versao", Types.INTEGER ), new PropriedadeVO( "da2011lct", Types.BIGINT ), new PropriedadeVO( "da2011cc", Types.BIGINT ), new PropriedadeVO( "da2011valor", Types.DOUBLE ) };

    private List<Relacionamento> joins;

    protected Long da2011id;

    protected Integer da2011versao;

    protected Da201 da201;

    protected Ab20 ab20;

    protected Decimal da2011valor;

    /**
     * An EmptySet value means the children have not been fetched yet; getDa20111s, addToDa20111s
     * and ormGetRegistrosCascade all test for that type.
     */
    protected Set<Da20111> da20111s;

    /**
     * Starts at version 1 with the unfetched placeholder for children, whether or not the instance
     * is lazy.
     */
    public Da2011Base( Long da2011id, boolean isLazy ) {
        super( isLazy );
        this.da2011id = da2011id;
        this.da2011versao = 1;
        this.da20111s = new EmptySet<Da20111>();
    }

    /**
     * Reads the field without loading, so a lazy stub can give its id without a database call.
     */
    public Long getDa2011id() {
        return da2011id;
    }

    public void setDa2011id( Long da2011id ) {
        this.da2011id = da2011id;
    }

    public Integer getDa2011versao() {
        if ( isLazy() ) loadLazy();
        return da2011versao;
    }

    /**
     * Loading first makes the comparison use the stored value. A change is reported only once the
     * record has an id; the setters pass 2 to 5, following the order of the propriedades entries
     * they change.
     */
    public void setDa2011versao( Integer da2011versao ) {
        if ( isLazy() ) loadLazy();
        if ( getValorId() != null && !isEquals( this.da2011versao, da2011versao ) ) informeAlteracao( 2 );
        this.da2011versao = da2011versao;
    }

    public Da201 getDa201() {
        if ( isLazy() ) loadLazy();
        return da201;
    }

    /**
     * Takes the base type so criaRelacionamentos can find it by Da201Base.class; the value is then
     * cast to Da201.
     */
    public void setDa201( Da201Base da201 ) {
        if ( isLazy() ) loadLazy();
        if ( getValorId() != null && !isEquals( this.da201, da201 ) ) informeAlteracao( 3 );
        this.da201 = (Da201) da201;
    }

    public Ab20 getAb20() {
        if ( isLazy() ) loadLazy();
        return ab20;
    }

    public void setAb20( Ab20Base ab20 ) {
        if ( isLazy() ) loadLazy();
        if ( getValorId() != null && !isEquals( this.ab20, ab20 ) ) informeAlteracao( 4 );
        this.ab20 = (Ab20) ab20;
    }

    public Decimal getDa2011valor() {
        if ( isLazy() ) loadLazy();
        return da2011valor;
    }

    public void setDa2011valor( Decimal da2011valor ) {
        if ( isLazy() ) loadLazy();
        if ( getValorId() != null && !isEquals( this.da2011valor, da2011valor ) ) informeAlteracao( 5 );
        this.da2011valor = da2011valor;
    }

    /**
     * On first read the placeholder is replaced by the set the DAO builds from rows whose
     * da20111cclct matches this entity. Later reads return the same set without another query.
     */
    public Set<Da20111> getDa20111s() {
        if ( isLazy() ) loadLazy();
        if ( ( this.da20111s instanceof EmptySet ) ) {
            EntidadeMultitecDAO lcpDAO = new EntidadeMultitecDAO();
            da20111s = lcpDAO.getSetLazy( this, "da20111cclct", Da20111.class );
        }
        return da20111s;
    }

    /**
     * Assigns directly, without loading and without reporting a change; a non-EmptySet value here
     * stops getDa20111s from fetching.
     */
    public void setDa20111s( Set<Da20111> da20111s ) {
        this.da20111s = da20111s;
    }

    /**
     * Null children are ignored. Before adding, an unfetched set is first filled from the database
     * so existing children are kept; while inLoadLazy is set, an empty PersistSet is used instead,
     * avoiding a nested fetch.
     */
    public void addToDa20111s( Da20111 da20111 ) {
        if ( isLazy() ) loadLazy();
        if ( da20111 == null ) {
        } else {
            if ( da20111s == null ) da20111s = new PersistSet<Da20111>( Da20111.class );
            if ( ( this.da20111s instanceof EmptySet ) ) {
                if ( inLoadLazy ) {
                    da20111s = new PersistSet<Da20111>( Da20111.class );
                } else {
                    EntidadeMultitecDAO lcpDAO = new EntidadeMultitecDAO();
                    da20111s = lcpDAO.getSetLazy( this, "da20111cclct", Da20111.class );
                }
            }
            // Sets the child's back-reference before adding it, so its da20111cclct column points
            // at this row when saved; on a child that already has an id, this reports the change.
            da20111.setDa2011( this );
            da20111s.add( da20111 );
        }
    }

    /**
     * Reads the five fixed columns from idIndex onward, then custom fields from idIndex + 5; for
     * idIndex 0 the value is column 4 and the first custom field column 5. References become lazy
     * stubs; the child set is left as it is.
     */
    @Override
    public void ormQueryCreate( IResultSetControl control, int idIndex ) throws Exception {
        da2011id = control.getLong( idIndex + 0 );
        da2011versao = control.getInteger( idIndex + 1 );
        da201 = new Da201( control.getLong( idIndex + 2 ) , true );
        ab20 = new Ab20( control.getLong( idIndex + 3 ) , true );
        da2011valor = control.getDecimal( idIndex + 4 );
        PropriedadeCustom[] props = super.getCustomFields( this.getClass() );
        if ( props != null ) {
            for ( int i = 0; i < props.length; i++ ) {
                setCustomFieldValue( props[i].getNome(), control.getObject( idIndex + 5 + i, MultiSQLType.NO_TYPED ), false );
            }
        }
    }

    /**
     * The not-found exception is thrown inside the try, so it also reaches the caller wrapped with
     * the loading message. isLazy is cleared only after the copy succeeds, so a failed load can be
     * retried on the next access.
     */
    private void loadLazy() {
        try {
            EntidadeMultitec instancia = new EntidadeMultitecDAO().getInstancia( this.getClass(), getValorId() );
            if ( instancia == null ) throw new MultitecRuntimeException( "Registro Lazy n\u00e3o localizado no Banco de Dados. Classe " + this.getClass().getSimpleName() + " Id: " + getValorId() + "" );
            ormDuplicarLazy( instancia );
            isLazy = false;
        } catch ( Exception e ) {
            throw new MultitecRuntimeException( "Erro ao carregar registro Lazy.", e );
        }
    }

    @Override
    public void ormDuplicarLazy( EntidadeMultitec lazy ) {
        Da2011 nat = (Da2011) lazy;
        this.da2011id = nat.da2011id;
        this.da2011versao = nat.da2011versao;
        this.da201 = nat.da201;
        this.ab20 = nat.ab20;
        this.da2011valor = nat.da2011valor;
        // The child set is assigned, not copied, so this object and the loaded instance share one
        // set.
        this.da20111s = nat.da20111s;
        PropriedadeCustom[] propsCustom = super.getCustomFields( this.getClass() );
        if ( propsCustom != null ) {
            for ( int i = 0; i < propsCustom.length; i++ ) {
                setCustomFieldValue( propsCustom[i].getNome(), nat.getCustomFieldValue( propsCustom[i].getNome() ), false );
            }
        }
    }

    @Override
    public Object[] ormGetValores() {
        Object[] valores = new Object[ormGetPropriedades().length];
        valores[0] = this.getDa2011id();
        valores[1] = this.getDa2011versao();
        valores[2] = this.getDa201() == null ? null : this.getDa201().getValorId();
        valores[3] = this.getAb20() == null ? null : this.getAb20().getValorId();
        valores[4] = this.getDa2011valor();
        PropriedadeCustom[] propsCustom = super.getCustomFields( this.getClass() );
        if ( propsCustom != null ) {
            for ( int i = 0; i < propsCustom.length; i++ ) {
                valores[5 + i] = getCustomFieldValue( propsCustom[i].getNome() );
            }
        }
        return valores;
    }

    @Override
    public String getCampoId() {
        return "da2011id";
    }

    @Override
    public Long getValorId() {
        return da2011id;
    }

    @Override
    public void ormSetValorId( Long valorId ) {
        da2011id = valorId;
    }

    @Override
    public void ormSetValorVersao( int versao ) {
        setDa2011versao( versao );
    }

    @Override
    public String ormGetCampoVersao() {
        return "da2011versao";
    }

    @Override
    public int ormGetValorVersao() {
        return this.da2011versao;
    }

    @Override
    public PropriedadeVO[] ormGetPropriedades() {
        if ( super.getCustomFields( this.getClass() ) != null ) {
            return this.criaPropriedadesAgrupadas( propriedades );
        }
        return propriedades;
    }

    @Override
    public void validar() throws ValidacaoCadastroException {
        // Método para ser implementado
    }

    @Override
    public String ormGetSequenceName() {
        return "da_sequence";
    }

    @Override
    public int ormGetIndexId( int idIndex ) {
        return ( 0 + idIndex );
    }

    /**
     * Two joins attach referenced rows through their setters; the third, flagged as cascade, maps
     * this row's id to the child's da20111cclct and attaches each child through addToDa20111s.
     * Setters are found by name and parameter type, so renaming one makes every join request fail
     * with a RuntimeException.
     */
    private List<Relacionamento> criaRelacionamentos() {
        List<Relacionamento> entidades = new ArrayList<Relacionamento>( 3 );
        try {
            Relacionamento joinName = null;
            joinName = new Relacionamento();
            Relacionamento join = new Relacionamento();
            join.setJoinName( "da201" );
            join.setEntidadeDoParametro( new Da201() );
            join.setColunaObjeto( "da2011lct" );
            join.setColunaParametro( "da201id" );
            join.setMetodo( this.getClass().getMethod( "setDa201", Da201Base.class ) );
            entidades.add( join );
            join = new Relacionamento();
            join.setJoinName( "ab20" );
            join.setEntidadeDoParametro( new Ab20() );
            join.setColunaObjeto( "da2011cc" );
            join.setColunaParametro( "ab20id" );
            join.setMetodo( this.getClass().getMethod( "setAb20", Ab20Base.class ) );
            entidades.add( join );
            join = new Relacionamento();
            join.setJoinName( "da20111s" );
            join.setCascadeJoin( true );
            join.setEntidadeDoParametro( new Da20111() );
            join.setColunaObjeto( "da2011id" );
            join.setColunaParametro( "da20111cclct" );
            // The parameter type comes from the runtime class of the new Da20111 just stored, so
            // it must match addToDa20111s exactly.
            join.setMetodo( this.getClass().getMethod( "addToDa20111s", join.getEntidadeDoParametro().getClass() ) );
            entidades.add( join );
            return Collections.unmodifiableList( entidades );
        } catch ( Exception e ) {
            throw new RuntimeException( "Erro ao carregar lista de relacionamentos", e );
        }
    }

    @Override
    public List<Relacionamento> ormGetAllRelacionamentos() {
        if ( joins == null ) joins = criaRelacionamentos();
        return joins;
    }

    @Override
    public List<Collection> ormGetRegistrosCascade() {
        List<Collection> lista = new ArrayList<Collection>();
        if ( !( da20111s instanceof EmptySet ) ) lista.add( da20111s );
        return lista;
    }

    @Override
    public Relacionamento ormGetRelacionamentoByName( String joinName ) throws Exception {
        if ( joins == null ) joins = criaRelacionamentos();
        for ( Relacionamento join : joins ) {
            if ( join.getJoinName().equalsIgnoreCase( joinName ) ) {
                return join;
            }
        }
        return null;
    }

    @Override
    public List<Relacionamento> ormGetRelacionamentosCascade() {
        if ( joins == null ) joins = criaRelacionamentos();
        List<Relacionamento> joinsRet = new ArrayList<Relacionamento>();
        for ( Relacionamento join : joins ) {
            if ( join.isCascadeJoin() ) joinsRet.add( join );
        }
        return joinsRet;
    }

    @Override
    public boolean equals( Object obj ) {
        if ( isLazy() ) loadLazy();
        if ( this == obj ) return true;
        if ( null == obj ) return false;
        if ( this.getClass() != obj.getClass() ) return false;
        Da2011 objeto = (Da2011) obj;
        if ( ( this.da201 == null ) && ( objeto.getDa201() == null ) ) {
        } else if ( ( this.da201 == null ) || ( objeto.getDa201() == null ) ) return false;
        else if ( this.da201.getValorId() == null && objeto.getDa201().getValorId() == null ) {
        } else if ( this.da201.getValorId() == null || objeto.getDa201().getValorId() == null ) return false;
        else if ( !this.da201.getValorId().equals( objeto.getDa201().getValorId() ) ) return false;
        if ( ( this.ab20 == null ) && ( objeto.getAb20() == null ) ) {
        } else if ( ( this.ab20 == null ) || ( objeto.getAb20() == null ) ) return false;
        else if ( this.ab20.getValorId() == null && objeto.getAb20().getValorId() == null ) {
        } else if ( this.ab20.getValorId() == null || objeto.getAb20().getValorId() == null ) return false;
        else if ( !this.ab20.getValorId().equals( objeto.getAb20().getValorId() ) ) return false;
        return true;
    }

    @Override
    public int hashCode() {
        if ( isLazy() ) loadLazy();
        StringBuffer concactHash = new StringBuffer( "" );
        concactHash.append( ( this.da201 == null ) || ( this.da201.getValorId() == null ) ? "" : this.da201 != null ? this.da201.getValorId() : "" );
        concactHash.append( ( this.ab20 == null ) || ( this.ab20.getValorId() == null ) ? "" : this.ab20 != null ? this.ab20.getValorId() : "" );
        return concactHash.toString().hashCode();
    }

    @Override
    public String toString() {
        if ( isLazy() ) loadLazy();
        int index = 0;
        StringBuilder strRetorno = new StringBuilder();
        Object[] valores = this.ormGetValores();
        for ( PropriedadeVO prop : propriedades ) {
            if ( index != 0 ) {
                strRetorno.append( ";" );
            }
            strRetorno.append( prop.getNome() ).append( "=" ).append( valores[index] );
            index++;
        }
        return strRetorno.toString();
    }
}
