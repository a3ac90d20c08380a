/*
 * Maps one database row of seven columns to an entity whose three foreign keys are held as related
 * objects of types Da60, Da11 and Ea01. Rows come in through ormQueryCreate, which reads columns
 * by position, and go out through ormGetValores in the same order as the propriedades array, with
 * custom fields placed after index 6. An instance built with lazy set to true holds only its id
 * until a getter other than getDa601id, a setter other than setDa601id, or equals, hashCode or
 * toString calls loadLazy. loadLazy fetches the full row through EntidadeMultitecDAO and copies it
 * in.
 */
package sam.vo.scf.base;

import java.sql.Time;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import sam.dao.kernel.EntidadeMultitecDAO;
import sam.kernel.exceptions.MultitecRuntimeException;
import sam.kernel.exceptions.ValidacaoCadastroException;
import sam.types.EntidadeMultitec;
import sam.types.IResultSetControl;
import sam.types.MultiSQLType;
import sam.types.PropriedadeCustom;
import sam.types.PropriedadeVO;
import sam.types.Relacionamento;
import sam.vo.scf.Da11;
import sam.vo.scf.Da60;
import sam.vo.scf.Da601;
import sam.vo.srf.Ea01;
import sam.vo.srf.base.Ea01Base;

public abstract class Da601Base extends EntidadeMultitec {
    /**
     * The order of this array fixes the positions used by ormQueryCreate, ormGetValores and
     * toString; da601ctrl, da601lct and da601doc are the columns behind da60, da11 and ea01.
     */
    PropriedadeVO[] propriedades = {new PropriedadeVO("da601id", java.sql.Types.BIGINT), new PropriedadeVO("da601versao", java.sql.Types.INTEGER), new PropriedadeVO("da601ctrl", java.sql.Types.BIGINT), new PropriedadeVO("da601data", java.sql.Types.DATE), new PropriedadeVO("da601hora", java.sql.Types.TIME), new PropriedadeVO("da601lct", java.sql.Types.BIGINT), new PropriedadeVO("da601doc", java.sql.Types.BIGINT)};

    /**
     * Built on first use by criaRelacionamentos and then reused by the lookup methods below; the
     * list it holds is unmodifiable.
     */
    private List<Relacionamento> joins;
    
    protected Long da601id;
    
    protected Integer da601versao;
    
    protected Da60 da60;
    
    protected Date da601data;
    
    protected Time da601hora;
    
    protected Da11 da11;
    
    protected Ea01 ea01;
    
    /**
     * A new instance always starts at version 1; with lazy set to true only the id is meaningful
     * until loadLazy runs.
     */
    public Da601Base(Long da601id, boolean lazy) {
    	super(lazy);
    	this.da601id=da601id;
        
        da601versao=1;
    }
    
	/**
	 * Reads the id without calling loadLazy, so a lazy stub can give its id without a database
	 * read.
	 */
	public Long getDa601id() {
		return da601id;
	}
	
	public void setDa601id(Long da601id) {
		this.da601id = da601id;
	}
	
	public Integer getDa601versao() {
        if(isLazy())
            loadLazy();
		return da601versao;
	}
	
	/**
	 * Index 2 is this column's position in propriedades; a change is reported only when the entity
	 * already has an id and the value really differs by isEquals.
	 */
	public void setDa601versao(Integer da601versao) {
        if(isLazy())
            loadLazy();
		if(getValorId()!=null && !this.isEquals(this.da601versao,da601versao))
			this.informeAlteracao(2);
		this.da601versao = da601versao;
	}
	
	public Da60 getDa60() {
        if(isLazy())
            loadLazy();
		return da60;
	}
	
	/**
	 * The parameter is typed as Da60Base so the reflective lookup in criaRelacionamentos matches;
	 * the value stored must still be a Da60, or the cast fails.
	 */
	public void setDa60(Da60Base _da60) {
        if(isLazy())
            loadLazy();
		if(getValorId()!=null && !this.isEquals(da60, _da60))
			this.informeAlteracao(3);
		
		da60 = (Da60) _da60;
	}
	
	public Date getDa601data() {
        if(isLazy())
            loadLazy();
		return da601data;
	}
	
	public void setDa601data(Date da601data) {
        if(isLazy())
            loadLazy();
		if(getValorId()!=null && !this.isEquals(this.da601data,da601data))
			this.informeAlteracao(4);
		this.da601data = da601data;
	}
	
	public Time getDa601hora() {
        if(isLazy())
            loadLazy();
		return da601hora;
	}
	
	public void setDa601hora(Time da601hora) {
        if(isLazy())
            loadLazy();
		if(getValorId()!=null && !this.isEquals(this.da601hora,da601hora))
			this.informeAlteracao(5);
		this.da601hora = da601hora;
	}
	
	public Da11 getDa11() {
        if(isLazy())
            loadLazy();
		return da11;
	}
	
	public void setDa11(Da11Base _da11) {
        if(isLazy())
            loadLazy();
		if(getValorId()!=null && !this.isEquals(da11, _da11))
			this.informeAlteracao(6);
		
		da11 = (Da11) _da11;
	}
	
	public Ea01 getEa01() {
        if(isLazy())
            loadLazy();
		return ea01;
	}
	
	public void setEa01(Ea01Base _ea01) {
        if(isLazy())
            loadLazy();
		if(getValorId()!=null && !this.isEquals(ea01, _ea01))
			this.informeAlteracao(7);
		
		ea01 = (Ea01) _ea01;
	}
	
	@Override
    public void ormQueryCreate(IResultSetControl rs, int idx) throws Exception {
       da601id = rs.getLong(idx + 0);
       da601versao = rs.getInteger(idx + 1);
       // da60 is always given a lazy stub, while da11 and ea01 become null when their column is
       // null.
       da60 = new Da60(rs.getLong(idx + 2),true);
       da601data = rs.getDate(idx + 3);
       da601hora = rs.getTime(idx + 4);
       da11 = rs.getLong(idx + 5)==null ? null : new Da11(rs.getLong(idx + 5),true);
       ea01 = rs.getLong(idx + 6)==null ? null : new Ea01(rs.getLong(idx + 6),true);
       PropriedadeCustom[] custom = super.getCustomFields(this.getClass());
       if(custom!=null){
         for (int i = 0; i < custom.length; i++) {
           Object val = rs.getObject(idx + 7 +i, MultiSQLType.NO_TYPED);
           setCustomFieldValue(custom[i].getNome(), val,false);
       }
       }
    }
	
    /**
     * Esse método deve ser acionado pelos métodos Getters e Setters
     */
    private void loadLazy(){
        try {
            EntidadeMultitecDAO dao = new EntidadeMultitecDAO();
            EntidadeMultitec objBanco = dao.getInstancia(this.getClass(), getValorId());
            if(objBanco==null)
                throw new MultitecRuntimeException("Registro Lazy não localizado no Banco de Dados. Classe " + this.getClass().getSimpleName() + " Id: "+getValorId()+"");

            this.ormDuplicarLazy(objBanco);
            isLazy=false;
        } catch (Exception e) {
            throw new MultitecRuntimeException("Erro ao carregar registro Lazy.", e);
        }
    }
	
	@Override
    public void ormDuplicarLazy(EntidadeMultitec entidade) {
        // Copies references, so this instance and the loaded one share the same da60, da11 and
        // ea01 objects; custom field values are copied by name.
        Da601 dup = (Da601) entidade;
        da601id = dup.da601id;
        da601versao = dup.da601versao;
        da60 = dup.da60;
        da601data = dup.da601data;
        da601hora = dup.da601hora;
        da11 = dup.da11;
        ea01 = dup.ea01;
     
        // Reaplica os valores dos campos customizados
        PropriedadeCustom[] custom = super.getCustomFields(this.getClass());
        if(custom!=null){
            for (int i = 0; i < custom.length; i++) {
                setCustomFieldValue(custom[i].getNome(), dup.getCustomFieldValue(custom[i].getNome()),false);
            }
        }
    }
	
	@Override
    public String getCampoId() {
        return "da601id";
    }

    @Override
    public Long getValorId() {
        return da601id;
    }

    @Override
    public void ormSetValorId(Long id) {
        da601id = id;
    }

    @Override
    public PropriedadeVO[] ormGetPropriedades() {
        // Verifica se existe algum campo customizado
        PropriedadeCustom[] custom = super.getCustomFields(this.getClass());
        // With custom fields the returned array must have at least 7 plus the number of custom
        // fields entries, because ormGetValores sizes its array from it and writes from index 7
        // on.
        if(custom!=null){
            return criaPropriedadesAgrupadas(propriedades);
        } else
            return propriedades;
    }

    @Override
    public String ormGetSequenceName() {
        return "da_sequence";
    }

    @Override
    public String ormGetCampoVersao() {
        return "da601versao";
    }

    @Override
    public void ormSetValorVersao(int valor) {
        setDa601versao(valor);
    }

    @Override
    public int ormGetValorVersao() {
        // Unlike the getter, this reads the field directly and does not trigger loadLazy.
        return da601versao;
    }

    @Override
    public int ormGetIndexId(int i) {
        // The id sits at offset 0 of the column block.
        return 0 + i;
    }

    @Override
    public Object[] ormGetValores() {
        // With two custom fields this array has nine slots and they go to indexes 7 and 8; using
        // getters means a lazy instance loads first.
        Object valores[] = new Object[ormGetPropriedades().length];
        valores[0] = this.getDa601id();
        valores[1] = this.getDa601versao();
        // Related entities are written as their ids, or null when the reference is absent.
        valores[2] = this.getDa60()==null ? null : this.getDa60().getValorId();
        // The stored java.util.Date is turned into a java.sql.Date with the same millisecond value
        // for the JDBC layer.
        valores[3] = this.getDa601data()==null ? null : new java.sql.Date(this.getDa601data().getTime());
        valores[4] = this.getDa601hora();
        valores[5] = this.getDa11()==null ? null : this.getDa11().getValorId();
        valores[6] = this.getEa01()==null ? null : this.getEa01().getValorId();
        
        // Acrescenta os valores dos campos customizados
        PropriedadeCustom[] custom = super.getCustomFields(this.getClass());
        if(custom!=null){
            for (int i = 0; i < custom.length; i++) {
                valores[7 + i] = getCustomFieldValue(custom[i].getNome());
            }
        }
        
        return valores;
    }

    @Override
	public Relacionamento ormGetRelacionamentoByName(String joinName) throws Exception {
        // Names are matched ignoring case; null is returned when no join has that name.
        if(joins==null)
            joins = criaRelacionamentos();
		for (Relacionamento join : joins) {
			if (join.getJoinName().equalsIgnoreCase(joinName)) {
				return join;
			}
		}
		return null;
	}

    private List<Relacionamento> criaRelacionamentos(){
        try {
            // Each join ties a column of this table to the id column of the related entity,
            // together with the setter used by reflection to fill it in.
            List<Relacionamento> list = new ArrayList<Relacionamento>(3);

            Relacionamento r0 = new Relacionamento();
            
            /* Inicia relacionamento da60 */
            Relacionamento r1 = new Relacionamento();
            r1.setJoinName("da60");
            r1.setEntidadeDoParametro(new Da60());
            
            // DA60 relacionado id da da601
            r1.setColunaObjeto("da601ctrl");
            r1.setColunaParametro("da60id");
            
            // Método set para DA601CTRL
            r1.setMetodo(this.getClass().getMethod("setDa60", Da60Base.class));
            list.add(r1);
            /* Fim relacionamento da60 */

            /* Inicia relacionamento da11 */
            Relacionamento r2 = new Relacionamento();
            r2.setJoinName("da11");
            r2.setEntidadeDoParametro(new Da11());
            
            // DA11 relacionado id da da601
            r2.setColunaObjeto("da601lct");
            r2.setColunaParametro("da11id");
            
            // Método set para DA601LCT
            r2.setMetodo(this.getClass().getMethod("setDa11", Da11Base.class));
            list.add(r2);
            /* Fim relacionamento da11 */

            /* Inicia relacionamento ea01 */
            Relacionamento r3 = new Relacionamento();
            r3.setJoinName("ea01");
            r3.setEntidadeDoParametro(new Ea01());
            
            // EA01 relacionado id da da601
            r3.setColunaObjeto("da601doc");
            r3.setColunaParametro("ea01id");
            
            // Método set para DA601DOC
            r3.setMetodo(this.getClass().getMethod("setEa01", Ea01Base.class));
            list.add(r3);
            /* Fim relacionamento ea01 */

            return Collections.unmodifiableList(list);
        } catch (Exception e) {
            throw new RuntimeException("Erro ao carregar lista de relacionamentos",e);
        }
    }
    
    @Override
    public List<Relacionamento> ormGetAllRelacionamentos() {
        if(joins==null)
            joins = criaRelacionamentos();
        return joins;
    }
    
    @Override
	public boolean equals(Object obj) {
        // The row is loaded first; after that only the very same instance compares equal, while
        // null or another class gives false.
        if(isLazy())
            loadLazy();
		if (this == obj)
			return true;
		if (null == obj)
			return false;
		if (getClass() != obj.getClass())
			return false;
        return false;
	}

	@Override
	public int hashCode() {
        if(isLazy())
            loadLazy();
		// Loads the row before delegating, so a lazy stub does the same database read here as in
		// equals.
		return super.hashCode();
	}

    @Override
    public void validar() throws ValidacaoCadastroException {
    }
    
    @Override
    public String toString() {
        if(isLazy())
            loadLazy();
        // Only the seven base columns are listed, so custom fields are left out; output looks like
        // da601id=5;da601versao=1;da601ctrl=8 and so on, with foreign keys shown as ids.
        int k = 0;
        StringBuilder str = new StringBuilder();
        Object[] values = ormGetValores();
        for(PropriedadeVO p : propriedades){
            if(k!=0)
                str.append(";");
            str.append(p.getNome()).append("=").append(values[k]);
            k++;
        }
        return str.toString();
    }

    @Override
    public List<Collection> ormGetRegistrosCascade() {
        return null;
    }

    @Override
    public List<Relacionamento> ormGetRelacionamentosCascade() {
        if(joins==null)
            joins = criaRelacionamentos();
        // A new list is built on each call, holding only the joins marked as cascade.
        List<Relacionamento> list = new ArrayList<Relacionamento>();
    	for (Relacionamento join : joins) {
			if (join.isCascadeJoin()) {
                list.add(join);
            }
        }
    	return list;
	}
}
