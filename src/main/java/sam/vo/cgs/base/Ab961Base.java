/*
 * Maps one row of the ab961 table to an entity, with an id, a version, two references resolved to
 * Ab96 and Ab93 objects, and a reference value. A lazy instance holds only its id, and most
 * getters and setters first fill the rest through loadLazy. ormQueryCreate reads columns in the
 * order of propriedades, and ormGetValores writes them back in that same order, with any custom
 * fields after the fixed five. The relationship list is built on first use and cached in joins.
 * Equality and hashing depend only on the ids of the two referenced entities.
 */
package sam.vo.cgs.base;

import java.sql.Types;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import sam.kernel.exceptions.ValidacaoCadastroException;
import sam.types.Decimal;
import sam.types.EntidadeMultitec;
import sam.types.IResultSetControl;
import sam.types.MultiSQLType;
import sam.types.PropriedadeCustom;
import sam.types.PropriedadeVO;
import sam.types.Relacionamento;
import cadastro.Ab93;
import cadastro.Ab96;
import cadastro.Ab961;

/**
 * <p>Title: Ab961</p>
 * <p>Description: Classe Mapeada</p>
 * <p>Tabela Mapeada: ab961</p>
 */
public abstract class Ab961Base extends EntidadeMultitec {

	/**
	 * The order here is a contract: ormQueryCreate reads offsetRs+0..4, ormGetValores fills slots
	 * 0..4, and toString pairs names with values by index in this same order. ab961sind and
	 * ab961eve hold the ids of the Ab96 and Ab93 references, as criaRelacionamentos declares.
	 */
	PropriedadeVO[] propriedades = new PropriedadeVO[]{
	        new PropriedadeVO("ab961id", Types.BIGINT),
	        new PropriedadeVO("ab961versao", Types.INTEGER),
	        new PropriedadeVO("ab961sind", Types.BIGINT),
	        new PropriedadeVO("ab961eve", Types.BIGINT),
	        new PropriedadeVO("ab961vlrref", Types.DOUBLE),
	        };

	/**
	 * Null until one of the relationship methods first calls criaRelacionamentos; after that every
	 * lookup reuses the same unmodifiable list.
	 */
	private List<Relacionamento> joins;

    /**
     * The version starts at 1 even for a lazy stub, so ormGetValorVersao returns 1 before any
     * load.
     */
    public Ab961Base(Long ab961id, boolean lazy) {
        super(lazy);
    this.ab961id = ab961id;
        this.ab961versao = 1;
    }

   protected Long      ab961id;
   protected Integer   ab961versao;
   /**
    * After ormQueryCreate these are lazy stubs that carry only the foreign key id.
    */
   protected Ab96 ab96;
   protected Ab93 ab93;
   protected Decimal   ab961vlrref;

    /**
     * @return the ab961id
     */
    public Long getAb961id() {
        return ab961id;
    }

    /**
     * @param ab961id the ab961id to set
     */
    public void setAb961id(Long ab961id) {
        this.ab961id = ab961id;
    }

    /**
     * @return the ab961versao
     */
    public Integer getAb961versao() {
        // getAb961id skips this load, so the id is readable without a database hit, while every
        // other getter loads first.
        if(isLazy())
            loadLazy();

        return ab961versao;
    }

    /**
     * @param ab961versao the ab961versao to set
     */
    public void setAb961versao(Integer ab961versao) {
        if(isLazy())
            loadLazy();

        // A change is reported only once the entity has an id and the value really differs. The
        // codes 2 to 5 used by the setters are each one above the column's position in
        // propriedades.
        if((getValorId()!=null) && (!isEquals(this.ab961versao,ab961versao)) )
            informeAlteracao(2);
        this.ab961versao = ab961versao;
    }

    public Ab96 getAb96() {
        if(isLazy())
            loadLazy();

        return ab96;
    }

    /**
     * The parameter type Ab96Base must stay as is, because criaRelacionamentos finds this method
     * by reflection with Ab96Base.class. The cast means the argument must be an Ab96 or null.
     */
    public void setAb96(Ab96Base ab96) {
        if(isLazy())
            loadLazy();

        if((getValorId() != null) && (!isEquals(this.ab96,ab96)) )
            informeAlteracao(3);
        this.ab96 = (Ab96) ab96;
    }

    public Ab93 getAb93() {
        if(isLazy())
            loadLazy();

        return ab93;
    }

    public void setAb93(Ab93Base ab93) {
        if(isLazy())
            loadLazy();

        if((getValorId() != null) && (!isEquals(this.ab93,ab93)) )
            informeAlteracao(4);
        this.ab93 = (Ab93) ab93;
    }

    /**
     * @return the ab961vlrref
     */
    public Decimal getAb961vlrref() {
        if(isLazy())
            loadLazy();

        return ab961vlrref;
    }

    /**
     * @param ab961vlrref the ab961vlrref to set
     */
    public void setAb961vlrref(Decimal ab961vlrref) {
        if(isLazy())
            loadLazy();

        if((getValorId() != null) && (!isEquals(this.ab961vlrref,ab961vlrref)) )
            informeAlteracao(5);
        this.ab961vlrref = ab961vlrref;
    }

    /**
     * No validation rules: the method never throws.
     */
    @Override
    public void validar() throws ValidacaoCadastroException {
    }

   /**
    * Executado antes do ResultSet será devolvido a uma query
    *
    * @param rs IResultSetControl no offset atual
    * @param offsetRs int coluna inicial para leitura do rs (para construção de joins)
    */
   @Override
   public void ormQueryCreate(IResultSetControl rs, int offsetRs) throws Exception {
    // With offsetRs 6 in a join, the fixed columns are 6 to 10 and the custom fields start at 11.
    ab961id = rs.getLong(offsetRs+0); 
    ab961versao = rs.getInteger(offsetRs+1); 
    // Foreign keys become lazy stubs, so referenced rows are read only when their getters are
    // first used.
    ab96 = new Ab96(rs.getLong(offsetRs+2),true); 
    ab93 = new Ab93(rs.getLong(offsetRs+3),true); 
    ab961vlrref = rs.getDecimal(offsetRs+4); 

        // The i-th custom field is read from column offsetRs+5+i, directly after the five fixed
        // columns.
        PropriedadeCustom[] customFields=super.getCustomFields(this.getClass());
            if(customFields!=null)
            {
                    for(int i=0; i<customFields.length; i++)
                    {
                        this.setCustomFieldValue(customFields[i].getNome()
                                                ,rs.getObject((offsetRs+5)+i, MultiSQLType.NO_TYPED),
                                                false);
                    }
            }

    }

    /**
     * Desfaz Lazy
     */
    private void loadLazy()
    {
        try
        {
            // getValorId does not trigger a load, which keeps this lookup from recursing back into
            // loadLazy.
            Object obj = new sam.dao.kernel.EntidadeMultitecDAO().getInstancia(getClass(),getValorId());
            if(obj==null)
                throw new sam.kernel.exceptions.MultitecRuntimeException("Registro Lazy não localizado no Banco de Dados. Classe " + getClass().getSimpleName() + " Id: "+getValorId()+"");
            
            // The flag is cleared only after the copy succeeds, so a failed load leaves the entity
            // lazy and the next access retries.
            this.ormDuplicarLazy((EntidadeMultitec) obj);
            this.isLazy= false;

        }catch(Exception e)
        {
            // This also catches the not-found exception thrown above and wraps it as the cause of
            // a second MultitecRuntimeException.
            throw new sam.kernel.exceptions.MultitecRuntimeException("Erro ao carregar registro Lazy.",e);
        }
    }

    @Override
    public void ormDuplicarLazy(EntidadeMultitec ent) {
        // ent must be an Ab961. The referenced Ab96 and Ab93 objects are shared with ent, not
        // duplicated.
        final Ab961 Ab961  = (Ab961 ) ent;
        this.ab961id = Ab961.ab961id; 
        this.ab961versao = Ab961.ab961versao; 
        this.ab96 = Ab961.ab96; 
        this.ab93 = Ab961.ab93; 
        this.ab961vlrref = Ab961.ab961vlrref; 

        PropriedadeCustom[] customFields=super.getCustomFields(this.getClass());
            if(customFields!=null)
            {
                    for(int i=0; i<customFields.length; i++)
                    {
                        this.setCustomFieldValue(customFields[i].getNome()
                                                ,Ab961.getCustomFieldValue(customFields[i].getNome()),
                                                false);
                    }
            }

    }

    /**
     * Obtem valores do objeto para insert e update
     */
    @Override
    public Object[] ormGetValores() {
        int index=0;
        // The array length includes custom fields when they exist, because ormGetPropriedades then
        // returns the grouped array.
        Object[] vals = new Object[this.ormGetPropriedades().length];

        vals[index++] = this.getAb961id() ;
        vals[index++] = this.getAb961versao() ;
        // References are stored as the referenced entity's id, or null when there is no reference.
        vals[index++] = this.getAb96()==null?null:this.getAb96().getValorId();
        vals[index++] = this.getAb93()==null?null:this.getAb93().getValorId();
        vals[index++] = this.getAb961vlrref() ;

        PropriedadeCustom[] customFields=super.getCustomFields(this.getClass());
            if(customFields!=null) {
                    for(int i=0; i<customFields.length; i++) {
                        // index stays at 5 here, so custom field i goes to slot 5+i, matching
                        // ormQueryCreate.
                        vals[index+i] = this.getCustomFieldValue(customFields[i].getNome());
                    }
            }

          return vals;
      }

    @Override
    public String getCampoId() {
         return "ab961id";
    }

    @Override
    public Long getValorId() {
         return ab961id;
    }

    @Override
    public void ormSetValorId(Long id) {
         ab961id = id;
    }

    @Override
    public String ormGetCampoVersao() {
        return "ab961versao";
    }

    @Override
    public void ormSetValorVersao(int versao) {
         // Goes through the setter, so a new version is reported as change 2 when an id exists,
         // and a lazy stub is loaded first.
         setAb961versao(versao);
    }

    @Override
    public int ormGetValorVersao() {
         // Reads the field directly without loading lazy data.
         return ab961versao;
    }

    @Override
    public PropriedadeVO[] ormGetPropriedades() {
            if(super.getCustomFields(this.getClass())!=null)
            return criaPropriedadesAgrupadas(propriedades);
            else
            return propriedades;
    }

    @Override
    public String ormGetSequenceName(){
        return "ab_sequence";
    }

    @Override
    public int ormGetIndexId(int tabela) {
        // The table index is returned unchanged.
        return 0 + tabela;
    }

    /**
     * Declares two joins: ab96 matches ab961sind to ab96id, and ab93 matches ab961eve to ab93id,
     * each applied through its setter. A missing setter signature makes getMethod fail, and that
     * failure is rethrown as a RuntimeException.
     */
    private List<Relacionamento> criaRelacionamentos() {
        List<Relacionamento> rels = new ArrayList<>(2);
        try {
            Relacionamento r;

            r = new Relacionamento();
            r = new Relacionamento();
            r.setJoinName("ab96");
            r.setEntidadeDoParametro(new Ab96());
            r.setColunaObjeto("ab961sind");
            r.setColunaParametro("ab96id");
            r.setMetodo(this.getClass().getMethod("setAb96",Ab96Base.class));
            rels.add(r);
            r = new Relacionamento();
            r.setJoinName("ab93");
            r.setEntidadeDoParametro(new Ab93());
            r.setColunaObjeto("ab961eve");
            r.setColunaParametro("ab93id");
            r.setMetodo(this.getClass().getMethod("setAb93",Ab93Base.class));
            rels.add(r);
        } catch (Exception e) {
            throw new RuntimeException("Erro ao carregar lista de relacionamentos", e);
        }
        return Collections.unmodifiableList(rels);
    }

    @Override
    public List<Relacionamento> ormGetAllRelacionamentos() {

        if(this.joins==null)
        this.joins=this.criaRelacionamentos();

        return this.joins;
    }

   @Override
   public List<Collection> ormGetRegistrosCascade()
   {
        // No cascade collections are provided.
        return null; 
   }

   @Override
   public Relacionamento ormGetRelacionamentoByName(String pNomeRelacionamento) throws Exception
    {
        if(this.joins==null)
        this.joins=this.criaRelacionamentos();

        for(Relacionamento rel:this.joins)
        {
            // Names are matched ignoring case, and the method returns null when nothing matches.
            if(rel.getJoinName().equalsIgnoreCase(pNomeRelacionamento))
            return rel;
        }

        return null;
    }

    @Override
    public List<Relacionamento> ormGetRelacionamentosCascade()
    {
        if(this.joins==null)
        this.joins=this.criaRelacionamentos();

        // A new list is built on each call, holding only the joins flagged as cascade.
        List<Relacionamento> jnsCascade  = new ArrayList<>();
        Iterator<Relacionamento> it = this.joins.iterator();

        while (it.hasNext())
        {
            Relacionamento Relacionamento = it.next();
            if(Relacionamento.isCascadeJoin())
            jnsCascade.add(Relacionamento);
        }

        return jnsCascade;

    }

    @Override
    public boolean equals(Object obj)
    {
        // Equality ignores the entity's own id, version and reference value. Two entities are
        // equal when their Ab96 and Ab93 ids match, with null references and null ids counting as
        // equal to each other. Calling the other object's getters can load it too.
        if(this.isLazy())
        loadLazy();
        
        if (this == obj)
        return true;
        if (null == obj)
        return false;
        if (this.getClass() != obj.getClass())
        return false;
        final Ab961  Ab961  = (Ab961) obj;
        if (this.ab96 == null)
        {
            if(Ab961.getAb96()!=null)
            return false;
        } 
        else if(Ab961.getAb96()==null)
        {
            return false;
        }
        else if (this.ab96.getValorId() == null)
        {
            if (Ab961.getAb96().getValorId() != null)
            return false;
        } 
        else if(!this.ab96.getValorId().equals(Ab961.getAb96().getValorId()))
        return false;
        if (this.ab93 == null)
        {
            if(Ab961.getAb93()!=null)
            return false;
        } 
        else if(Ab961.getAb93()==null)
        {
            return false;
        }
        else if (this.ab93.getValorId() == null)
        {
            if (Ab961.getAb93().getValorId() != null)
            return false;
        } 
        else if(!this.ab93.getValorId().equals(Ab961.getAb93().getValorId()))
        return false;


        return true;
    }

    @Override
    public int hashCode() {
        if(this.isLazy())
        loadLazy();

        // The two ids are joined as text. For example, ids 12 and 3 give "123", the same as 1 and
        // 23, so those collide. Objects that are equal always produce the same text, and an absent
        // id adds nothing.
        final StringBuffer sb = new StringBuffer("");

        sb.append((this.ab96!=null)&&(this.ab96.getValorId()!=null)?this.ab96.getValorId():"");
        sb.append((this.ab93!=null)&&(this.ab93.getValorId()!=null)?this.ab93.getValorId():"");

        return sb.toString().hashCode();
    }

    /**
     * Representação em String no formato "campo1=valor1;campo2=valor2..."
     */
    @Override
    public String toString()
    {
        if(this.isLazy())
        loadLazy();

        // Only the fixed properties are printed, so custom values in ormGetValores are left out,
        // and references appear as ids, e.g. "ab961sind=12".
        int i = 0;
        final StringBuilder str = new StringBuilder();
        final Object[] vaz = this.ormGetValores();

        for(PropriedadeVO campo : propriedades)
        {
            if (i!=0) str.append(";");
            str.append(campo.getNome()).append("=").append(vaz[i]);
            ++i;
        }
        
        return str.toString();
    }
}
