/*
 * Maps one database row, with an id, a version, two references to other entities and four decimal
 * quantities, onto an entity object that loads lazily on first access. A lazy instance holds only
 * its id until a getter, a setter, equals, hashCode or toString calls loadLazy, which copies a
 * freshly fetched instance into it through ormDuplicarLazy. Rows are read by ormQueryCreate and
 * written from ormGetValores, both in the column order of the propriedades array, followed by any
 * custom fields. Joins to the two referenced tables are built once per instance and cached in
 * joins.
 */
package sam.vo.srf.base;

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
import cadastro.Ab50;
import sam.vo.cgs.base.Ab50Base;
import sam.vo.srf.Ea601;
import sam.vo.srf.Ea6011;

public abstract class Ea6011Base extends EntidadeMultitec{

    /**
     * Column metadata in the fixed order used by ormQueryCreate, ormGetValores and toString;
     * ea6011calc and ea6011item hold the ids of the ea601 and ab50 references, so reordering here
     * without changing those methods misaligns every column.
     */
    PropriedadeVO[] propriedades = new PropriedadeVO[] {
         new PropriedadeVO("ea6011id", Types.BIGINT),
         new PropriedadeVO("ea6011versao", Types.INTEGER),
         new PropriedadeVO("ea6011calc", Types.BIGINT),
         new PropriedadeVO("ea6011item", Types.BIGINT),
         new PropriedadeVO("ea6011qtde", Types.DOUBLE),
         new PropriedadeVO("ea6011valor", Types.DOUBLE),
         new PropriedadeVO("ea6011vmu", Types.DOUBLE),
         new PropriedadeVO("ea6011qtdcomp", Types.DOUBLE),
    };

    /**
     * Built on first use by criaRelacionamentos and reused by all three relationship lookups of
     * this instance.
     */
    private List<Relacionamento> joins;

    protected Long ea6011id;
    protected Integer ea6011versao;
    protected Ea601 ea601;
    protected Ab50 ab50;
    protected Decimal ea6011qtde;
    protected Decimal ea6011valor;
    protected Decimal ea6011vmu;
    protected Decimal ea6011qtdcomp;
 
   
    /**
     * The version starts at 1 for every new instance, whether lazy or not.
     */
    public Ea6011Base(Long ea6011id,boolean carregarLazy) {
        super(carregarLazy);
        this.ea6011id = ea6011id;
        this.ea6011versao = 1;
    }

    /**
     * Unlike the other getters this one never triggers loadLazy, because loadLazy itself needs the
     * id (through getValorId) to fetch the row.
     */
    public Long getEa6011id() {
        return this.ea6011id;
    }

    public void setEa6011id(Long ea6011id) {
        this.ea6011id = ea6011id;
    }

    public Integer getEa6011versao() {
        if(isLazy()){
            loadLazy();
        }
        return this.ea6011versao;
    }

    /**
     * Each setter first forces the lazy load, so that the comparison with the old value sees
     * loaded data. It reports a change through informeAlteracao only when the entity already has
     * an id and the value actually differs, so new unsaved entities record no changes.
     */
    public void setEa6011versao(Integer ea6011versao) {
        if(isLazy()){
            loadLazy();
        }
        if(this.getValorId()!=null&&!isEquals(this.ea6011versao, ea6011versao)){
            informeAlteracao(2);
        }
        this.ea6011versao = ea6011versao;
    }

    public Ea601 getEa601() {
        if(isLazy()){
            loadLazy();
        }
        return this.ea601;
    }
    /**
     * Accepts the base type but casts to Ea601, so passing any other Ea601Base subclass throws
     * ClassCastException.
     */
    public void setEa601(Ea601Base value) {
        if(isLazy()){
            loadLazy();
        }
        if(this.getValorId()!=null&&!isEquals(this.ea601, value)){
            informeAlteracao(3);
        }
        this.ea601=(Ea601)value;
    }

    public Ab50 getAb50() {
        if(isLazy()){
            loadLazy();
        }
        return this.ab50;
    }
    public void setAb50(Ab50Base value) {
        if(isLazy()){
            loadLazy();
        }
        if(this.getValorId()!=null&&!isEquals(this.ab50, value)){
            informeAlteracao(4);
        }
        this.ab50=(Ab50)value;
    }

    public Decimal getEa6011qtde() {
        if(isLazy()){
            loadLazy();
        }
        return ea6011qtde;
    }

    public void setEa6011qtde(Decimal ea6011qtde) {
        if(isLazy()){
            loadLazy();
        }
        if(this.getValorId()!=null&&!isEquals(this.ea6011qtde, ea6011qtde)){
            informeAlteracao(5);
        }
        this.ea6011qtde = ea6011qtde;
    }

    public Decimal getEa6011valor() {
        if(isLazy()){
            loadLazy();
        }
        return ea6011valor;
    }

    public void setEa6011valor(Decimal ea6011valor) {
        if(isLazy()){
            loadLazy();
        }
        if(this.getValorId()!=null&&!isEquals(this.ea6011valor, ea6011valor)){
            informeAlteracao(6);
        }
        this.ea6011valor = ea6011valor;
    }

    public Decimal getEa6011vmu() {
        if(isLazy()){
            loadLazy();
        }
        return ea6011vmu;
    }

    public void setEa6011vmu(Decimal ea6011vmu) {
        if(isLazy()){
            loadLazy();
        }
        if(this.getValorId()!=null&&!isEquals(this.ea6011vmu, ea6011vmu)){
            informeAlteracao(7);
        }
        this.ea6011vmu = ea6011vmu;
    }

    public Decimal getEa6011qtdcomp() {
        if(isLazy()){
            loadLazy();
        }
        return ea6011qtdcomp;
    }

    public void setEa6011qtdcomp(Decimal ea6011qtdcomp) {
        if(isLazy()){
            loadLazy();
        }
        if(this.getValorId()!=null&&!isEquals(this.ea6011qtdcomp, ea6011qtdcomp)){
            informeAlteracao(8);
        }
        this.ea6011qtdcomp = ea6011qtdcomp;
    }

     @Override
    public void ormQueryCreate(IResultSetControl rsc, int inicio) throws Exception {
        int i = inicio; 
        ea6011id = rsc.getLong(i++);
        ea6011versao = rsc.getInteger(i++);
        ea601 = new Ea601(rsc.getLong(i++), true);
        ab50 = new Ab50(rsc.getLong(i++), true);
        ea6011qtde = rsc.getDecimal(i++);
        ea6011valor = rsc.getDecimal(i++);
        ea6011vmu = rsc.getDecimal(i++);
        ea6011qtdcomp = rsc.getDecimal(i++);

         PropriedadeCustom[] propriedades =super.getCustomFields(this.getClass());
        if (propriedades != null && propriedades.length > 0) {
            for (int j = 0; j < propriedades.length; j++) {
                setCustomFieldValue(propriedades[j].getNome(),rsc.getObject(i + j,MultiSQLType.NO_TYPED),false);
            }
        }
    }
    
    /**
     * Método que irá carregar um objeto Lazy - ainda não carregado - com os dados vindos do banco 
     */
    private void loadLazy() {
        // Fetches the full row by this class and id. A not-found result throws inside the try, so
        // it is caught and wrapped again; callers always see the generic load error, with the real
        // cause attached.
        try {
            EntidadeMultitec entidade = new EntidadeMultitecDAO().getInstancia(this.getClass(),this.getValorId());
            if ( entidade ==  null ){
                throw new MultitecRuntimeException("Registro Lazy n\u00e3o localizado no Banco de Dados. Classe "+getClass().getSimpleName()+" Id: "+getValorId()+"");
            }else{
                ormDuplicarLazy(entidade);
                // Cleared only after a successful copy, so a failed load leaves the object lazy
                // and the next access retries.
                this.isLazy = false;
            }
        } catch (Exception e) {
            throw new MultitecRuntimeException("Erro ao carregar registro Lazy.",e);
        }
    }    
    
    @Override
    public void ormDuplicarLazy(EntidadeMultitec entidade){
        Ea6011 objeto = (Ea6011)entidade;

        this.ea6011id = objeto.ea6011id;
        this.ea6011versao = objeto.ea6011versao;
        this.ea601 = objeto.ea601;
        this.ab50 = objeto.ab50;
        this.ea6011qtde = objeto.ea6011qtde;
        this.ea6011valor = objeto.ea6011valor;
        this.ea6011vmu = objeto.ea6011vmu;
        this.ea6011qtdcomp = objeto.ea6011qtdcomp;

        PropriedadeCustom[] propriedades =super.getCustomFields(this.getClass());
        if (propriedades != null && propriedades.length > 0) {
            for (int j = 0; j < propriedades.length; j++) {
                setCustomFieldValue(propriedades[j].getNome(),objeto.getCustomFieldValue(propriedades[j].getNome()),false);
            }
        }
    } 
    
     @Override
    public Object[] ormGetValores() {
        // The array is sized from ormGetPropriedades, which includes custom fields when they
        // exist, so the custom values fit after the eight fixed ones. The getters force a lazy
        // load, and references are written as their ids.
        Object[] valores = new Object[this.ormGetPropriedades().length];
        int i = 0;
        valores[i++] = getEa6011id();
        valores[i++] = getEa6011versao();
        valores[i++] = getEa601() == null ? null :  getEa601().getValorId();
        valores[i++] = getAb50() == null ? null :  getAb50().getValorId();
        valores[i++] = getEa6011qtde();
        valores[i++] = getEa6011valor();
        valores[i++] = getEa6011vmu();
        valores[i++] = getEa6011qtdcomp();
        PropriedadeCustom[] propriedades = super.getCustomFields(this.getClass());
        if (propriedades != null && propriedades.length > 0) {
            for (int j = 0; j < propriedades.length; j++){
                valores[i++] = getCustomFieldValue(propriedades[j].getNome());
            }
        }
        return valores;
    }

    @Override
    public String getCampoId() {
        return "ea6011id";
    }

    @Override
    public Long getValorId() {
        return this.ea6011id;
    }

    @Override
    public void ormSetValorId(Long id) {
        this.ea6011id = id;
    }

    @Override
    public String ormGetCampoVersao() {
        return "ea6011versao";
    }

    @Override
    public void ormSetValorVersao(int valor) {
        this.setEa6011versao(valor);
    }

    @Override
    public int ormGetValorVersao() {
        return this.ea6011versao;
    }

    @Override
    public PropriedadeVO[] ormGetPropriedades() {
        // With custom fields the merged array from criaPropriedadesAgrupadas is returned;
        // otherwise it is the fixed eight-entry array.
        if (super.getCustomFields(this.getClass()) != null) {
            return criaPropriedadesAgrupadas(propriedades);
        }
        return propriedades;
    }

    @Override
    public String ormGetSequenceName() {
        return "ea_sequence";
    }    
    
    @Override
    public int ormGetIndexId(int indicePropriedade) {
        // The property index is returned unchanged, so property 3 maps to index 3.
        int indice = 0;
        return indice + indicePropriedade;
    }
    
    /**
     * Builds two joins: column ea6011calc against ea601id and column ea6011item against ab50id.
     * Each join carries its setter, looked up by reflection with the Base parameter type. Renaming
     * a setter or changing its parameter type makes getMethod fail, which surfaces here as a
     * RuntimeException. The list is unmodifiable because it is shared through the cache.
     */
    private List<Relacionamento> criaRelacionamentos() {
        List<Relacionamento> lista;
        try {
            /*
             * Carrega todas as Joins com outras tabelas.
             */
            lista = new ArrayList<Relacionamento>(2);
            Relacionamento join = new Relacionamento();

            join = new Relacionamento();
            join.setJoinName("ea601");
            join.setEntidadeDoParametro(new Ea601());
            join.setColunaObjeto("ea6011calc");
            join.setColunaParametro("ea601id");
            join.setMetodo(getClass().getMethod("setEa601", new Class<?>[] { Ea601Base.class }));
            lista.add(join);

            join = new Relacionamento();
            join.setJoinName("ab50");
            join.setEntidadeDoParametro(new Ab50());
            join.setColunaObjeto("ea6011item");
            join.setColunaParametro("ab50id");
            join.setMetodo(getClass().getMethod("setAb50", new Class<?>[] { Ab50Base.class }));
            lista.add(join);
            return Collections.unmodifiableList(lista);
        } catch (Exception e) {
            throw new RuntimeException("Erro ao carregar lista de relacionamentos", e);
        }
    }
    
    @Override
    public List<Relacionamento> ormGetAllRelacionamentos() {
        if(joins == null){
            this.joins = criaRelacionamentos();
        }
        return this.joins;
    }

    @Override
    public List<Collection> ormGetRegistrosCascade() {
        return null;
    }

 	@Override
    public Relacionamento ormGetRelacionamentoByName(String nomeObjeto) throws Exception {
        if(joins == null){
            this.joins = criaRelacionamentos();
        }        
        for (Relacionamento relacionamento : joins) {
            if(relacionamento.getJoinName().equalsIgnoreCase(nomeObjeto)){
                return relacionamento;
            }
        }
        return null;
    }

    @Override
	public List<Relacionamento> ormGetRelacionamentosCascade() {
        if(joins == null){
            this.joins = criaRelacionamentos();
        }
        List<Relacionamento> relacionamentos = new ArrayList<Relacionamento>();
        for (Relacionamento relacionamento : joins) {
            if(relacionamento.isCascadeJoin()){
                relacionamentos.add(relacionamento);
            }
        }
        return relacionamentos;
    }

   

    @Override
    public void validar() throws ValidacaoCadastroException {
    }


    @Override
    public boolean equals(Object obj) {
    	if(isLazy()){
            this.loadLazy();
        }    	
        if(this == obj) {
            return true;
        }
        if(null == obj) {
            return false;
        }
        if(getClass() != obj.getClass()){
            return false;
        }

        Ea6011 outro = (Ea6011) obj;

            // Two null references are equal, as are two references whose ids are both null. A null
            // on only one side never matches.
            if(this.ea601 == null) {
            if(outro.getEa601() != null) {
                return false;
            }
        } else {
            if(outro.getEa601() == null){
                return false;
            }

            if(this.ea601.getValorId() == null) {
                if(outro.getEa601().getValorId() != null) {
                    return false;
                }
            } else if(!this.ea601.getValorId().equals(outro.getEa601().getValorId())) {
                return false;
            }
        }
            if(this.ab50 == null) {
            if(outro.getAb50() != null) {
                return false;
            }
        } else {
            if(outro.getAb50() == null){
                return false;
            }

            if(this.ab50.getValorId() == null) {
                if(outro.getAb50().getValorId() != null) {
                    return false;
                }
            } else if(!this.ab50.getValorId().equals(outro.getAb50().getValorId())) {
                return false;
            }
        }

        return true;
    }

    @Override
    public int hashCode() {
    	if(isLazy()){
            this.loadLazy();
        }
        // Built from the same two ids as equals, so equal objects hash alike. The ids are
        // concatenated with no separator: ids 12 and 3 give "123", the same string as 1 and 23,
        // which is allowed for a hash. Null references or ids contribute an empty string.
        StringBuffer sb = new StringBuffer("");
        sb.append(this.ea601 != null && this.ea601.getValorId() != null ? this.ea601.getValorId() : "");
        sb.append(this.ab50 != null && this.ab50.getValorId() != null ? this.ab50.getValorId() : "");
        return  sb.toString().hashCode();
    }

    @Override
    public String toString(){
    	if(isLazy()){
            this.loadLazy();
        }
        int i = 0;
        // Prints name=value pairs joined by ";", for example "ea6011id=5;ea6011versao=1;...". The
        // loop walks only the eight fixed properties, so custom field values in valores are not
        // printed.
        StringBuilder sb = new StringBuilder();
        Object[] valores = ormGetValores();
        for (PropriedadeVO propriedade : propriedades) {
            if (i != 0) {
                sb.append(";");
            }
            sb.append(propriedade.getNome()).append("=").append(valores[i]);
            i++;
        }
        return sb.toString();
    }
}
