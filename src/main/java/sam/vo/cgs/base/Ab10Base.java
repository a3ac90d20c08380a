/*
 * Maps one database record to an entity object, with lazy loading, change tracking and a cascading
 * child set. Every getter and setter except those for ab10id calls loadLazy while the instance is
 * lazy. loadLazy fetches the full record by id through EntidadeMultitecDAO and copies it in with
 * ormDuplicarLazy. ormQueryCreate reads columns by position and ormGetValores emits them in the
 * same order, with custom fields after the 17 base columns. Relationship descriptors are built on
 * first request and cached in joins, and ab101s starts as an EmptySet marker that is swapped for a
 * database-backed set when first needed.
 */
package sam.vo.cgs.base;

import java.sql.Types;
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
import cadastro.Ab10;
import cadastro.Ab101;

public abstract class Ab10Base extends EntidadeMultitec {

	/**
	 * Array order is the column contract: ormQueryCreate reads and ormGetValores writes by these
	 * positions, and toString pairs names with values by index. The ab10empresa entry at position
	 * 2 is held as the aa65 reference, so reordering or inserting entries requires matching edits
	 * in all three methods.
	 */
	PropriedadeVO[] propriedades = new PropriedadeVO[] {
				new PropriedadeVO("ab10id",Types.BIGINT)
				,new PropriedadeVO("ab10versao",Types.INTEGER)
				,new PropriedadeVO("ab10empresa",Types.BIGINT)
				,new PropriedadeVO("ab10codigo",Types.VARCHAR)
				,new PropriedadeVO("ab10nome",Types.VARCHAR)
				,new PropriedadeVO("ab10txdepr",Types.DOUBLE)
				,new PropriedadeVO("ab10txipi",Types.DOUBLE)
				,new PropriedadeVO("ab10unidnome",Types.VARCHAR)
				,new PropriedadeVO("ab10unidcodigo",Types.INTEGER)
				,new PropriedadeVO("ab10fator",Types.DOUBLE)
				,new PropriedadeVO("ab10legenda",Types.VARCHAR)
				,new PropriedadeVO("ab10codclasse",Types.VARCHAR)
				,new PropriedadeVO("ab10codselo",Types.VARCHAR)
				,new PropriedadeVO("ab10codenqlegal",Types.VARCHAR)
				,new PropriedadeVO("ab10di",Types.DATE)
				,new PropriedadeVO("ab10du",Types.VARCHAR)
				,new PropriedadeVO("ab10nv",Types.INTEGER)				
	};
	
	/**
	 * Stays null until the first relationship lookup; ormGetAllRelacionamentos,
	 * ormGetRelacionamentoByName and ormGetRelacionamentosCascade all fill it through
	 * criaRelacionamentos.
	 */
	private List<Relacionamento> joins;
	
	protected Long ab10id;
	protected Integer ab10versao;
	/**
	 * Holds the record referenced by the ab10empresa column; ormQueryCreate sets it to a lazy Aa65
	 * carrying only the id, and ormGetValores writes back just that id.
	 */
	protected Aa65 aa65;
	protected String ab10codigo;
	protected String ab10nome;
	protected Decimal ab10txdepr;
	protected Decimal ab10txipi;
	protected String ab10unidnome;
	protected Integer ab10unidcodigo;
	protected Decimal ab10fator;
	protected String ab10legenda;
	protected String ab10codclasse;
	protected String ab10codselo;
	protected String ab10codenqlegal;
	protected Date ab10di;
	protected String ab10du;
	protected Integer ab10nv;

	/**
	 * An EmptySet here means the children have not been loaded yet; getAb101s, addToAb101s and
	 * ormGetRegistrosCascade all test for that marker type.
	 */
	protected Set<Ab101> ab101s;

	/**
	 * A new instance starts at version 1 with the unloaded-children marker; the lazy flag is
	 * passed to the superclass, so a lazy instance holds only its id until some accessor triggers
	 * loadLazy.
	 */
	public Ab10Base(Long ab10id, final boolean lazy) {
		super(lazy);
		this.ab10id = ab10id;
		this.ab10versao = 1;
		this.ab101s = new EmptySet<Ab101>();
	}
	
	public Long getAb10id() {
		return ab10id;
	}
	/**
	 * Unlike the other setters this neither loads lazily nor reports a change, because the id is
	 * what loadLazy uses to find the record.
	 */
	public void setAb10id(Long ab10id) {
		this.ab10id = ab10id;
	}
	
	public Integer getAb10versao() {
		if (isLazy()) loadLazy();
		return ab10versao;
	}
	/**
	 * Setter pattern shared by the fields below: loading first makes the comparison use the stored
	 * value; a change is reported only when the record has an id and the value differs; the number
	 * passed is the property index plus one, e.g. setAb10nome on a saved record with a new name
	 * calls informeAlteracao(5) for index 4.
	 */
	public void setAb10versao(Integer ab10versao) {
		if (isLazy()) loadLazy();
		if (getValorId()!=null)
			if (!isEquals(this.ab10versao,ab10versao))
				informeAlteracao(2);		
		this.ab10versao = ab10versao;
	}
	
	public Aa65 getAa65() {
		if (isLazy()) loadLazy();
		return aa65;
	}
	/**
	 * The parameter type Aa65Base is part of the reflective lookup in criaRelacionamentos; the
	 * argument is cast to Aa65, so any other Aa65Base subclass fails with ClassCastException.
	 */
	public void setAa65(Aa65Base aa65) {
		if (isLazy()) loadLazy();
		if (getValorId()!=null)
			if (!isEquals(this.aa65,aa65))
				informeAlteracao(3);		
		this.aa65 = (Aa65)aa65;
	}
	
	public String getAb10codigo() {
		if (isLazy()) loadLazy();
		return ab10codigo;
	}
	public void setAb10codigo(String ab10codigo) {
		if (isLazy()) loadLazy();
		if (getValorId()!=null)
			if (!isEquals(this.ab10codigo,ab10codigo))
				informeAlteracao(4);		
		this.ab10codigo = ab10codigo;
	}
	
	public String getAb10nome() {
		if (isLazy()) loadLazy();
		return ab10nome;
	}
	public void setAb10nome(String ab10nome) {
		if (isLazy()) loadLazy();
		if (getValorId()!=null)
			if (!isEquals(this.ab10nome,ab10nome))
				informeAlteracao(5);		
		this.ab10nome = ab10nome;
	}
	
	public Decimal getAb10txdepr() {
		if (isLazy()) loadLazy();
		return ab10txdepr;
	}
	public void setAb10txdepr(Decimal ab10txdepr) {
		if (isLazy()) loadLazy();
		if (getValorId()!=null)
			if (!isEquals(this.ab10txdepr,ab10txdepr))
				informeAlteracao(6);		
		this.ab10txdepr = ab10txdepr;
	}
	
	public Decimal getAb10txipi() {
		if (isLazy()) loadLazy();
		return ab10txipi;
	}
	public void setAb10txipi(Decimal ab10txipi) {
		if (isLazy()) loadLazy();
		if (getValorId()!=null)
			if (!isEquals(this.ab10txipi,ab10txipi))
				informeAlteracao(7);		
		this.ab10txipi = ab10txipi;
	}

	public String getAb10unidnome() {
		if (isLazy()) loadLazy();
		return ab10unidnome;
	}
	public void setAb10unidnome(String ab10unidnome) {
		if (isLazy()) loadLazy();
		if (getValorId()!=null)
			if (!isEquals(this.ab10unidnome,ab10unidnome))
				informeAlteracao(8);		
		this.ab10unidnome = ab10unidnome;
	}
	
	public Integer getAb10unidcodigo() {
		if (isLazy()) loadLazy();
		return ab10unidcodigo;
	}
	public void setAb10unidcodigo(Integer ab10unidcodigo) {
		if (isLazy()) loadLazy();
		if (getValorId()!=null)
			if (!isEquals(this.ab10unidcodigo,ab10unidcodigo))
				informeAlteracao(9);		
		this.ab10unidcodigo = ab10unidcodigo;
	}
	
	public Decimal getAb10fator() {
		if (isLazy()) loadLazy();
		return ab10fator;
	}
	public void setAb10fator(Decimal ab10fator) {
		if (isLazy()) loadLazy();
		if (getValorId()!=null)
			if (!isEquals(this.ab10fator,ab10fator))
				informeAlteracao(10);		
		this.ab10fator = ab10fator;
	}

	public String getAb10legenda() {
		if (isLazy()) loadLazy();
		return ab10legenda;
	}
	public void setAb10legenda(String ab10legenda) {
		if (isLazy()) loadLazy();
		if (getValorId()!=null)
			if (!isEquals(this.ab10legenda,ab10legenda))
				informeAlteracao(11);		
		this.ab10legenda = ab10legenda;
	}
	
	public String getAb10codclasse() {
		if (isLazy()) loadLazy();
		return ab10codclasse;
	}
	public void setAb10codclasse(String ab10codclasse) {
		if (isLazy()) loadLazy();
		if (getValorId()!=null)
			if (!isEquals(this.ab10codclasse,ab10codclasse))
				informeAlteracao(12);		
		this.ab10codclasse = ab10codclasse;
	}
	
	public String getAb10codselo() {
		if (isLazy()) loadLazy();
		return ab10codselo;
	}
	public void setAb10codselo(String ab10codselo) {
		if (isLazy()) loadLazy();
		if (getValorId()!=null)
			if (!isEquals(this.ab10codselo,ab10codselo))
				informeAlteracao(13);		
		this.ab10codselo = ab10codselo;
	}
	
	public String getAb10codenqlegal() {
		if (isLazy()) loadLazy();
		return ab10codenqlegal;
	}
	public void setAb10codenqlegal(String ab10codenqlegal) {
		if (isLazy()) loadLazy();
		if (getValorId()!=null)
			if (!isEquals(this.ab10codenqlegal,ab10codenqlegal))
				informeAlteracao(14);		
		this.ab10codenqlegal = ab10codenqlegal;
	}
	
	public Date getAb10di() {
		if (isLazy()) loadLazy();
		return ab10di;
	}
	public void setAb10di(Date ab10di) {
		if (isLazy()) loadLazy();
		if (getValorId()!=null)
			if (!isEquals(this.ab10di,ab10di))
				informeAlteracao(15);		
		this.ab10di = ab10di;
	}
	
	public String getAb10du() {
		if (isLazy()) loadLazy();
		return ab10du;
	}
	public void setAb10du(String ab10du) {
		if (isLazy()) loadLazy();
		if (getValorId()!=null)
			if (!isEquals(this.ab10du,ab10du))
				informeAlteracao(16);		
		this.ab10du = ab10du;
	}
	
	public Integer getAb10nv() {
		if (isLazy()) loadLazy();
		return ab10nv;
	}
	public void setAb10nv(Integer ab10nv) {
		if (isLazy()) loadLazy();
		if (getValorId()!=null)
			if (!isEquals(this.ab10nv,ab10nv))
				informeAlteracao(17);		
		this.ab10nv = ab10nv;
	}
	
	@SuppressWarnings("unchecked")
	public Set<Ab101> getAb101s() {
		if (isLazy()) loadLazy();
		// On first access the marker is replaced by a set from the DAO, keyed by the child column
		// ab101ncm pointing at this record; later calls return that same set.
		if (this.ab101s instanceof EmptySet) {
			this.ab101s = new EntidadeMultitecDAO().getSetLazy(this, "ab101ncm", Ab101.class);
		}
		return this.ab101s;
	}
	/**
	 * Assigns directly with no lazy load or change report; passing an EmptySet puts the children
	 * back into the unloaded state.
	 */
	public void setAb101s(Set<Ab101> ab101s) {
		this.ab101s = ab101s;
	}
	@SuppressWarnings("unchecked")
	public void addToAb101s(Ab101 ab101) {
		if (ab101==null) return;
		if (isLazy()) loadLazy();
		if (ab101s==null)
			ab101s = new PersistSet<Ab101>(Ab101.class);
		if (this.ab101s instanceof EmptySet) {
			if (inLoadLazy)
				ab101s = new PersistSet<Ab101>(Ab101.class);
			else
				ab101s = new EntidadeMultitecDAO().getSetLazy(this, "ab101ncm", Ab101.class);
		}
		ab101.setAb10(this);
		this.ab101s.add(ab101);
	}
	@Override
	public void ormQueryCreate(IResultSetControl rs, int firstIndex) throws Exception {
		this.ab10id = rs.getLong(firstIndex+0);
		this.ab10versao = rs.getInteger(firstIndex+1);
		this.aa65 = new Aa65(rs.getLong(firstIndex+2),true);
		this.ab10codigo = rs.getString(firstIndex+3);
		this.ab10nome = rs.getString(firstIndex+4);
		this.ab10txdepr = rs.getDecimal(firstIndex+5);
		this.ab10txipi = rs.getDecimal(firstIndex+6);
		this.ab10unidnome = rs.getString(firstIndex+7);
		this.ab10unidcodigo = rs.getInteger(firstIndex+8);
		this.ab10fator = rs.getDecimal(firstIndex+9);
		this.ab10legenda = rs.getString(firstIndex+10);
		this.ab10codclasse = rs.getString(firstIndex+11);
		this.ab10codselo = rs.getString(firstIndex+12);
		this.ab10codenqlegal = rs.getString(firstIndex+13);
		this.ab10di = rs.getDate(firstIndex+14);
		this.ab10du = rs.getString(firstIndex+15);
		this.ab10nv = rs.getInteger(firstIndex+16);
        

        // Custom fields follow the 17 base columns in the order getCustomFields returns, and are
        // stored by name without reporting a change.
        PropriedadeCustom[] customFields = super.getCustomFields(getClass());
        if (customFields != null) {
            for (int j = 0; j < customFields.length; j++) {
                int pos = firstIndex + 17 + j;
                setCustomFieldValue(customFields[j].getNome(), rs.getObject(pos, MultiSQLType.NO_TYPED),false);
            }
        }
	}
	
	/**
	 * Every failure, including the record-not-found exception thrown inside the try, is rewrapped
	 * as a MultitecRuntimeException; isLazy is cleared only after the copy succeeds, so a failed
	 * load leaves the instance lazy and the next access retries.
	 */
	private void loadLazy() {
			try {
				final EntidadeMultitec ent = new EntidadeMultitecDAO().getInstancia(getClass(), getValorId());
				if (ent==null) throw new MultitecRuntimeException("Registro Lazy não localizado no Banco de Dados. Classe "+getClass().getSimpleName()+" Id: "+getValorId()+"");
				this.ormDuplicarLazy(ent);
				isLazy = false;
			} catch (Exception e) {
			    throw new MultitecRuntimeException("Erro ao carregar registro Lazy.",e);
			}
	}
	   
	@Override
	public void ormDuplicarLazy(EntidadeMultitec entidade) {
		// The cast requires an Ab10; field references, including the child set, are shared with
		// the source rather than duplicated, and custom field values are copied by name.
		final Ab10 obj = (Ab10) entidade;
		this.ab10id = obj.ab10id;
		this.ab10versao = obj.ab10versao;
		this.aa65 = obj.aa65;
		this.ab10codigo = obj.ab10codigo;
		this.ab10nome = obj.ab10nome;
		this.ab10txdepr = obj.ab10txdepr;
		this.ab10txipi = obj.ab10txipi;
		this.ab10unidnome = obj.ab10unidnome;
		this.ab10unidcodigo = obj.ab10unidcodigo;
		this.ab10fator = obj.ab10fator;
		this.ab10legenda = obj.ab10legenda;
		this.ab10codclasse = obj.ab10codclasse;
		this.ab10codselo = obj.ab10codselo;
		this.ab10codenqlegal = obj.ab10codenqlegal;
		this.ab10di = obj.ab10di;
		this.ab10du = obj.ab10du;
		this.ab10nv = obj.ab10nv;
		this.ab101s = obj.ab101s;

       PropriedadeCustom[] customFields = super.getCustomFields(getClass());
       if (customFields != null) {
           for (int i = 0; i < customFields.length; i++) {
               setCustomFieldValue(customFields[i].getNome(), obj.getCustomFieldValue(customFields[i].getNome()),false);
           }
       }
	}

	@Override
	public Object[] ormGetValores() {
		// Values come through the getters, so this triggers a lazy load; the array is sized by
		// ormGetPropriedades, which counts custom fields when they exist.
		final Object[] arrObj = new Object[this.ormGetPropriedades().length];

		arrObj[0] = this.getAb10id();
		arrObj[1] = this.getAb10versao();
		arrObj[2] = this.getAa65() == null ? null : this.getAa65().getValorId();
		arrObj[3] = this.getAb10codigo();
		arrObj[4] = this.getAb10nome();
		arrObj[5] = this.getAb10txdepr();
		arrObj[6] = this.getAb10txipi();
		arrObj[7] = this.getAb10unidnome();
		arrObj[8] = this.getAb10unidcodigo();
		arrObj[9] = this.getAb10fator();
		arrObj[10] = this.getAb10legenda();
		arrObj[11] = this.getAb10codclasse();
		arrObj[12] = this.getAb10codselo();
		arrObj[13] = this.getAb10codenqlegal();
		// Converted to java.sql.Date so the value matches the Types.DATE declared for ab10di.
		arrObj[14] = this.getAb10di()==null?null:new java.sql.Date(this.getAb10di().getTime());
		arrObj[15] = this.getAb10du();
		arrObj[16] = this.getAb10nv();
        
        PropriedadeCustom[] customFields = super.getCustomFields(getClass());
        if (customFields != null) {
            for (int index = 0; index < customFields.length; index++) {
                Object customValue = getCustomFieldValue(customFields[index].getNome());
                arrObj[17+index] = customValue;
            }
        }

		return arrObj;
	}
	
	@Override
	public String getCampoId() {
		return "ab10id";
	}
	
	@Override
	public Long getValorId() {
		return ab10id;
	}

	@Override
	public void ormSetValorId(Long valor) {
		this.ab10id = valor;
	}
	
	@Override
	public String ormGetCampoVersao() {
		return "ab10versao";
	}

	@Override
	public void ormSetValorVersao(int versao) {
		// Going through the setter means a version change on a saved record is reported as
		// informeAlteracao(2).
		this.setAb10versao(versao);
	}
	
	@Override
	public int ormGetValorVersao() {
		// Reads the field directly without loadLazy; the constructor starts it at 1.
		return this.ab10versao;
	}

	@Override
	public PropriedadeVO[] ormGetPropriedades() {
        // With custom fields a combined array is built on every call; without them the 17 base
        // properties are returned.
        if (super.getCustomFields(getClass())!=null)
            return criaPropriedadesAgrupadas(propriedades);
        else
            return propriedades;
	}
	
	@Override
	public String ormGetSequenceName() {
		return "ab_sequence";
	}

	@Override
	public int ormGetIndexId(int index) {
		return 0 + index;
	}
	
	/**
	 * Builds two joins: aa65 links column ab10empresa to aa65id and is filled through setAa65; the
	 * cascade join ab101s links ab10id to the child column ab101ncm and is filled through
	 * addToAb101s. Both methods are found by reflection with exact parameter types, so changing a
	 * signature makes this throw RuntimeException.
	 */
	private List<Relacionamento> criaRelacionamentos() {
		List<Relacionamento> collJoinCursor = new ArrayList<Relacionamento>(2);
		try {
			Relacionamento join = null;
			
			join = new Relacionamento();
			join = new Relacionamento();
			join.setJoinName("aa65");
			join.setEntidadeDoParametro(new Aa65());
			join.setColunaObjeto("ab10empresa");
			join.setColunaParametro("aa65id");
			join.setMetodo(this.getClass().getMethod("setAa65",new Class[]{Aa65Base.class}));
			collJoinCursor.add(join);

			//Lista de registros de dependência (cascade)
			join = new Relacionamento();
			join.setJoinName("ab101s");
			join.setCascadeJoin(true);
			join.setEntidadeDoParametro(new Ab101());
			join.setColunaObjeto("ab10id");
			join.setColunaParametro("ab101ncm");
			join.setMetodo(this.getClass().getMethod("addToAb101s",new Class[]{join.getEntidadeDoParametro().getClass()}));
			collJoinCursor.add(join);
			
			// Returned unmodifiable because the cached list is shared by all relationship lookups.
			return Collections.unmodifiableList(collJoinCursor);
		} catch (Exception e) {
			throw new RuntimeException("Erro ao carregar lista de relacionamentos",e);
		}
	}
	
	@Override
	public List<Relacionamento> ormGetAllRelacionamentos() {
		if (joins==null)
			joins = criaRelacionamentos();
		return joins;
	}

	@Override
	@SuppressWarnings({"rawtypes" })
	public List<Collection> ormGetRegistrosCascade() {
		List<Collection> lista = new ArrayList<Collection>();
		// Reads the field without loading, so children that were never loaded are left out of the
		// cascade.
		if (!(this.ab101s instanceof EmptySet)) lista.add(this.ab101s);
	
		return lista;
	}
	
	@Override
	public Relacionamento ormGetRelacionamentoByName(String name) throws Exception {
		if (joins==null)
			joins = criaRelacionamentos();
		for (Relacionamento join: joins) {
			if (join.getJoinName().equalsIgnoreCase(name)) return join;
		}
		return null;
	}
	
	@Override
	public List<Relacionamento> ormGetRelacionamentosCascade() {
		if (joins==null)
			joins = criaRelacionamentos();
		List<Relacionamento> collJoinCursor = new ArrayList<Relacionamento>();
		for (Relacionamento join: joins) {
			if (join.isCascadeJoin())
				collJoinCursor.add(join);
		}
		return collJoinCursor;
	}
	
	@Override
	public boolean equals(final Object obj) {
		if (isLazy()) loadLazy();
		if (this == obj)
			return true;
		if (null == obj)
			return false;
		if (getClass() != obj.getClass())
			return false;
		final Ab10 other = (Ab10) obj;
		
		// Relacionamento
		if (aa65 == null) {
			if (other.getAa65() != null)
				return false;
		} else {
			if (other.getAa65() == null)
				return false;
				if (this.aa65.getValorId() == null) {
                if (other.getAa65().getValorId() != null)
                    return false;
            } else if (!this.aa65.getValorId().equals(other.getAa65().getValorId()))
                return false;
		}
		
		// Campos
		if (this.ab10codigo == null) {
            if (other.getAb10codigo() != null)
                return false;
        } else if (!this.ab10codigo.equals(other.getAb10codigo()))
            return false;
			
		return true;
	}
	

	@Override
	public int hashCode() {
		// Hashes the same two fields equals compares by concatenating them as text, e.g. empresa
		// id 7 and code "A1" hash the string "7A1", so equal objects always get equal hashes.
		if (isLazy()) loadLazy();
		final StringBuffer buf = new StringBuffer("");
		buf.append(aa65 == null || aa65.getValorId() == null ? "" : aa65.getValorId());
	    buf.append(ab10codigo==null?"":ab10codigo);
		return buf.toString().hashCode();
	}
	
	@Override
	public String toString() {
		// Only the base propriedades are printed, joined with ";" as name=value; custom fields in
		// ormGetValores are left out.
		if (isLazy()) loadLazy();
		int i = 0;
		final StringBuilder builder = new StringBuilder();
		final Object[] val = this.ormGetValores();
		for (PropriedadeVO pro: this.propriedades) {
			if (i != 0)
				builder.append(";");
			builder.append(pro.getNome()).append("=").append(val[i]);
			i++;
		}

		return builder.toString();
	}

	@Override
	public void validar() throws ValidacaoCadastroException {
		// ignorar validação
	}

}
