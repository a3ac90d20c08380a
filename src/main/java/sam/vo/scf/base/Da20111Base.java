/*
 * Maps one database row of five columns (id, version, two foreign-key columns and a decimal
 * value), plus any custom fields, onto an entity that may start as a lazy stub holding only its
 * id. The version, reference and value getters and setters, equals, hashCode and toString first
 * call loadLazy, which fetches the full row and copies it in through ormDuplicarLazy. The
 * propriedades order, the offsets read in ormQueryCreate and the slots filled in ormGetValores
 * must stay aligned, with custom fields after the fixed columns.
 */
package sam.vo.scf.base;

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
import cadastro.Ab40;
import sam.vo.cgs.base.Ab40Base;
import sam.vo.scf.Da2011;
import sam.vo.scf.Da20111;

abstract public class Da20111Base extends EntidadeMultitec {

    /**
     * Fixed column order shared by ormQueryCreate, ormGetValores and toString; criaRelacionamentos
     * maps da20111cclct to the Da2011 id and da20111nat to the Ab40 id.
     */
    PropriedadeVO[] propriedades = { new PropriedadeVO( "da20111id", Types.BIGINT ), new PropriedadeVO( "da20111versao", Types.INTEGER ), new PropriedadeVO( "da20111cclct", Types.BIGINT ), new PropriedadeVO( "da20111nat", Types.BIGINT ), new PropriedadeVO( "da20111valor", Types.DOUBLE ) };

    /**
     * Built on first request by criaRelacionamentos and reused for the life of the instance.
     */
    private List<Relacionamento> joins;

    protected Long da20111id;

    protected Integer da20111versao;

    protected Da2011 da2011;

    protected Ab40 ab40;

    protected Decimal da20111valor;

    /**
     * A new instance starts at version 1; when isLazy is true, the other fields stay unset until
     * loadLazy runs.
     */
    public Da20111Base( Long da20111id, boolean isLazy ) {
        super( isLazy );
        this.da20111id = da20111id;
        this.da20111versao = 1;
    }

    /**
     * Reads the field without loading, so a lazy stub can give its id without a database call.
     */
    public Long getDa20111id() {
        return da20111id;
    }

    public void setDa20111id( Long da20111id ) {
        this.da20111id = da20111id;
    }

    public Integer getDa20111versao() {
        if ( isLazy() ) loadLazy();
        return da20111versao;
    }

    /**
     * Loading first makes the comparison use the stored value, not the stub's empty one. A change
     * is reported only once the record has an id; the setters pass 2 to 5, following the order of
     * the propriedades entries they change.
     */
    public void setDa20111versao( Integer da20111versao ) {
        if ( isLazy() ) loadLazy();
        if ( getValorId() != null && !isEquals( this.da20111versao, da20111versao ) ) informeAlteracao( 2 );
        this.da20111versao = da20111versao;
    }

    public Da2011 getDa2011() {
        if ( isLazy() ) loadLazy();
        return da2011;
    }

    /**
     * Takes the base type so criaRelacionamentos can find it by Da2011Base.class; the value is
     * then cast to Da2011.
     */
    public void setDa2011( Da2011Base da2011 ) {
        if ( isLazy() ) loadLazy();
        if ( getValorId() != null && !isEquals( this.da2011, da2011 ) ) informeAlteracao( 3 );
        this.da2011 = (Da2011) da2011;
    }

    public Ab40 getAb40() {
        if ( isLazy() ) loadLazy();
        return ab40;
    }

    public void setAb40( Ab40Base ab40 ) {
        if ( isLazy() ) loadLazy();
        if ( getValorId() != null && !isEquals( this.ab40, ab40 ) ) informeAlteracao( 4 );
        this.ab40 = (Ab40) ab40;
    }

    public Decimal getDa20111valor() {
        if ( isLazy() ) loadLazy();
        return da20111valor;
    }

    public void setDa20111valor( Decimal da20111valor ) {
        if ( isLazy() ) loadLazy();
        if ( getValorId() != null && !isEquals( this.da20111valor, da20111valor ) ) informeAlteracao( 5 );
        this.da20111valor = da20111valor;
    }

    /**
     * Reads the five fixed columns from idIndex onward, then the custom fields in declared order;
     * for idIndex 3 the id is column 3, the value column 7 and the first custom field column 8.
     * References become lazy stubs holding only their foreign id, so no extra query runs here.
     */
    @Override
    public void ormQueryCreate( IResultSetControl control, int idIndex ) throws Exception {
        da20111id = control.getLong( idIndex + 0 );
        da20111versao = control.getInteger( idIndex + 1 );
        da2011 = new Da2011( control.getLong( idIndex + 2 ) , true );
        ab40 = new Ab40( control.getLong( idIndex + 3 ) , true );
        da20111valor = control.getDecimal( idIndex + 4 );
        PropriedadeCustom[] props = super.getCustomFields( this.getClass() );
        if ( props != null ) {
            for ( int i = 0; i < props.length; i++ ) {
                setCustomFieldValue( props[i].getNome(), control.getObject( idIndex + 5 + i, MultiSQLType.NO_TYPED ), false );
            }
        }
    }

    /**
     * The not-found exception is thrown inside the try, so it also reaches the caller wrapped with
     * the loading message. isLazy is cleared only after the copy succeeds, so a failed load leaves
     * the stub lazy and the next access tries again.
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
        Da20111 nat = (Da20111) lazy;
        this.da20111id = nat.da20111id;
        this.da20111versao = nat.da20111versao;
        this.da2011 = nat.da2011;
        this.ab40 = nat.ab40;
        this.da20111valor = nat.da20111valor;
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
        valores[0] = this.getDa20111id();
        valores[1] = this.getDa20111versao();
        valores[2] = this.getDa2011() == null ? null : this.getDa2011().getValorId();
        valores[3] = this.getAb40() == null ? null : this.getAb40().getValorId();
        valores[4] = this.getDa20111valor();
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
        return "da20111id";
    }

    @Override
    public Long getValorId() {
        return da20111id;
    }

    @Override
    public void ormSetValorId( Long valorId ) {
        da20111id = valorId;
    }

    @Override
    public void ormSetValorVersao( int versao ) {
        // Goes through the setter, so it can load a lazy stub and reports the change on a saved
        // record.
        setDa20111versao( versao );
    }

    @Override
    public String ormGetCampoVersao() {
        return "da20111versao";
    }

    @Override
    public int ormGetValorVersao() {
        // Unboxes the Integer field, so a null version throws NullPointerException.
        return this.da20111versao;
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
     * Each join pairs this entity's column with the referenced id column and the setter used to
     * attach the loaded object. Setters are found by name and parameter type, so renaming one or
     * changing its parameter makes every join request fail with a RuntimeException.
     */
    private List<Relacionamento> criaRelacionamentos() {
        List<Relacionamento> entidades = new ArrayList<Relacionamento>( 2 );
        try {
            Relacionamento joinName = null;
            joinName = new Relacionamento();
            Relacionamento join = new Relacionamento();
            join.setJoinName( "da2011" );
            join.setEntidadeDoParametro( new Da2011() );
            join.setColunaObjeto( "da20111cclct" );
            join.setColunaParametro( "da2011id" );
            join.setMetodo( this.getClass().getMethod( "setDa2011", Da2011Base.class ) );
            entidades.add( join );
            join = new Relacionamento();
            join.setJoinName( "ab40" );
            join.setEntidadeDoParametro( new Ab40() );
            join.setColunaObjeto( "da20111nat" );
            join.setColunaParametro( "ab40id" );
            join.setMetodo( this.getClass().getMethod( "setAb40", Ab40Base.class ) );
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
        return null;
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
        Da20111 objeto = (Da20111) obj;
        if ( ( this.da2011 == null ) && ( objeto.getDa2011() == null ) ) {
        } else if ( ( this.da2011 == null ) || ( objeto.getDa2011() == null ) ) return false;
        else if ( this.da2011.getValorId() == null && objeto.getDa2011().getValorId() == null ) {
        } else if ( this.da2011.getValorId() == null || objeto.getDa2011().getValorId() == null ) return false;
        else if ( !this.da2011.getValorId().equals( objeto.getDa2011().getValorId() ) ) return false;
        if ( ( this.ab40 == null ) && ( objeto.getAb40() == null ) ) {
        } else if ( ( this.ab40 == null ) || ( objeto.getAb40() == null ) ) return false;
        else if ( this.ab40.getValorId() == null && objeto.getAb40().getValorId() == null ) {
        } else if ( this.ab40.getValorId() == null || objeto.getAb40().getValorId() == null ) return false;
        else if ( !this.ab40.getValorId().equals( objeto.getAb40().getValorId() ) ) return false;
        return true;
    }

    @Override
    public int hashCode() {
        if ( isLazy() ) loadLazy();
        StringBuffer concactHash = new StringBuffer( "" );
        concactHash.append( ( this.da2011 == null ) || ( this.da2011.getValorId() == null ) ? "" : this.da2011 != null ? this.da2011.getValorId() : "" );
        concactHash.append( ( this.ab40 == null ) || ( this.ab40.getValorId() == null ) ? "" : this.ab40 != null ? this.ab40.getValorId() : "" );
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
