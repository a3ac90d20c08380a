/*
 * Abstract base entity that maps one database row of fourteen columns onto typed fields, plus
 * optional custom fields placed after them. Rows are read by position in ormQueryCreate and
 * written back in the same order by ormGetValores, both following the propriedades array. An
 * instance built as lazy holds only its id; the first call to an accessor other than getFa131id
 * fetches the whole row through EntidadeMultitecDAO and copies it in with ormDuplicarLazy. Setters
 * on a record that already has an id report each changed column through informeAlteracao. The
 * single relationship, joining fa131rst to fa13id, is built on first use and cached in joins.
 */
package sam.vo.srh.base;

import java.sql.Types;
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
import sam.vo.srh.Fa13;
import sam.vo.srh.Fa131;

public abstract class Fa131Base extends EntidadeMultitec {
    /**
     * Column metadata in database order. Positions here must match the offsets read in
     * ormQueryCreate and the slots filled in ormGetValores, so a column that is added or moved has
     * to change in all three places. Column fa131rst is held in Java as the fa13 object.
     */
    PropriedadeVO[] propriedades = new PropriedadeVO[] {
        new PropriedadeVO("fa131id", Types.BIGINT),
        	new PropriedadeVO("fa131rst", Types.BIGINT),
        	new PropriedadeVO("fa131data", Types.DATE),
        	new PropriedadeVO("fa131proc", Types.VARCHAR),
        	new PropriedadeVO("fa131obs", Types.VARCHAR),
        	new PropriedadeVO("fa131cod", Types.INTEGER),
        	new PropriedadeVO("fa131ordem", Types.INTEGER),
        	new PropriedadeVO("fa131dti", Types.DATE),
        	new PropriedadeVO("fa131dtf", Types.DATE),
        	new PropriedadeVO("fa131result", Types.INTEGER),
        	new PropriedadeVO("fa131respnis", Types.VARCHAR),
        	new PropriedadeVO("fa131respreg", Types.VARCHAR),
        	new PropriedadeVO("fa131respuf", Types.VARCHAR),
        	new PropriedadeVO("fa131versao", Types.INTEGER)
    };
    /**
     * Relationship cache, null until criaRelacionamentos first runs through one of the ormGet
     * methods below.
     */
    private List<Relacionamento> joins;
    
    protected Long fa131id;
	/**
	 * Entity referenced by column fa131rst. When loaded from a row it is a lazy Fa13 stub that
	 * carries only its id.
	 */
	protected Fa13 fa13;
	protected Date fa131data;
	protected String fa131proc;
	protected String fa131obs;
	protected Integer fa131cod;
	protected Integer fa131ordem;
	protected Date fa131dti;
	protected Date fa131dtf;
	protected Integer fa131result;
	protected String fa131respnis;
	protected String fa131respreg;
	protected String fa131respuf;
	protected Integer fa131versao;
    
    /**
     * The id may be null for a record that has not been saved. The version starts at 1, so a new
     * record already has a value when it is first written.
     */
    public Fa131Base(final Long id, final boolean lazy) {
		super(lazy);
		this.fa131id = id;
		this.fa131versao = 1;
	}
    
	/**
	 * Unlike the other getters, this one does not trigger a lazy load, so it can be called on a
	 * stub that holds only its id.
	 */
	public Long getFa131id() {
    	return this.fa131id;
    }

    public void setFa131id(final Long fa131id) {
    	this.fa131id = fa131id;
    }

	public Fa13 getFa13() {
		if(isLazy()) {
			loadLazy();
		}
		return this.fa13;
	}
 
	/**
	 * The parameter is typed Fa13Base because criaRelacionamentos looks this method up by that
	 * signature. It is then cast to Fa13, so any other Fa13Base subtype throws ClassCastException.
	 */
	public void setFa13(final Fa13Base fa13) {
		if(isLazy()) {
			loadLazy();
		}

		// Changes are reported only for records that have an id; a new record reports nothing. The
		// number passed is the column's 1-based position in propriedades, so fa131rst at index 1
		// reports 2.
		if ((this.getValorId() != null)&&(!isEquals(this.fa13, fa13))) {
			informeAlteracao(2);
		}
		
		this.fa13 = (Fa13) fa13;
	}

	public Date getFa131data() {
		if(isLazy()) {
			loadLazy();
		}
		return this.fa131data;
	}
 
	public void setFa131data(final Date fa131data) {
		if(isLazy()) {
			loadLazy();
		}

		// Reports 3, since fa131data sits at index 2 of propriedades; each later setter follows
		// the same index-plus-one rule.
		if ((this.getValorId() != null)&&(!isEquals(this.fa131data, fa131data))) {
			informeAlteracao(3);
		}
		
		this.fa131data = fa131data;
	}

	public String getFa131proc() {
		if(isLazy()) {
			loadLazy();
		}
		return this.fa131proc;
	}
 
	public void setFa131proc(final String fa131proc) {
		if(isLazy()) {
			loadLazy();
		}

		if ((this.getValorId() != null)&&(!isEquals(this.fa131proc, fa131proc))) {
			informeAlteracao(4);
		}
		
		this.fa131proc = fa131proc;
	}

	public String getFa131obs() {
		if(isLazy()) {
			loadLazy();
		}
		return this.fa131obs;
	}
 
	public void setFa131obs(final String fa131obs) {
		if(isLazy()) {
			loadLazy();
		}

		if ((this.getValorId() != null)&&(!isEquals(this.fa131obs, fa131obs))) {
			informeAlteracao(5);
		}
		
		this.fa131obs = fa131obs;
	}

	public Integer getFa131cod() {
		if(isLazy()) {
			loadLazy();
		}
		return this.fa131cod;
	}
 
	public void setFa131cod(final Integer fa131cod) {
		if(isLazy()) {
			loadLazy();
		}

		if ((this.getValorId() != null)&&(!isEquals(this.fa131cod, fa131cod))) {
			informeAlteracao(6);
		}
		
		this.fa131cod = fa131cod;
	}

	public Integer getFa131ordem() {
		if(isLazy()) {
			loadLazy();
		}
		return this.fa131ordem;
	}
 
	public void setFa131ordem(final Integer fa131ordem) {
		if(isLazy()) {
			loadLazy();
		}

		if ((this.getValorId() != null)&&(!isEquals(this.fa131ordem, fa131ordem))) {
			informeAlteracao(7);
		}
		
		this.fa131ordem = fa131ordem;
	}

	public Date getFa131dti() {
		if(isLazy()) {
			loadLazy();
		}
		return this.fa131dti;
	}
 
	public void setFa131dti(final Date fa131dti) {
		if(isLazy()) {
			loadLazy();
		}

		if ((this.getValorId() != null)&&(!isEquals(this.fa131dti, fa131dti))) {
			informeAlteracao(8);
		}
		
		this.fa131dti = fa131dti;
	}

	public Date getFa131dtf() {
		if(isLazy()) {
			loadLazy();
		}
		return this.fa131dtf;
	}
 
	public void setFa131dtf(final Date fa131dtf) {
		if(isLazy()) {
			loadLazy();
		}

		if ((this.getValorId() != null)&&(!isEquals(this.fa131dtf, fa131dtf))) {
			informeAlteracao(9);
		}
		
		this.fa131dtf = fa131dtf;
	}

	public Integer getFa131result() {
		if(isLazy()) {
			loadLazy();
		}
		return this.fa131result;
	}
 
	public void setFa131result(final Integer fa131result) {
		if(isLazy()) {
			loadLazy();
		}

		if ((this.getValorId() != null)&&(!isEquals(this.fa131result, fa131result))) {
			informeAlteracao(10);
		}
		
		this.fa131result = fa131result;
	}

	public String getFa131respnis() {
		if(isLazy()) {
			loadLazy();
		}
		return this.fa131respnis;
	}
 
	public void setFa131respnis(final String fa131respnis) {
		if(isLazy()) {
			loadLazy();
		}

		if ((this.getValorId() != null)&&(!isEquals(this.fa131respnis, fa131respnis))) {
			informeAlteracao(11);
		}
		
		this.fa131respnis = fa131respnis;
	}

	public String getFa131respreg() {
		if(isLazy()) {
			loadLazy();
		}
		return this.fa131respreg;
	}
 
	public void setFa131respreg(final String fa131respreg) {
		if(isLazy()) {
			loadLazy();
		}

		if ((this.getValorId() != null)&&(!isEquals(this.fa131respreg, fa131respreg))) {
			informeAlteracao(12);
		}
		
		this.fa131respreg = fa131respreg;
	}

	public String getFa131respuf() {
		if(isLazy()) {
			loadLazy();
		}
		return this.fa131respuf;
	}
 
	public void setFa131respuf(final String fa131respuf) {
		if(isLazy()) {
			loadLazy();
		}

		if ((this.getValorId() != null)&&(!isEquals(this.fa131respuf, fa131respuf))) {
			informeAlteracao(13);
		}
		
		this.fa131respuf = fa131respuf;
	}

	public Integer getFa131versao() {
		if(isLazy()) {
			loadLazy();
		}
		return this.fa131versao;
	}
 
	public void setFa131versao(final Integer fa131versao) {
		if(isLazy()) {
			loadLazy();
		}

		// Reports 14, the last fixed column. ormSetValorVersao also goes through this setter, so a
		// version bump on a saved record is reported as a change too.
		if ((this.getValorId() != null)&&(!isEquals(this.fa131versao, fa131versao))) {
			informeAlteracao(14);
		}
		
		this.fa131versao = fa131versao;
	}

	/**
	 * Reads the fixed columns starting at offset, so this entity can sit partway through a joined
	 * row. For example, with offset 5 the id is read at 5, the fa13 key at 6, the version at 18
	 * and the first custom field at 19. The foreign key becomes a lazy Fa13 stub rather than a
	 * loaded entity.
	 */
	public void ormQueryCreate(final IResultSetControl rs, final int offset) throws Exception {
		this.fa131id = rs.getLong(offset + 0);
		this.fa13 = new Fa13(rs.getLong(offset + 1), true);
		this.fa131data = rs.getDate(offset + 2);
		this.fa131proc = rs.getString(offset + 3);
		this.fa131obs = rs.getString(offset + 4);
		this.fa131cod = rs.getInteger(offset + 5);
		this.fa131ordem = rs.getInteger(offset + 6);
		this.fa131dti = rs.getDate(offset + 7);
		this.fa131dtf = rs.getDate(offset + 8);
		this.fa131result = rs.getInteger(offset + 9);
		this.fa131respnis = rs.getString(offset + 10);
		this.fa131respreg = rs.getString(offset + 11);
		this.fa131respuf = rs.getString(offset + 12);
		this.fa131versao = rs.getInteger(offset + 13);
		
		// Custom values follow the 14 fixed columns in the order getCustomFields returns them,
		// which is the same order ormGetValores writes them back.
		PropriedadeCustom[] customFields = super.getCustomFields(this.getClass());

		if(customFields != null) {
			for(int i = 0; i < customFields.length; i++) {
				final Object value = rs.getObject(offset + 14 + i, MultiSQLType.NO_TYPED);
				setCustomFieldValue(customFields[i].getNome(), value, false);
			}
		}
		
	}
    
	/**
	 * Fetches the row by class and current id. The not-found exception is thrown inside the try,
	 * so the catch wraps it again under the generic message, with the original as its cause.
	 * isLazy is cleared only after the copy succeeds, so a failed load leaves the entity lazy and
	 * the next access tries again.
	 */
	private void loadLazy() {
		try {
			EntidadeMultitec sistemaLazy = new EntidadeMultitecDAO().getInstancia(this.getClass(), getValorId());
			
			if(sistemaLazy == null) {
				throw new MultitecRuntimeException("Registro Lazy não localizado no Banco de Dados. Classe " + this.getClass().getSimpleName() + " Id: " + this.getValorId() + "");
			}
			
			ormDuplicarLazy(sistemaLazy);
			this.isLazy = false;
		}catch (Exception e) {
			throw new MultitecRuntimeException("Erro ao carregar registro Lazy.", e);
		}
	}
	
    /**
     * Copies every fixed field and every custom value from a freshly loaded instance into this
     * one, so existing references to this object see the loaded data. The cast fails with
     * ClassCastException for anything that is not a Fa131.
     */
    public void ormDuplicarLazy(final EntidadeMultitec lazyEntity) {
		final Fa131 fa131 = (Fa131)lazyEntity;
		this.fa131id = fa131.fa131id;
		//copia relacionamento para lazy na mesma instancia conservando a instancia principal
		this.fa13 = fa131.fa13;
		this.fa131data = fa131.fa131data;
		this.fa131proc = fa131.fa131proc;
		this.fa131obs = fa131.fa131obs;
		this.fa131cod = fa131.fa131cod;
		this.fa131ordem = fa131.fa131ordem;
		this.fa131dti = fa131.fa131dti;
		this.fa131dtf = fa131.fa131dtf;
		this.fa131result = fa131.fa131result;
		this.fa131respnis = fa131.fa131respnis;
		this.fa131respreg = fa131.fa131respreg;
		this.fa131respuf = fa131.fa131respuf;
		this.fa131versao = fa131.fa131versao;
		
		PropriedadeCustom[] customFields = super.getCustomFields(this.getClass());

		if(customFields != null) {
			for(int i = 0; i < customFields.length; i++) {
				setCustomFieldValue(customFields[i].getNome(), fa131.getCustomFieldValue(customFields[i].getNome()), false);
			}
		}
    }
    
    /**
     * Produces values in propriedades order for persistence. Because it reads through the getters,
     * a lazy entity loads first. The related entity is reduced to its id, and dates are converted
     * to java.sql.Date. The array length comes from ormGetPropriedades, which includes the custom
     * fields when there are any, so slots 14 and above always fit.
     */
    public Object[] ormGetValores() {
		Object[] valores = new Object[this.ormGetPropriedades().length];
		valores[0] = this.getFa131id();
		valores[1] = this.getFa13() == null ? null : this.getFa13().getValorId();
		valores[2] = this.getFa131data()== null ? null : new java.sql.Date(this.getFa131data().getTime());
		valores[3] = this.getFa131proc();
		valores[4] = this.getFa131obs();
		valores[5] = this.getFa131cod();
		valores[6] = this.getFa131ordem();
		valores[7] = this.getFa131dti()== null ? null : new java.sql.Date(this.getFa131dti().getTime());
		valores[8] = this.getFa131dtf()== null ? null : new java.sql.Date(this.getFa131dtf().getTime());
		valores[9] = this.getFa131result();
		valores[10] = this.getFa131respnis();
		valores[11] = this.getFa131respreg();
		valores[12] = this.getFa131respuf();
		valores[13] = this.getFa131versao();
		
        PropriedadeCustom[] customFields = super.getCustomFields(this.getClass());

        if(customFields != null) {
            for(int i = 0; i < customFields.length; i++) {
                final Object valor = this.getCustomFieldValue(customFields[i].getNome());
                valores[14 + i] = valor;
            }
        }
        
		return valores;
	}

	public String getCampoId() {
		return "fa131id";
	}
	
	/**
	 * This id is what loadLazy queries by and what the setters test to decide whether to report
	 * changes.
	 */
	public Long getValorId() {
		return this.fa131id;
	}
	
	public void ormSetValorId(Long id ) {
		this.fa131id = id;
	}
	
	public String ormGetCampoVersao() {
		return "fa131versao";
	}
	
	public void ormSetValorVersao(int versao ) {
		this.setFa131versao(versao);
	}
	
	public int ormGetValorVersao() {
		return (int)this.fa131versao;
	}
	
	/**
	 * When the class has custom fields, the fixed columns are combined with them through
	 * criaPropriedadesAgrupadas; otherwise the 14 fixed entries are returned as they are.
	 */
	public PropriedadeVO[] ormGetPropriedades() {
        if(super.getCustomFields(this.getClass()) != null) {
            return criaPropriedadesAgrupadas(propriedades);
        }
		return propriedades;
	}
	
	public String ormGetSequenceName() {
		return "fa_sequence";
	}
	
	/**
	 * The id is the first column, so its index equals the starting offset.
	 */
	public int ormGetIndexId(int start) {
        return start;
    }
    
    /**
     * Builds the one join: this row's fa131rst to Fa13's fa13id, applied reflectively through
     * setFa13(Fa13Base). A failed method lookup is rethrown as a RuntimeException. The returned
     * list is unmodifiable.
     */
    private List<Relacionamento> criaRelacionamentos() {
        final List<Relacionamento> listaRelacionamentos = new ArrayList<Relacionamento>(1);
        
        try {
	        Relacionamento relacionamento = new Relacionamento();
	        relacionamento = new Relacionamento();
	        relacionamento.setJoinName("fa13");
	        relacionamento.setEntidadeDoParametro(new sam.vo.srh.Fa13());
	        relacionamento.setColunaObjeto("fa131rst");
	        relacionamento.setColunaParametro("fa13id");
	        relacionamento.setMetodo(this.getClass().getMethod("setFa13", new Class[] { sam.vo.srh.base.Fa13Base.class }));
	        listaRelacionamentos.add(relacionamento);
        }
        catch (Exception e) {
            throw new RuntimeException("Erro ao carregar lista de relacionamentos", e);
        }
        return Collections.unmodifiableList((List<? extends Relacionamento>)listaRelacionamentos);
    }
    
    public List<Relacionamento> ormGetAllRelacionamentos() {
        if (this.joins == null) {
            this.joins = this.criaRelacionamentos();
        }
        return this.joins;
    }
    
    /**
     * This entity declares no cascade records, and callers receive null rather than an empty list.
     */
    public List<Collection> ormGetRegistrosCascade() {
        return null;
    }
    
    /**
     * The name comparison ignores case, so "FA13" finds the fa13 join. The method returns null
     * when no join matches.
     */
    public Relacionamento ormGetRelacionamentoByName(final String joinName) throws Exception {
        if (this.joins == null) {
            this.joins = this.criaRelacionamentos();
        }
        for (final Relacionamento relacionamento : this.joins) {
            if (relacionamento.getJoinName().equalsIgnoreCase(joinName)) {
                return relacionamento;
            }
        }
        return null;
    }
    
    /**
     * Returns a new list on each call, containing only the joins flagged for cascade.
     */
    public List<Relacionamento> ormGetRelacionamentosCascade() {
        if (this.joins == null) {
            this.joins = this.criaRelacionamentos();
        }
        final List<Relacionamento> listaRelacionamentos = new ArrayList<Relacionamento>();
        for (final Relacionamento relacionamento : this.joins) {
            if (relacionamento.isCascadeJoin()) {
                listaRelacionamentos.add(relacionamento);
            }
        }
        return listaRelacionamentos;
    }
    
	@Override
	public boolean equals(Object obj) {
		// Loads the full row first, so comparing a lazy stub costs a database read.
		if (isLazy()) { loadLazy(); }
	        
	  if (this == obj) return true;
	  if (null == obj) return false;
	  if (getClass() != obj.getClass()) return false;
	  
		return false;
	}
	
	/**
	 * Loads lazy data before delegating to the superclass hash.
	 */
	public int hashCode() {
		if (isLazy()) { loadLazy(); }
	    
		return super.hashCode();
	}
	/**
	 * Builds name=value pairs joined by semicolons, for example "fa131id=7;fa131rst=3;...". It
	 * walks only the fixed propriedades, so custom values in valores are left out, and fa131rst
	 * shows the Fa13 id rather than the object.
	 */
	@Override
	public String toString() { 
	    if (isLazy()) { loadLazy(); }
	    
	    int i = 0;
		final StringBuilder sb = new StringBuilder();
		Object[] valores = this.ormGetValores();
		for(PropriedadeVO p : this.propriedades) {
			if(i != 0) {
				sb.append(";");
			}
			sb.append(p.getNome()).append("=").append(valores[i]);
			i++;
		}
		return sb.toString();	   
	} 
	
    /**
     * Performs no checks, so every combination of field values passes validation.
     */
    public void validar() throws ValidacaoCadastroException {  
    }
}
