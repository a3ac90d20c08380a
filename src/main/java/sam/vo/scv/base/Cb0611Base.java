/*
 * Maps one database row of ten columns onto fields and lazily loads the rest of the record the
 * first time a non-id accessor, equals, hashCode or toString runs on an instance built as lazy.
 * Reading goes through ormQueryCreate, which fills fields from a result set in the order of the
 * propriedades array. Writing goes through ormGetValores, which returns values in that same order
 * and stores related entities as their ids. Custom fields, when the class has any, follow the ten
 * fixed columns in both directions. Setters report changed properties by position once an id is
 * set, and the join descriptors are built once and cached.
 */
package sam.vo.scv.base;

import java.sql.Time;
import java.sql.Types;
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
import cadastro.Ab19;
import cadastro.Ab54;
import sam.vo.cgs.base.Ab19Base;
import sam.vo.cgs.base.Ab54Base;
import sam.vo.scv.Cb061;
import sam.vo.scv.Cb0611;

public abstract class Cb0611Base extends EntidadeMultitec {

	/**
	 * Order matters: ormQueryCreate offsets, ormGetValores indexes and the informeAlteracao
	 * numbers all follow this array, so a new column must be added consistently in all of them.
	 * cb0611item, cb0611stat and cb0611local hold the ids of cb061, ab54 and ab19.
	 */
	PropriedadeVO[] propriedades = new PropriedadeVO[]{
	        new PropriedadeVO("cb0611id",Types.BIGINT),
	        new PropriedadeVO("cb0611versao",Types.INTEGER),
	        new PropriedadeVO("cb0611item",Types.BIGINT),
	        new PropriedadeVO("cb0611stat",Types.BIGINT),
	        new PropriedadeVO("cb0611local",Types.BIGINT),
	        new PropriedadeVO("cb0611lote",Types.VARCHAR),
	        new PropriedadeVO("cb0611serie",Types.VARCHAR),
	        new PropriedadeVO("cb0611qt",Types.DOUBLE),
	        new PropriedadeVO("cb0611data",Types.DATE),
	        new PropriedadeVO("cb0611hora",Types.TIME)};

	protected Long cb0611id;
	protected Integer cb0611versao;
	protected Cb061 cb061;
	protected Ab54 ab54;
	protected Ab19 ab19;
	protected String cb0611lote;
	protected String cb0611serie;
	protected Decimal cb0611qt;
	protected Date cb0611data;
	protected Time cb0611hora;

	/**
	 * Built on first use by criaRelacionamentos and then shared by every relationship lookup on
	 * this instance.
	 */
	private List<sam.types.Relacionamento> joins;

	/**
	 * The version starts at 1. When isLazy is true, only the id is set until some accessor
	 * triggers loadLazy.
	 */
	public Cb0611Base(Long cb0611id, boolean isLazy) {
		super(isLazy); 
		
		this.cb0611id = cb0611id;
		
		this.cb0611versao = 1;
	}

	/**
	 * Does not trigger loadLazy, because loadLazy itself needs the id to find the record.
	 */
	public Long getCb0611id() {
		
		return this.cb0611id;
	}
	public void setCb0611id(Long cb0611id) {
		

		this.cb0611id = cb0611id;
	}

	public Integer getCb0611versao() {
		if(isLazy()) {
			loadLazy();
		}
		return this.cb0611versao;
	}
	public void setCb0611versao(Integer cb0611versao) {
		if(isLazy()) {
			loadLazy();
		}
		// Changes are reported only once an id exists. The argument is the property's one-based
		// position in propriedades: cb0611versao is element 1, so it reports 2, and cb0611hora,
		// element 9, reports 10.
		if (this.getValorId()!=null && !this.isEquals(this.cb0611versao, cb0611versao))
			this.informeAlteracao(2);

		this.cb0611versao = cb0611versao;
	}

	public Cb061 getCb061() {
		if(isLazy()) {
			loadLazy();
		}
		return this.cb061;
	}
	/**
	 * Accepts the base type because criaRelacionamentos looks this method up by reflection with
	 * Cb061Base.class. The cast means the argument must actually be a Cb061.
	 */
	public void setCb061(Cb061Base cb061) {
		if(isLazy()) {
			loadLazy();
		}
		if (this.getValorId()!=null && !this.isEquals(this.cb061, cb061))
			this.informeAlteracao(3);

		this.cb061 = (Cb061)cb061;
	}

	public Ab54 getAb54() {
		if(isLazy()) {
			loadLazy();
		}
		return this.ab54;
	}
	public void setAb54(Ab54Base ab54) {
		if(isLazy()) {
			loadLazy();
		}
		if (this.getValorId()!=null && !this.isEquals(this.ab54, ab54))
			this.informeAlteracao(4);

		this.ab54 = (Ab54)ab54;
	}

	public Ab19 getAb19() {
		if(isLazy()) {
			loadLazy();
		}
		return this.ab19;
	}
	public void setAb19(Ab19Base ab19) {
		if(isLazy()) {
			loadLazy();
		}
		if (this.getValorId()!=null && !this.isEquals(this.ab19, ab19))
			this.informeAlteracao(5);

		this.ab19 = (Ab19)ab19;
	}

	public String getCb0611lote() {
		if(isLazy()) {
			loadLazy();
		}
		return this.cb0611lote;
	}
	public void setCb0611lote(String cb0611lote) {
		if(isLazy()) {
			loadLazy();
		}
		if (this.getValorId()!=null && !this.isEquals(this.cb0611lote, cb0611lote))
			this.informeAlteracao(6);

		this.cb0611lote = cb0611lote;
	}

	public String getCb0611serie() {
		if(isLazy()) {
			loadLazy();
		}
		return this.cb0611serie;
	}
	public void setCb0611serie(String cb0611serie) {
		if(isLazy()) {
			loadLazy();
		}
		if (this.getValorId()!=null && !this.isEquals(this.cb0611serie, cb0611serie))
			this.informeAlteracao(7);

		this.cb0611serie = cb0611serie;
	}

	public Decimal getCb0611qt() {
		if(isLazy()) {
			loadLazy();
		}
		return this.cb0611qt;
	}
	public void setCb0611qt(Decimal cb0611qt) {
		if(isLazy()) {
			loadLazy();
		}
		if (this.getValorId()!=null && !this.isEquals(this.cb0611qt, cb0611qt))
			this.informeAlteracao(8);

		this.cb0611qt = cb0611qt;
	}

	public Date getCb0611data() {
		if(isLazy()) {
			loadLazy();
		}
		return this.cb0611data;
	}
	public void setCb0611data(Date cb0611data) {
		if(isLazy()) {
			loadLazy();
		}
		if (this.getValorId()!=null && !this.isEquals(this.cb0611data, cb0611data))
			this.informeAlteracao(9);

		this.cb0611data = cb0611data;
	}

	public Time getCb0611hora() {
		if(isLazy()) {
			loadLazy();
		}
		return this.cb0611hora;
	}
	public void setCb0611hora(Time cb0611hora) {
		if(isLazy()) {
			loadLazy();
		}
		if (this.getValorId()!=null && !this.isEquals(this.cb0611hora, cb0611hora))
			this.informeAlteracao(10);

		this.cb0611hora = cb0611hora;
	}


	@Override
	public void ormQueryCreate(IResultSetControl rs, int position) throws Exception {

		// position is the column of cb0611id, and each later field is read at its offset in
		// propriedades.
		cb0611id = rs.getLong(position + 0);
		cb0611versao = rs.getInteger(position + 1);
		// Related rows are created as lazy stubs that hold only the id read from the row and load
		// themselves on first access.
		cb061 = new Cb061(rs.getLong(position + 2),true);
		ab54 = new Ab54(rs.getLong(position + 3),true);
		ab19 = new Ab19(rs.getLong(position + 4),true);
		cb0611lote = rs.getString(position + 5);
		cb0611serie = rs.getString(position + 6);
		cb0611qt = rs.getDecimal(position + 7);
		cb0611data = rs.getDate(position + 8);
		cb0611hora = rs.getTime(position + 9);
		
		//INICIO CUSTOM FIELDS
		PropriedadeCustom[] customizadas = super.getCustomFields(this.getClass());
		if (customizadas!=null) {
			for(int i=0;i<customizadas.length;i++) {
				// Custom fields start right after the ten fixed columns, so the second custom
				// field is read at position + 11.
				Object valor = rs.getObject(position + 10 + i, MultiSQLType.NO_TYPED);
				super.setCustomFieldValue(customizadas[i].getNome(), valor,false);
			}
		}
						
	}

	/**
	 * Fetches the full record by class and id and copies it into this object. A missing record and
	 * any other failure both surface as a MultitecRuntimeException wrapping the cause.
	 */
	private void loadLazy() {

		try {

			EntidadeMultitecDAO dao = new EntidadeMultitecDAO();
			EntidadeMultitec registro = dao.getInstancia(this.getClass(), this.getValorId());
			if(registro==null) {
				throw new MultitecRuntimeException("Registro Lazy não localizado no Banco de Dados. Classe "+this.getClass().getSimpleName()+" Id: "+this.getValorId()+"");
			}
			this.ormDuplicarLazy(registro);

			// Cleared only after the copy succeeds, so a failed load leaves the object lazy and
			// the next accessor tries again.
			this.isLazy =  false;

		} catch(Exception e) {
			throw new MultitecRuntimeException("Erro ao carregar registro Lazy.",e);
		}

	}

	/**
	 * Copies fields directly rather than through setters, so no change notifications fire and no
	 * further lazy loads are triggered on this object.
	 */
	public void ormDuplicarLazy(EntidadeMultitec registro) {

		Cb0611 mov = (Cb0611)registro;

		this.cb0611id = mov.cb0611id;
		this.cb0611versao = mov.cb0611versao;
		this.cb061 = mov.cb061;
		this.ab54 = mov.ab54;
		this.ab19 = mov.ab19;
		this.cb0611lote = mov.cb0611lote;
		this.cb0611serie = mov.cb0611serie;
		this.cb0611qt = mov.cb0611qt;
		this.cb0611data = mov.cb0611data;
		this.cb0611hora = mov.cb0611hora;

		
		//INICIO CUSTOM FIELDS
		PropriedadeCustom[] customizadas = super.getCustomFields(this.getClass());
		if (customizadas!=null) {
			for(int i=0;i<customizadas.length;i++) {
				super.setCustomFieldValue(customizadas[i].getNome(),mov.getCustomFieldValue(customizadas[i].getNome()),false);
			}
		}
			
	}


	/**
	 * The array is sized from ormGetPropriedades, so it has room for custom fields too. Values are
	 * read through getters, which loads a lazy object first. A related cb061 with id 42 ends up as
	 * obj[2] = 42.
	 */
	public Object[] ormGetValores() {

		Object[] obj = new Object[this.ormGetPropriedades().length];

		obj[0] = this.getCb0611id();
		obj[1] = this.getCb0611versao();
		obj[2] = this.getCb061()==null?null:this.getCb061().getValorId();
		obj[3] = this.getAb54()==null?null:this.getAb54().getValorId();
		obj[4] = this.getAb19()==null?null:this.getAb19().getValorId();
		obj[5] = this.getCb0611lote();
		obj[6] = this.getCb0611serie();
		obj[7] = this.getCb0611qt();
		// Converted to java.sql.Date to match the Types.DATE declared for this column.
		obj[8] = this.getCb0611data()==null?null:new java.sql.Date(this.getCb0611data().getTime());
		obj[9] = this.getCb0611hora();

		
		//INICIO CUSTOM FIELDS
		PropriedadeCustom[] customizadas = super.getCustomFields(this.getClass());
		if (customizadas!=null) {
			for(int i=0;i<customizadas.length;i++) {
				obj[10 + i] = super.getCustomFieldValue(customizadas[i].getNome());
			}
		}
			
		return obj;
	}
			
	
	@Override
	public String getCampoId() {
		return "cb0611id";
	}

	@Override
	public Long getValorId() {
		return cb0611id;
	}

	@Override
	public void ormSetValorId(Long id) {
		this.cb0611id = id;
	}
	
	@Override
	public String ormGetCampoVersao() {
		return "cb0611versao";
	}

	/**
	 * Goes through the setter, so lazy loading and change reporting both apply.
	 */
	@Override
	public void ormSetValorVersao(int versao) {
		this.setCb0611versao(versao);
	}
	
	/**
	 * Reads the field directly without a lazy load, unlike getCb0611versao.
	 */
	@Override
	public int ormGetValorVersao() {
		return this.cb0611versao;
	}

	@Override
	public PropriedadeVO[] ormGetPropriedades() {
		// With custom fields present, a combined array from criaPropriedadesAgrupadas is returned;
		// otherwise only the ten fixed properties.
		if(super.getCustomFields(this.getClass())!=null){
			return criaPropriedadesAgrupadas(propriedades);
		}
		return propriedades;
	}

	@Override
	public String ormGetSequenceName() {
		return "cb_sequence";
	}

	/**
	 * The id is the first column, so the offset is zero and the index is returned unchanged.
	 */
	@Override
	public int ormGetIndexId(int indice) {
		return 0 + indice;
	}

	/**
	 * Builds three join descriptors, each pairing a column of this row with the id column of the
	 * related entity and the setter that receives it. If a setter lookup fails, the error is
	 * wrapped in a RuntimeException. The result is unmodifiable.
	 */
	private List<Relacionamento> criaRelacionamentos() {
	
		List<Relacionamento> joins = new ArrayList<Relacionamento>(3);
		
		try {

			@SuppressWarnings("unused")
			sam.types.Relacionamento join =  new Relacionamento();

	        join = new sam.types.Relacionamento();
	        join.setJoinName("cb061");
	        join.setEntidadeDoParametro(new Cb061());
	        // For example, the value in cb0611item is matched against cb061id, and the loaded
	        // entity is passed to setCb061.
	        join.setColunaObjeto("cb0611item");
	        join.setColunaParametro("cb061id");
	        join.setMetodo(this.getClass().getMethod("setCb061", new Class[]{Cb061Base.class}));
	        joins.add(join);
	        join = new sam.types.Relacionamento();
	        join.setJoinName("ab54");
	        join.setEntidadeDoParametro(new Ab54());
	        join.setColunaObjeto("cb0611stat");
	        join.setColunaParametro("ab54id");
	        join.setMetodo(this.getClass().getMethod("setAb54", new Class[]{Ab54Base.class}));
	        joins.add(join);
	        join = new sam.types.Relacionamento();
	        join.setJoinName("ab19");
	        join.setEntidadeDoParametro(new Ab19());
	        join.setColunaObjeto("cb0611local");
	        join.setColunaParametro("ab19id");
	        join.setMetodo(this.getClass().getMethod("setAb19", new Class[]{Ab19Base.class}));
	        joins.add(join);

			return Collections.unmodifiableList(joins);
			
		} catch(Exception e) {
			throw new RuntimeException("Erro ao carregar lista de relacionamentos", e);
		}
		
	}

	@Override
	public List<sam.types.Relacionamento> ormGetAllRelacionamentos() {
		if(joins==null) {
			joins = criaRelacionamentos();
		}
		return joins;
	}

	/**
	 * No cascade record collections are supplied, so callers receive null.
	 */
	@Override
	public List<Collection> ormGetRegistrosCascade() {
		return null;
	}

	/**
	 * Matches names case-insensitively, so "AB54" finds the ab54 join. Returns null when no join
	 * matches, including for a null name.
	 */
	@Override
	public sam.types.Relacionamento ormGetRelacionamentoByName(String joinName) throws Exception {
		if(joins==null) {
			joins = criaRelacionamentos();
		}
		for(sam.types.Relacionamento join : joins) {
			if(join.getJoinName().equalsIgnoreCase(joinName)) {
				return join;
			}
		}
		return null;
	}

	/**
	 * Returns a new mutable list on each call, holding only the joins whose isCascadeJoin is true.
	 */
	@Override
	public List<sam.types.Relacionamento> ormGetRelacionamentosCascade() {
		if(joins==null) {
			joins = criaRelacionamentos();
		}
		List<sam.types.Relacionamento> list = new ArrayList<sam.types.Relacionamento>();
		for(sam.types.Relacionamento join: joins) {
			if(join.isCascadeJoin()) {
				list.add(join);
			}
		}
		return list;
	}

	/**
	 * Equality uses only the ids of cb061, ab54 and ab19 plus cb0611lote and cb0611serie, and
	 * requires the exact same class. The id, version, quantity, date and time are ignored, so two
	 * rows with different cb0611id but the same five values are equal. The other object is read
	 * through getters, so it is loaded too.
	 */
	@Override
	public boolean equals(final Object obj) {
		if(isLazy()) {
			loadLazy();
		}
		if(this == obj) {
			return true;
		}
		if(null == obj) {
			return false;
		}

		if(getClass() != obj.getClass()) {

			return false;
		}

		final Cb0611 other = (Cb0611)obj;
		if (this.cb061 == null) {
			if (other.getCb061() != null)
			return false;
		} else {
			if (other.getCb061() == null)
			return false;
			if (this.cb061.getValorId() == null) {
				if (other.getCb061().getValorId() != null)
				return false;
			} else if (!(this.cb061.getValorId().equals(other.getCb061().getValorId())))
			return false;
		}
		if (this.ab54 == null) {
			if (other.getAb54() != null)
			return false;
		} else {
			if (other.getAb54() == null)
			return false;
			if (this.ab54.getValorId() == null) {
				if (other.getAb54().getValorId() != null)
				return false;
			} else if (!(this.ab54.getValorId().equals(other.getAb54().getValorId())))
			return false;
		}
		if (this.ab19 == null) {
			if (other.getAb19() != null)
			return false;
		} else {
			if (other.getAb19() == null)
			return false;
			if (this.ab19.getValorId() == null) {
				if (other.getAb19().getValorId() != null)
				return false;
			} else if (!(this.ab19.getValorId().equals(other.getAb19().getValorId())))
			return false;
		}
		if(this.cb0611lote== null) {
			if(other.getCb0611lote() != null)
			return false;
		} else if(!this.cb0611lote.equals(other.getCb0611lote()))
			return false;
		if(this.cb0611serie== null) {
			if(other.getCb0611serie() != null)
			return false;
		} else if(!this.cb0611serie.equals(other.getCb0611serie()))
			return false;
		return true;
	}

	/**
	 * Hashes the same five values used by equals, which keeps hashCode consistent with it. Nulls
	 * become empty text, so ids 5 and 12 with lote "A" and no ab19 or serie hash the string
	 * "512A".
	 */
	@Override
	public int hashCode() {
		if(isLazy()) {
			loadLazy();
		}
		StringBuffer builder = new StringBuffer("");
		builder.append(cb061!=null && cb061.getValorId()!=null?cb061.getValorId():"");
		builder.append(ab54!=null && ab54.getValorId()!=null?ab54.getValorId():"");
		builder.append(ab19!=null && ab19.getValorId()!=null?ab19.getValorId():"");
		builder.append(cb0611lote==null?"":cb0611lote);
		builder.append(cb0611serie==null?"":cb0611serie);

		return builder.toString().hashCode();

	}
	/**
	 * Prints only the ten fixed properties, even though ormGetValores also returns custom fields.
	 * The counter is incremented inside the separator test, so valores[contador-1] is always the
	 * value of the current property, as in "cb0611id=7;cb0611versao=1;...".
	 */
	public String toString(){
		if(isLazy()) {
			loadLazy();
		}
		int contador=0;
		StringBuilder builder = new StringBuilder();
		Object[] valores = this.ormGetValores();
		for(PropriedadeVO p : propriedades) {

			if (contador++!=0) {
				builder.append(";");
			}
			builder.append(p.getNome()).append("=").append(valores[contador-1]);
		}
		return builder.toString();
		
	}

	/**
	 * No rules are checked at this level, so validar returns without throwing.
	 */
	@Override
	public void validar() throws ValidacaoCadastroException {
	
	}
}
