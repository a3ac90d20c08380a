/*
 * Maps one fifteen-column table row onto an entity object and back for the framework's base class
 * EntidadeMultitec. ormQueryCreate reads columns by offset from a result set, ormGetValores
 * returns them in the same order as propriedades, and ormDuplicarLazy copies them from another
 * loaded instance. A lazily built object holds only its id until any getter or setter calls
 * loadLazy, which fetches the row through EntidadeMultitecDAO. Setters on an object with an id
 * report changes through informeAlteracao. The two reference fields are wired to their tables by
 * the Relacionamento list built in criaRelacionamentos.
 */
package sam.vo.spp.base;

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
import cadastro.Ab71;
import sam.vo.cgs.base.Ab71Base;
import sam.vo.batch.Ba101;
import sam.vo.batch.Ba1012;

public abstract class Ba1012Base extends EntidadeMultitec {
	/**
	 * Column order here is the contract shared by ormQueryCreate, ormGetValores and toString, so
	 * inserting or moving an entry means shifting every index in those methods. ba1012proc and
	 * ba1012atividade hold the ids of the ba101 and ab71 references.
	 */
	PropriedadeVO[] propriedades = {
			new PropriedadeVO("ba1012id", Types.BIGINT),
			new PropriedadeVO("ba1012versao", Types.INTEGER),
			new PropriedadeVO("ba1012proc", Types.BIGINT),
			new PropriedadeVO("ba1012seq", Types.INTEGER),
			new PropriedadeVO("ba1012atividade", Types.BIGINT),
			new PropriedadeVO("ba1012unit", Types.DOUBLE),
			new PropriedadeVO("ba1012tempo", Types.INTEGER),
			new PropriedadeVO("ba1012setup", Types.INTEGER),
			new PropriedadeVO("ba1012func", Types.INTEGER),
			new PropriedadeVO("ba1012seqant", Types.INTEGER),
			new PropriedadeVO("ba1012multiplicador", Types.DOUBLE),
			new PropriedadeVO("ba1012incremento", Types.INTEGER),
			new PropriedadeVO("ba1012realtempo", Types.INTEGER),
			new PropriedadeVO("ba1012realsetup", Types.INTEGER),
			new PropriedadeVO("ba1012realfunc", Types.INTEGER) };

	/**
	 * Built on first use by criaRelacionamentos and then reused by the three relationship lookups
	 * below.
	 */
	private List<Relacionamento> joins;
	protected Long ba1012id;
	protected Integer ba1012versao;
	protected Ba101 ba101;
	protected Integer ba1012seq;
	protected Ab71 ab71;
	protected Decimal ba1012unit;
	protected Integer ba1012tempo;
	protected Integer ba1012setup;
	protected Integer ba1012func;
	protected Integer ba1012seqant;
	protected Decimal ba1012multiplicador;
	protected Integer ba1012incremento;
	protected Integer ba1012realtempo;
	protected Integer ba1012realsetup;
	protected Integer ba1012realfunc;
	
	/**
	 * With lazy true only the id is set, and the other fields stay empty until the first accessor
	 * call loads the row. ba1012versao starts at 1 for a new record.
	 */
	public Ba1012Base(Long id, boolean lazy) {
		super(lazy);
		ba1012id = id;
		ba1012versao = 1;
	}
	public Long getBa1012id() {
		return ba1012id;
	}
	public void setBa1012id(Long id) {
		ba1012id = id;
	}
	public Integer getBa1012versao() {
		// Every getter and setter below loads a lazy instance first, so a caller never sees the
		// unloaded fields.
		if (isLazy()) {
			loadLazy();
		}
		return ba1012versao;
	}
	public void setBa1012versao(Integer versao) {
		if (isLazy()) {
			loadLazy();
		}
		// Change tracking applies only once the record has an id. The number passed is the
		// column's position in propriedades plus one, so versao at position 1 reports 2.
		if ((getValorId() != null)
				&& (!isEquals(ba1012versao, versao)))
			informeAlteracao(2);
		ba1012versao = versao;
	}
	public Ba101 getBa101() {
		if (isLazy()) {
			loadLazy();
		}
		return ba101;
	}
	public void setBa101(Ba101Base parametro) {
		if (isLazy()) {
			loadLazy();
		}
		if ((getValorId() != null)
				&& (!isEquals(ba101, parametro)))
			informeAlteracao(3);
		// The parameter is typed as Ba101Base, but the cast needs a Ba101 or null. Any other
		// subclass throws ClassCastException after the change has already been reported.
		ba101 = (Ba101) parametro;
	}
	public Integer getBa1012seq() {
		if (isLazy()) {
			loadLazy();
		}
		return ba1012seq;
	}
	public void setBa1012seq(Integer seq) {
		if (isLazy()) {
			loadLazy();
		}
		if ((getValorId() != null)
				&& (!isEquals(ba1012seq, seq)))
			informeAlteracao(4);
		ba1012seq = seq;
	}
	public Ab71 getAb71() {
		if (isLazy()) {
			loadLazy();
		}
		return ab71;
	}
	public void setAb71(Ab71Base parametro) {
		if (isLazy()) {
			loadLazy();
		}
		if ((getValorId() != null)
				&& (!isEquals(ab71, parametro)))
			informeAlteracao(5);
		ab71 = (Ab71) parametro;
	}
	public Decimal getBa1012unit() {
		if (isLazy()) {
			loadLazy();
		}
		return ba1012unit;
	}
	public void setBa1012unit(Decimal unit) {
		if (isLazy()) {
			loadLazy();
		}
		if ((getValorId() != null)
				&& (!isEquals(ba1012unit, unit)))
			informeAlteracao(6);
		ba1012unit = unit;
	}
	public Integer getBa1012tempo() {
		if (isLazy()) {
			loadLazy();
		}
		return ba1012tempo;
	}
	public void setBa1012tempo(Integer tempo) {
		if (isLazy()) {
			loadLazy();
		}
		if ((getValorId() != null)
				&& (!isEquals(ba1012tempo, tempo)))
			informeAlteracao(7);
		ba1012tempo = tempo;
	}
	public Integer getBa1012setup() {
		if (isLazy()) {
			loadLazy();
		}
		return ba1012setup;
	}
	public void setBa1012setup(Integer setup) {
		if (isLazy()) {
			loadLazy();
		}
		if ((getValorId() != null)
				&& (!isEquals(ba1012setup, setup)))
			informeAlteracao(8);
		ba1012setup = setup;
	}
	public Integer getBa1012func() {
		if (isLazy()) {
			loadLazy();
		}
		return ba1012func;
	}
	public void setBa1012func(Integer func) {
		if (isLazy()) {
			loadLazy();
		}
		if ((getValorId() != null)
				&& (!isEquals(ba1012func, func)))
			informeAlteracao(9);
		ba1012func = func;
	}
	public Integer getBa1012seqant() {
		if (isLazy()) {
			loadLazy();
		}
		return ba1012seqant;
	}
	public void setBa1012seqant(Integer seqant) {
		if (isLazy()) {
			loadLazy();
		}
		if ((getValorId() != null)
				&& (!isEquals(ba1012seqant, seqant)))
			informeAlteracao(10);
		ba1012seqant = seqant;
	}
	public Decimal getBa1012multiplicador() {
		if (isLazy()) {
			loadLazy();
		}
		return ba1012multiplicador;
	}
	public void setBa1012multiplicador(Decimal multiplicador) {
		if (isLazy()) {
			loadLazy();
		}
		if ((getValorId() != null)
				&& (!isEquals(ba1012multiplicador, multiplicador)))
			informeAlteracao(11);
		ba1012multiplicador = multiplicador;
	}
	public Integer getBa1012incremento() {
		if (isLazy()) {
			loadLazy();
		}
		return ba1012incremento;
	}
	public void setBa1012incremento(Integer incremento) {
		if (isLazy()) {
			loadLazy();
		}
		if ((getValorId() != null)
				&& (!isEquals(ba1012incremento, incremento)))
			informeAlteracao(12);
		ba1012incremento = incremento;
	}
	public Integer getBa1012realtempo() {
		if (isLazy()) {
			loadLazy();
		}
		return ba1012realtempo;
	}
	public void setBa1012realtempo(Integer realtempo) {
		if (isLazy()) {
			loadLazy();
		}
		if ((getValorId() != null)
				&& (!isEquals(ba1012realtempo, realtempo)))
			informeAlteracao(13);
		ba1012realtempo = realtempo;
	}
	public Integer getBa1012realsetup() {
		if (isLazy()) {
			loadLazy();
		}
		return ba1012realsetup;
	}
	public void setBa1012realsetup(Integer realsetup) {
		if (isLazy()) {
			loadLazy();
		}
		if ((getValorId() != null)
				&& (!isEquals(ba1012realsetup, realsetup)))
			informeAlteracao(14);
		ba1012realsetup = realsetup;
	}
	public Integer getBa1012realfunc() {
		if (isLazy()) {
			loadLazy();
		}
		return ba1012realfunc;
	}
	public void setBa1012realfunc(Integer realfunc) {
		if (isLazy()) {
			loadLazy();
		}
		if ((getValorId() != null)
				&& (!isEquals(ba1012realfunc, realfunc)))
			informeAlteracao(15);
		ba1012realfunc = realfunc;
	}
	@Override
	public void ormQueryCreate(IResultSetControl rs, int indexColuna) throws Exception {
		// Offsets match propriedades: offset 0 is the id, and offset 14 is ba1012realfunc.
		ba1012id = rs.getLong(indexColuna + 0);
		ba1012versao = rs.getInteger(indexColuna + 1);
		// The referenced row is not read here; the reference becomes a lazy stub holding only the
		// id from column 2, and it loads on its own first access.
		ba101 = new Ba101(rs.getLong(indexColuna + 2), true);
		ba1012seq = rs.getInteger(indexColuna + 3);
		ab71 = new Ab71(rs.getLong(indexColuna + 4), true);
		ba1012unit = rs.getDecimal(indexColuna + 5);
		ba1012tempo = rs.getInteger(indexColuna + 6);
		ba1012setup = rs.getInteger(indexColuna + 7);
		ba1012func = rs.getInteger(indexColuna + 8);
		ba1012seqant = rs.getInteger(indexColuna + 9);
		ba1012multiplicador = rs.getDecimal(indexColuna + 10);
		ba1012incremento = rs.getInteger(indexColuna + 11);
		ba1012realtempo = rs.getInteger(indexColuna + 12);
		ba1012realsetup = rs.getInteger(indexColuna + 13);
		ba1012realfunc = rs.getInteger(indexColuna + 14);
		// Custom fields follow the fixed columns, so with two custom fields they are read from
		// offsets 15 and 16, in the order getCustomFields returns them.
		PropriedadeCustom[] rcs = super.getCustomFields(this.getClass());
		if (rcs != null) {
			for (int i = 0; i < rcs.length; i++) {
				setCustomFieldValue(rcs[i].getNome(), rs.getObject(indexColuna + 15 + i , MultiSQLType.NO_TYPED), false);}
		}
	}
	/**
	 * Reloads this object's own row by class and id and copies it in. A missing row raises an
	 * exception that the surrounding catch also intercepts, so callers always get the wrapper with
	 * the generic message and the original as cause.
	 */
	private void loadLazy() {
		try {
			EntidadeMultitec multitec = new EntidadeMultitecDAO()
					.getInstancia(this.getClass(), getValorId());
			if (multitec == null)
				throw new MultitecRuntimeException("Registro Lazy não localizado no Banco de Dados. Classe "
					+ getClass().getSimpleName() + " Id: " + getValorId() + "");
			ormDuplicarLazy(multitec);
			// Cleared only after the copy succeeds, so a failed load leaves the object lazy and
			// the next accessor retries.
			isLazy = false;
		} catch(Exception e) {
			throw new MultitecRuntimeException("Erro ao carregar registro Lazy.", e);
		}
	}
	@Override
	public void ormDuplicarLazy(EntidadeMultitec vo) {
		// Fields are copied by reference, so this object and vo share the same ba101, ab71 and
		// Decimal instances. Plain field access is used rather than the accessors, which keeps the
		// copy from triggering another load.
		Ba1012 obj = (Ba1012) vo;
		ba1012id = obj.ba1012id;
		ba1012versao = obj.ba1012versao;
		ba101 = obj.ba101;
		ba1012seq = obj.ba1012seq;
		ab71 = obj.ab71;
		ba1012unit = obj.ba1012unit;
		ba1012tempo = obj.ba1012tempo;
		ba1012setup = obj.ba1012setup;
		ba1012func = obj.ba1012func;
		ba1012seqant = obj.ba1012seqant;
		ba1012multiplicador = obj.ba1012multiplicador;
		ba1012incremento = obj.ba1012incremento;
		ba1012realtempo = obj.ba1012realtempo;
		ba1012realsetup = obj.ba1012realsetup;
		ba1012realfunc = obj.ba1012realfunc;
		PropriedadeCustom[] rcs = super.getCustomFields(this.getClass());
		if (rcs != null) {
			for (int i = 0; i < rcs.length; i++) {
				setCustomFieldValue(rcs[i].getNome(), obj.getCustomFieldValue(rcs[i].getNome()), false);
			}
		}
	}
	@Override
	public Object[] ormGetValores() {
		// The array is sized from ormGetPropriedades, so it includes a slot for each custom field
		// after the 15 fixed ones.
		Object[] valores = new Object[this.ormGetPropriedades().length];
		valores[0] = getBa1012id();
		valores[1] = getBa1012versao();
		// References are stored as their ids, matching the ba1012proc and ba1012atividade columns.
		// A null reference becomes a null column.
		valores[2] = (getBa101() == null)
				? null
				: getBa101().getValorId();
		valores[3] = getBa1012seq();
		valores[4] = (getAb71() == null)
				? null
				: getAb71().getValorId();
		valores[5] = getBa1012unit();
		valores[6] = getBa1012tempo();
		valores[7] = getBa1012setup();
		valores[8] = getBa1012func();
		valores[9] = getBa1012seqant();
		valores[10] = getBa1012multiplicador();
		valores[11] = getBa1012incremento();
		valores[12] = getBa1012realtempo();
		valores[13] = getBa1012realsetup();
		valores[14] = getBa1012realfunc();
		PropriedadeCustom[] rcs = super.getCustomFields(this.getClass());
		if (rcs != null) {
		for (int i = 0; i < rcs.length; i++) {
			valores[15 + i] = getCustomFieldValue(rcs[i].getNome());
		}
	    }
		return valores;
	}
	@Override
	public String getCampoId() {
		return "ba1012id";
	}
	@Override
	public Long getValorId() {
		return ba1012id;
	}
	@Override
	public void ormSetValorId(Long id) {
		ba1012id = id;
	}
	@Override
	public String ormGetCampoVersao() {
		return "ba1012versao";
	}
	@Override
	public void ormSetValorVersao(int versao) {
		// Goes through the public setter, so a version bump is also reported as a change to column
		// 2.
		setBa1012versao(versao);
	}
	@Override
	public int ormGetValorVersao() {
		// Reads the field directly and unboxes it, which throws NullPointerException if the
		// version was set to null.
		return ba1012versao;
	}
	@Override
	public PropriedadeVO[] ormGetPropriedades() {
		// With custom fields the grouped array from criaPropriedadesAgrupadas is returned, and the
		// base array is returned otherwise. The indexes in ormGetValores assume the fixed columns
		// come first in both cases.
		if (super.getCustomFields(this.getClass()) != null) {
			return this.criaPropriedadesAgrupadas(propriedades);}
		return propriedades;
	}
	@Override
	public String ormGetSequenceName() {
		return "ba_sequence";
	}
	@Override
	public int ormGetIndexId(int index) {
		return 0 + index;
	}
	/**
	 * Each join links a local column to the target's id column and names the setter that the
	 * framework invokes by reflection to attach the fetched object. getMethod searches the runtime
	 * class, so it finds these public setters when called from a subclass.
	 */
	private List<Relacionamento> criaRelacionamentos(){
		List<Relacionamento> lista = new ArrayList<Relacionamento>(2);
		try {
			Relacionamento join = new Relacionamento();
			join = new Relacionamento();
			join.setJoinName("ba101");
			join.setEntidadeDoParametro(new Ba101());
			join.setColunaObjeto("ba1012proc");
			join.setColunaParametro("ba101id");
			join.setMetodo(this.getClass().getMethod(
				"setBa101", new Class[] {Ba101Base.class}));
			lista.add(join);
			join = new Relacionamento();
			join.setJoinName("ab71");
			join.setEntidadeDoParametro(new Ab71());
			join.setColunaObjeto("ba1012atividade");
			join.setColunaParametro("ab71id");
			join.setMetodo(this.getClass().getMethod(
				"setAb71", new Class[] {Ab71Base.class}));
			lista.add(join);
		} catch (Exception e) {
			throw new RuntimeException("Erro ao carregar lista de relacionamentos", e);
		}
		// The list is read-only, so the cached joins field cannot be altered by callers of
		// ormGetAllRelacionamentos.
		return Collections.unmodifiableList(lista);
	}
	@Override
	public List<Relacionamento> ormGetAllRelacionamentos() {
		if (joins == null)
			joins = criaRelacionamentos();
		return joins;
	}
	@Override
	public List<Collection> ormGetRegistrosCascade() {
		// Returns null rather than an empty list, so callers must test for null before iterating.
		return null;
	}


	@Override
	public Relacionamento ormGetRelacionamentoByName(String joinName) throws Exception {
		// Names match case-insensitively, so "BA101" finds the ba101 join. The result is null when
		// no join matches.
		if (joins == null)
			joins = criaRelacionamentos();
		for (Relacionamento join : joins)
			if (join.getJoinName().equalsIgnoreCase(joinName))
				return join;
		return null;
	}	
	@Override
	public List<Relacionamento> ormGetRelacionamentosCascade() {
		if (joins == null)
			joins = criaRelacionamentos();
		// A new list is built on each call, so callers may modify it without touching the cache.
		List<Relacionamento> cjoins = new ArrayList<Relacionamento>();
		for (Relacionamento join : joins)
			if (join.isCascadeJoin())
				cjoins.add(join);
		return cjoins;
	}
	@Override
	public boolean equals(Object obj){
		if(this.isLazy()){this.loadLazy();}
	    if (this == obj)
	      return true;
	    if (null == obj)
	      return false;
	    if (getClass() != obj.getClass())
		  return false;
	    Ba1012 other = (Ba1012) obj;
			if (ba101 == null) {
				if (other.getBa101() != null)
					return false;
			} else if (other.getBa101() == null)
				return false;
			else
				if (ba101.getValorId() == null) {
					if (other.getBa101().getValorId() != null)
						return false;
				} else if (!ba101.getValorId().equals(other.getBa101().getValorId()))
					return false;
			if (ba1012seq == null) {
				if (other.getBa1012seq() != null)
					return false;
			} else if (!ba1012seq.equals(other.getBa1012seq()))
				return false;
	    return true;
	}
	@Override
	public int hashCode(){
		if(this.isLazy()){this.loadLazy();}
		StringBuffer hash = new StringBuffer("");
		hash.append(ba101 == null ? "" : ba101.getValorId() == null ? "" : ba101.getValorId());
		hash.append(ba1012seq == null ? "" : ba1012seq);
		return hash.toString().hashCode();
	}
	@Override
	public String toString(){
		if(this.isLazy()){this.loadLazy();}
		int i = 0;
		StringBuilder sb = new StringBuilder();
		Object[] valores = ormGetValores();
		for (PropriedadeVO pro : propriedades) {
			if (i != 0)
				sb.append(";");
			sb.append(pro.getNome()).append("=").append(valores[i]);
			i++;
		}
		return sb.toString();
	}
	@Override
	public void validar() throws ValidacaoCadastroException {
	}
}
