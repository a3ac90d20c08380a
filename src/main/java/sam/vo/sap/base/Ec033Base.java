/*
 * Holds one database row as typed fields and converts it to and from the column order of the
 * propriedades array. Built with lazy=true, it fetches its own row by id on the first getter or
 * setter call. ormQueryCreate fills the fields from a cursor row, ormGetValores produces parameter
 * values in the same order, and ormDuplicarLazy copies a loaded instance into this one. The
 * ec033esp column is held as an Ec03 reference that carries only its id. The single join to Ec03
 * is built once and cached in joins for the three relationship lookups.
 */
package sam.vo.sap.base;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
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
import sam.vo.sap.Ec03;
import sam.vo.sap.Ec033;

@SuppressWarnings({ "rawtypes", "unchecked", "deprecation" })
public abstract class Ec033Base  extends EntidadeMultitec {
	
     // The order here is the column order that ormQueryCreate reads, that ormGetValores writes and
     // that toString prints, so an entry can't be moved or added without changing all three; entry
     // 2 (ec033esp) is the column behind the ec03 field.
     PropriedadeVO[] propriedades = new PropriedadeVO[]{ 
            new PropriedadeVO("ec033id",java.sql.Types.BIGINT),
            new PropriedadeVO("ec033versao",java.sql.Types.INTEGER),
            new PropriedadeVO("ec033esp",java.sql.Types.BIGINT),
            new PropriedadeVO("ec033data",java.sql.Types.DATE),
            new PropriedadeVO("ec033vu",java.sql.Types.INTEGER),
            new PropriedadeVO("ec033vj",java.sql.Types.DOUBLE),
            new PropriedadeVO("ec033vlr",java.sql.Types.DOUBLE),
            new PropriedadeVO("ec033residual",java.sql.Types.DOUBLE),
            new PropriedadeVO("ec033taxa",java.sql.Types.DOUBLE),
            new PropriedadeVO("ec033vcf",java.sql.Types.DOUBLE),
            new PropriedadeVO("ec033result",java.sql.Types.INTEGER) };
     
    // Built on first use by ormGetAllRelacionamentos, ormGetRelacionamentoByName or
    // ormGetRelacionamentosCascade, then reused by all of them.
    private List<Relacionamento> joins;     
	
	// Campos
	 protected Long ec033id;
	 protected Integer ec033versao;
	 protected Ec03 ec03;
	 protected Date ec033data;
	 protected Integer ec033vu;
	 protected Decimal ec033vj;
	 protected Decimal ec033vlr;
	 protected Decimal ec033residual;
	 protected Decimal ec033taxa;
	 protected Decimal ec033vcf;
	 protected Integer ec033result;
	

	
	// Only the id is set here; the version starts at 1 whether or not the instance is lazy, and
	// the first lazy load overwrites it with the stored value.
	public Ec033Base(Long ec033id, boolean lazy) {
		super(lazy);
		this.ec033id = ec033id;
		this.ec033versao = 1;
	}
	
	
	

	

	// Reads the id without a lazy load, since loadLazy itself needs the id to find the row.
	public Long getEc033id() {
		return this.ec033id;
	}	

	public void setEc033id(Long ec033id) {
		this.ec033id = ec033id;
	}

	

	public Integer getEc033versao() {
		if(isLazy()) this.loadLazy();
		return this.ec033versao;
	}	

	// The lazy load runs first so that the comparison sees the stored value and not an empty
	// field. A change is reported only once the record has an id, and only when isEquals finds the
	// values differ. The number passed is the property's position in propriedades plus one: 2 for
	// ec033versao, which is entry 1.
	public void setEc033versao(Integer ec033versao) {
		if(isLazy()) this.loadLazy();
                if (this.getValorId() != null) {
                    if (!this.isEquals(this.ec033versao, ec033versao)) {
                        this.informeAlteracao(2);
                    }
                }
		this.ec033versao = ec033versao;
	}

	

	public Ec03 getEc03() {
		if(isLazy()) this.loadLazy();
		return this.ec03;
	}	

	// Accepts Ec03Base because criaRelacionamentos finds this method by reflection with that
	// parameter type. The value is still cast to Ec03, so any other subclass of Ec03Base throws
	// ClassCastException. It reports change 3, since ec033esp is entry 2.
	public void setEc03(Ec03Base ec03) {
		if(isLazy()) this.loadLazy();
                if (this.getValorId() != null) {
                    if (!this.isEquals(this.ec03, ec03)) {
                        this.informeAlteracao(3);
                    }
                }
		this.ec03 = (Ec03)ec03;
	}

	

	public Date getEc033data() {
		if(isLazy()) this.loadLazy();
		return this.ec033data;
	}	

	public void setEc033data(Date ec033data) {
		if(isLazy()) this.loadLazy();
                if (this.getValorId() != null) {
                    if (!this.isEquals(this.ec033data, ec033data)) {
                        this.informeAlteracao(4);
                    }
                }
		this.ec033data = ec033data;
	}

	

	public Integer getEc033vu() {
		if(isLazy()) this.loadLazy();
		return this.ec033vu;
	}	

	public void setEc033vu(Integer ec033vu) {
		if(isLazy()) this.loadLazy();
                if (this.getValorId() != null) {
                    if (!this.isEquals(this.ec033vu, ec033vu)) {
                        this.informeAlteracao(5);
                    }
                }
		this.ec033vu = ec033vu;
	}

	

	public Decimal getEc033vj() {
		if(isLazy()) this.loadLazy();
		return this.ec033vj;
	}	

	public void setEc033vj(Decimal ec033vj) {
		if(isLazy()) this.loadLazy();
                if (this.getValorId() != null) {
                    if (!this.isEquals(this.ec033vj, ec033vj)) {
                        this.informeAlteracao(6);
                    }
                }
		this.ec033vj = ec033vj;
	}

	

	public Decimal getEc033vlr() {
		if(isLazy()) this.loadLazy();
		return this.ec033vlr;
	}	

	public void setEc033vlr(Decimal ec033vlr) {
		if(isLazy()) this.loadLazy();
                if (this.getValorId() != null) {
                    if (!this.isEquals(this.ec033vlr, ec033vlr)) {
                        this.informeAlteracao(7);
                    }
                }
		this.ec033vlr = ec033vlr;
	}

	

	public Decimal getEc033residual() {
		if(isLazy()) this.loadLazy();
		return this.ec033residual;
	}	

	public void setEc033residual(Decimal ec033residual) {
		if(isLazy()) this.loadLazy();
                if (this.getValorId() != null) {
                    if (!this.isEquals(this.ec033residual, ec033residual)) {
                        this.informeAlteracao(8);
                    }
                }
		this.ec033residual = ec033residual;
	}

	

	public Decimal getEc033taxa() {
		if(isLazy()) this.loadLazy();
		return this.ec033taxa;
	}	

	public void setEc033taxa(Decimal ec033taxa) {
		if(isLazy()) this.loadLazy();
                if (this.getValorId() != null) {
                    if (!this.isEquals(this.ec033taxa, ec033taxa)) {
                        this.informeAlteracao(9);
                    }
                }
		this.ec033taxa = ec033taxa;
	}

	

	public Decimal getEc033vcf() {
		if(isLazy()) this.loadLazy();
		return this.ec033vcf;
	}	

	public void setEc033vcf(Decimal ec033vcf) {
		if(isLazy()) this.loadLazy();
                if (this.getValorId() != null) {
                    if (!this.isEquals(this.ec033vcf, ec033vcf)) {
                        this.informeAlteracao(10);
                    }
                }
		this.ec033vcf = ec033vcf;
	}

	

	public Integer getEc033result() {
		if(isLazy()) this.loadLazy();
		return this.ec033result;
	}	

	public void setEc033result(Integer ec033result) {
		if(isLazy()) this.loadLazy();
                if (this.getValorId() != null) {
                    if (!this.isEquals(this.ec033result, ec033result)) {
                        this.informeAlteracao(11);
                    }
                }
		this.ec033result = ec033result;
	}

	

	@Override
	public void validar()  throws ValidacaoCadastroException {
	}
	@Override
        public void ormQueryCreate(IResultSetControl cursor, int coluna )throws Exception{
		// Counts the columns read so far, so each field takes coluna plus its position. With
		// coluna = 1, ec033id is read from column 1, ec033result from 11 and the first custom
		// field from 12.
		int indiceCampo = 0;
                ec033id= cursor.getLong(coluna+indiceCampo++);
ec033versao= cursor.getInteger(coluna+indiceCampo++);
// Only the foreign id is in the row, so the Ec03 is created lazy and loads its own row when it is
// first used.
ec03= new Ec03(cursor.getLong(coluna+indiceCampo++), true);
ec033data= cursor.getDate(coluna+indiceCampo++);
ec033vu= cursor.getInteger(coluna+indiceCampo++);
ec033vj= cursor.getDecimal(coluna+indiceCampo++);
ec033vlr= cursor.getDecimal(coluna+indiceCampo++);
ec033residual= cursor.getDecimal(coluna+indiceCampo++);
ec033taxa= cursor.getDecimal(coluna+indiceCampo++);
ec033vcf= cursor.getDecimal(coluna+indiceCampo++);
ec033result= cursor.getInteger(coluna+indiceCampo++);
// Custom fields follow the eleven fixed columns, in the order returned by getCustomFields, and are
// read without a declared SQL type.
PropriedadeCustom[] customFields = super.getCustomFields(getClass());
if(customFields != null)
{
for (int i = 0; i < customFields.length;i++)
{
setCustomFieldValue(customFields[i].getNome(), cursor.getObject(coluna+indiceCampo++, MultiSQLType.NO_TYPED), false);
}
}
	}
        
        // The not-found exception is thrown inside the try, so the catch wraps it again. Callers
        // always see "Erro ao carregar registro Lazy." with the real cause attached. The flag is
        // cleared only after the copy succeeds, so a failed load is retried on the next access.
        private void loadLazy(){
            try {
                EntidadeMultitec instancia = new EntidadeMultitecDAO().getInstancia(this.getClass(), this.getValorId());
                if(instancia == null){
                    throw new MultitecRuntimeException("Registro Lazy não localizado no Banco de Dados. Classe "+this.getClass().getSimpleName()+" Id: "+this.getValorId()+"");
                }
                this.ormDuplicarLazy(instancia);
                this.isLazy = false;
            } catch (Exception e) {
                throw new MultitecRuntimeException("Erro ao carregar registro Lazy.", e);
            }
        }
        
        @Override
        public void ormDuplicarLazy(EntidadeMultitec multitec){
            // The argument must be an Ec033. Its fields are read directly and not through getters,
            // which avoids another lazy load and reports no changes.
            Ec033 entidade = (Ec033) multitec;
                ec033id = entidade.ec033id;
ec033versao = entidade.ec033versao;
ec03 = entidade.ec03;
ec033data = entidade.ec033data;
ec033vu = entidade.ec033vu;
ec033vj = entidade.ec033vj;
ec033vlr = entidade.ec033vlr;
ec033residual = entidade.ec033residual;
ec033taxa = entidade.ec033taxa;
ec033vcf = entidade.ec033vcf;
ec033result = entidade.ec033result;
PropriedadeCustom[] customFields = super.getCustomFields(getClass());
if(customFields != null)
for (int i = 0; i < customFields.length;i++)
setCustomFieldValue(customFields[i].getNome(), entidade.getCustomFieldValue(customFields[i].getNome()), false);
        }    
        
        @Override
        public Object[] ormGetValores(){
		// The array length comes from ormGetPropriedades, so it includes room for custom fields.
		// The getters trigger the lazy load before any value is taken.
		final Object[] valores = new Object[this.ormGetPropriedades().length];
                                valores[0] = this.getEc033id();
valores[1] = this.getEc033versao();
// The relation is stored as its id alone, and the date becomes a java.sql.Date for JDBC.
valores[2] = this.getEc03() == null? null:  this.getEc03().getValorId();
valores[3] = this.getEc033data() == null? null: new java.sql.Date(this.getEc033data().getTime());
valores[4] = this.getEc033vu();
valores[5] = this.getEc033vj();
valores[6] = this.getEc033vlr();
valores[7] = this.getEc033residual();
valores[8] = this.getEc033taxa();
valores[9] = this.getEc033vcf();
valores[10] = this.getEc033result();
PropriedadeCustom[] customFields = super.getCustomFields(getClass());
if(customFields != null)
for (int i = 0; i < customFields.length;i++)
valores[11+i] = this.getCustomFieldValue(customFields[i].getNome());
		return valores;                
	}
	
	
	@Override
	public String getCampoId(){
                return "ec033id";
	}
	
        @Override
        public Long getValorId() {
            return this.ec033id;
        }        
        
        @Override
        public void ormSetValorId(Long id) {
            this.ec033id = id;
        }
                	
	@Override
	public String ormGetCampoVersao() {
		return "ec033versao";
	}
	
	// Goes through the setter, so a new version is reported as change 2 when the record has an id.
	@Override
	public void ormSetValorVersao(int versao) {
		this.setEc033versao(versao);
	}
	
	// Reads the field without a lazy load. On a lazy instance that hasn't loaded yet, this returns
	// the constructor's 1 and not the stored version.
	@Override
	public int ormGetValorVersao() {
		return this.ec033versao.intValue();
	}
	
	@Override
	public PropriedadeVO[] ormGetPropriedades(){
		// When the class has custom fields, the fixed properties are combined with them by
		// criaPropriedadesAgrupadas. Otherwise the fixed array itself is returned.
		if(super.getCustomFields(getClass()) != null){
                    return this.criaPropriedadesAgrupadas(propriedades);
                }else {
                    return propriedades;
                }    
	}
	
	@Override
	public String ormGetSequenceName() {
		return "ec_sequence";
	}
	
	@Override
	public int ormGetIndexId(int coluna) {
		// The id is property 0, so its column index is the starting column unchanged.
		return 0+coluna;
	}
        
        // Defines the one join: ec033esp on this side matches ec03id on Ec03, and results go in
        // through setEc03. A failed reflective lookup is rethrown as a RuntimeException, and the
        // returned list can't be modified.
        private List<Relacionamento> criaRelacionamentos(){
            List<Relacionamento> relacionamentos = new ArrayList<Relacionamento>(1);
            try {
                Relacionamento join = new Relacionamento();
                     join = new Relacionamento();
                     join.setJoinName("ec03");
                     join.setEntidadeDoParametro(new Ec03());
                     join.setColunaObjeto("ec033esp");
                     join.setColunaParametro("ec03id");
                     join.setMetodo(this.getClass().getMethod("setEc03", Ec03Base.class));
                     relacionamentos.add(join);
                
                return Collections.unmodifiableList(relacionamentos); 
            } catch (Exception e) {
                throw new RuntimeException("Erro ao carregar lista de relacionamentos", e);
            }

        }

        @Override
        public List<Relacionamento> ormGetAllRelacionamentos() {
            if(joins == null)       
                joins = criaRelacionamentos();
            return joins ;
        }  
                
        @Override
	public List<Collection> ormGetRegistrosCascade() {
		return null;
	}  
        
        @Override
        public Relacionamento ormGetRelacionamentoByName(String parametro) throws Exception {
            if(joins == null)       
                joins = criaRelacionamentos();
            // The name match ignores case, and null means no join has that name.
            for(Relacionamento join : joins ) {            
                if(join.getJoinName().equalsIgnoreCase(parametro)) {
                    return join;
                }
            }
            return null;
        }

        @Override
        public List<Relacionamento> ormGetRelacionamentosCascade() {
            if(joins == null) joins = criaRelacionamentos();
            // A new list is built on each call, holding only the joins flagged for cascade.
            List<Relacionamento> lista = new ArrayList<Relacionamento>();
            for(Relacionamento join : joins) {
                if (join.isCascadeJoin()) {
                    lista.add(join);
                }            
            }
            return lista;
        }

    @Override
    public boolean equals(Object o)
    {
    	// Only this instance is loaded here; the other's fields are read through getters, which
    	// load it if needed.
    	if(this.isLazy()) this.loadLazy();
        if (this == o) {
            return true;
        }

        if (null == o) {
            return false;
        }

        if (this.getClass() != o.getClass()) {
            return false;
        }
        // Equality uses only the Ec03 id and the date, so two rows with the same ec033esp and
        // ec033data are equal even if their ids or amounts differ. The classes must match exactly.
        Ec033 other = (Ec033) o;
        if (ec03 == null) {
            if (other.getEc03() != null) {
                return false;
            }
        } else {
            if (other.getEc03() == null) {
                return false;
            }
            if (ec03.getValorId() == null) {
                if (other.getEc03().getValorId() != null) {
                    return false;
                }
            } else if (!ec03.getValorId().equals(other.getEc03().getValorId())) {
                return false;
            }
        }
        if (ec033data == null) {
            if (other.getEc033data() != null) {
                return false;
            }
        } else {
            if (!ec033data.equals(other.getEc033data())) {
                return false;
            }
        }
        return true;
    }

                
    @Override
    public int hashCode()
    {
    	if(this.isLazy()) this.loadLazy();
        // Built from the same two fields as equals, so equal objects hash alike. For example, Ec03
        // id 5 with a null date hashes the string "5".
        StringBuffer result = new StringBuffer("");
        result.append((ec03 == null || ec03.getValorId() == null) ? "" : ec03.getValorId());
        result.append((ec033data == null) ? "" : ec033data);
        return (result.toString()).hashCode();
    }

    @Override
    public String toString()
    {
    	if(this.isLazy()) this.loadLazy();
        StringBuilder retorno = new StringBuilder();
        Object[] valores = ormGetValores();
        int i =0;
        // Walks only the fixed propriedades, so custom values in valores are left out. The output
        // looks like "ec033id=10;ec033versao=1;ec033esp=5;...", with the date shown in
        // java.sql.Date form.
        for(PropriedadeVO propriedade : propriedades ){
            if(i!=0){
                retorno.append(";");
            }
            retorno.append(propriedade.getNome()).append("=").append(valores[i]);
            i++;
        }
        return retorno.toString();
    }

}
